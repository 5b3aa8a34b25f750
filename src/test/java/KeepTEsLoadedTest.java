/*
 * Checks mod_KeepTEsLoaded through its one registered chunk load handler: which chunks it keeps,
 * which it reports active, and what it saves to a per-world list file in a temporary folder.
 * start() gives fresh state, canUnload and active query it, and list seeds the file beforehand.
 */
import static org.junit.Assert.*;

import forge.IChunkLoadHandler;
import forge.MinecraftForge;
import java.io.*;
import java.net.*;
import java.util.*;
import javax.tools.ToolProvider;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class KeepTEsLoadedTest
{
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private ge world;

	/**
	 * Clears the static handler list, which outlives each mod instance.
	 */
	private IChunkLoadHandler start() {
		world = new ge(tmp.getRoot(), "w");
		MinecraftForge.chunkLoadHandlers.clear();
		new mod_KeepTEsLoaded().load();
		assertEquals(1, MinecraftForge.chunkLoadHandlers.size());
		return MinecraftForge.chunkLoadHandlers.get(0);
	}

	private boolean canUnload(IChunkLoadHandler handler, qj... entities) {
		my chunk = new my(world, 1, 2);
		for (qj entity : entities)
			chunk.i.put(entity, entity);
		return handler.canUnloadChunk(chunk);
	}

	private void active(IChunkLoadHandler handler, abl... expected) {
		Set result = new HashSet();
		handler.addActiveChunks(world, result);
		assertEquals(new HashSet(Arrays.asList(expected)), result);
	}

	/**
	 * The name pairs with save folder "w" from start; each int takes four bytes.
	 */
	private File list(int... ints) throws IOException {
		File file = new File(tmp.getRoot(), "TEForceLoad-w.dat");
		DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
		for (int i : ints)
			out.writeInt(i);
		out.close();
		return file;
	}

	@Test public void loadRegistersNothingBesideImmiChunkLoaders() throws Exception {
		File source = tmp.newFile("mod_ImmiChunkLoaders.java");
		new PrintStream(source).append("class mod_ImmiChunkLoaders {}").close();
		ToolProvider.getSystemJavaCompiler().run(null, null, null, source.getPath());
		URL[] path = {tmp.getRoot().toURI().toURL(), new File("target/classes").toURI().toURL()};
		// A null parent gives this loader its own MinecraftForge, so its handler list starts
		// empty.
		ClassLoader game = new URLClassLoader(path, null);
		game.loadClass("mod_KeepTEsLoaded").getMethod("load").invoke(game.loadClass("mod_KeepTEsLoaded").newInstance());
		assertEquals("[]", game.loadClass("forge.MinecraftForge").getField("chunkLoadHandlers").get(null) + "");
	}

	@Test public void keepsChunksWithTileEntitiesLoaded() throws Exception {
		IChunkLoadHandler handler = start();
		assertFalse(canUnload(handler, new lh(), new qj()));
		active(handler, new abl(1, 2));
		File file = list();
		// The file seeded by list() stays empty although this chunk is kept.
		assertFalse(canUnload(handler, new qj()));
		assertEquals(0, file.length());
		// Only these subclasses are present, so the chunk may unload; the file then holds one int,
		// a zero count.
		assertTrue(canUnload(handler, new lh(), new aav(), new da(), new dx(), new fi()));
		active(handler);
		assertEquals(4, file.length());
		assertFalse(handler.canUpdateEntity(new tv()));
	}

	@Test public void keptChunksSurviveARestart() {
		active(start());
		// Each start makes a new world and mod instance over the same folder; the third still
		// expects the chunk that the second was asked to keep.
		canUnload(start(), new qj());
		active(start(), new abl(1, 2));
	}

	@Test public void listIsACountThenPairs() throws Exception {
		list(2, 5, 6, 7, 8);
		active(start(), new abl(5, 6), new abl(7, 8));
	}

	@Test public void truncatedListLeavesEarlierSet() throws Exception {
		// The count says 2, but only one pair follows; no chunk is expected.
		list(2, 5, 6);
		active(start());
	}
}
