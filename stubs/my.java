// Stand-in for the game's chunk.
import java.util.HashMap;
import java.util.Map;

public class my
{
	public Map i = new HashMap();
	public ge e;
	public int g, h;

	public my(ge e, int g, int h) {
		this.e = e;
		this.g = g;
		this.h = h;
	}
}
