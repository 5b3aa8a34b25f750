// Stand-in for the game's mod loader.
import java.util.logging.Logger;

public class ModLoader
{
	public static Logger getLogger() {
		return Logger.getLogger("ModLoader");
	}
}
