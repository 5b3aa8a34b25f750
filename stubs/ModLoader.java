// Stand-in for the game's mod loader.
import java.util.logging.Logger;

public class ModLoader
{
	public static Logger getLogger() {
		return Logger.getLogger("ModLoader");
	}

	public static void throwException(String message, Throwable cause) {
		throw new RuntimeException(message, cause);
	}
}
