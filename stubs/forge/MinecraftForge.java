// Stand-in for the mod loader's registry of chunk load handlers.
package forge;

import java.util.*;

public class MinecraftForge
{
	public static List<IChunkLoadHandler> chunkLoadHandlers = new ArrayList<>();

	public static void registerChunkLoadHandler(IChunkLoadHandler handler) {
		chunkLoadHandlers.add(handler);
	}
}
