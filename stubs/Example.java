// Plays the game's part: loads the mod and asks its handlers about chunks.
import forge.IChunkLoadHandler;
import forge.MinecraftForge;
import java.io.File;
import java.util.*;

public class Example
{
	public static void main(String[] args) throws Exception {
		mod_KeepTEsLoaded mod = new mod_KeepTEsLoaded();
		mod.load();
		System.out.println("mod_KeepTEsLoaded " + mod.getVersion());
		ge world = new ge(new File(args[0]), new File(args[0]).getName());
		for (String arg : Arrays.copyOfRange(args, 1, args.length)) {
			String[] part = arg.split(",");
			my chunk = new my(world, Integer.parseInt(part[0]), Integer.parseInt(part[1]));
			if (part.length > 2)
				chunk.i.put(arg, Class.forName(part[2]).newInstance());
			boolean unload = true;
			for (IChunkLoadHandler handler : MinecraftForge.chunkLoadHandlers)
				unload &= handler.canUnloadChunk(chunk);
			System.out.println(arg + (unload ? " may unload" : " kept loaded"));
		}
		Set<abl> active = new HashSet();
		for (IChunkLoadHandler handler : MinecraftForge.chunkLoadHandlers)
			handler.addActiveChunks(world, active);
		for (abl coords : active)
			System.out.println("active " + coords.a + "," + coords.b);
	}
}
