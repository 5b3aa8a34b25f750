/*
 * Keeps chunks loaded through a Forge chunk-load handler: any chunk holding a tile entity outside
 * a fixed exempt list is refused unloading, recorded in a per-world set, and reported as an active
 * chunk. Each world's set is read lazily from a file on its first request and rewritten whenever
 * canUnloadChunk adds or removes an entry. load registers the handler only when class
 * mod_ImmiChunkLoaders cannot be found.
 */
import forge.IChunkLoadHandler;
import forge.MinecraftForge;
import forge.NetworkMod;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

public class mod_KeepTEsLoaded extends NetworkMod
{

	/**
	 * Per-world sets of kept pairs, created by getKeepLoaded and replaced whole by loadLoadedList.
	 */
	private Map keepLoaded = new HashMap();

	private Set getKeepLoaded(ge world) {
		Set result = (Set) this.keepLoaded.get(world);
		if (result != null)
			return result;
		// The empty set stays in place if the file is missing or unreadable.
		result = new HashSet();
		this.keepLoaded.put(world, result);
		loadLoadedList(world);
		// loading may have replaced the set stored for this world
		return (Set) this.keepLoaded.get(world);
	}

	public boolean clientSideRequired()
	{
		return false;
	}

	public boolean serverSideRequired()
	{
		return false;
	}

	public String getVersion()
	{
		return "rev1";
	}

	public void load()
	{
		try {
			// If the class is found, no handler is registered and nothing is kept loaded.
			Class.forName("mod_ImmiChunkLoaders");
			ModLoader.getLogger().warning("mod_KeepTEsLoaded will not load with mod_ImmiChunkLoaders installed.");
			return;
		} catch (ClassNotFoundException e) {}
		MinecraftForge.registerChunkLoadHandler(new IChunkLoadHandler() {

			public boolean canUpdateEntity(tv entity) {
				return false;
			}

			public boolean canUnloadChunk(my chunk) {
				// The first non-exempt tile entity ends the scan; the file is rewritten only when
				// add returns true, meaning the pair was new.
				for(qj entity : (Collection<qj>)chunk.i.values()) {
					if(!isExemptedTileEntity(entity)) {
						if (getKeepLoaded(chunk.e).add(new abl(chunk.g, chunk.h)))
							saveLoadedList(chunk.e);
						return false;
					}
				}
				// With no tile entities, or only exempt ones, the chunk may unload; the file is
				// rewritten only if the pair was listed.
				if (getKeepLoaded(chunk.e).remove(new abl(chunk.g, chunk.h)))
					saveLoadedList(chunk.e);
				return true;
			}

			public void addActiveChunks(ge world, Set activeChunks) {
				// The first call for a world also reads its saved list.
				activeChunks.addAll(getKeepLoaded(world));
			}

		});
	}

	protected void saveLoadedList(ge w) {
		// loadLoadedList builds the same name, so the two must stay in step.
		String s = "TEForceLoad-"+w.t.getSaveFolder();
		File f = w.w.b(s);
		DataOutputStream dos = null;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(f);
			dos = new DataOutputStream(fos);
			Set toSave = new HashSet(getKeepLoaded(w));
			// Layout is a count, then two ints per entry: two entries give 4 + 2*8 = 20 bytes.
			dos.writeInt(toSave.size());
			for (abl coords:(Set<abl>)toSave) {
				dos.writeInt(coords.a);
				dos.writeInt(coords.b);
			}
		} catch (IOException e) {
			ModLoader.getLogger().log(Level.WARNING,"Exception while saving "+s+".dat");
		} finally {
			try {
				// Closing dos also closes fos, so fos is closed directly only when dos was never
				// made.
				if (dos != null)
					dos.close();
				else if (fos != null)
					fos.close();
			} catch (Exception e) {}
		}
	}

	protected void loadLoadedList(ge w) {
		String s = "TEForceLoad-"+w.t.getSaveFolder();
		File f = w.w.b(s);
		if(!f.exists())
			return;
		DataInputStream dis = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(f);
			dis = new DataInputStream(fis);
			Set toLoad = new HashSet();
			int c = dis.readInt();
			for (int i = 0; i < c; i++) {
				int x = dis.readInt();
				int z = dis.readInt();
				toLoad.add(new abl(x, z));
			}
			// Stored only after every entry is read, so a truncated file leaves the old set.
			this.keepLoaded.put(w, toLoad);
		} catch (IOException e) {
			ModLoader.getLogger().log(Level.WARNING,"Exception while loading "+s+".dat");
		} finally {
			try {
				if (dis != null)
					dis.close();
				else if (fis != null)
					fis.close();
			} catch (Exception e) {}
		}
	}

	protected boolean isExemptedTileEntity(qj te) {
		// Exact class match, so subclasses of these types are not exempt.
		Class c = te.getClass();
		// tile entity types that do not keep their chunk loaded
		return c == lh.class || c == aav.class || c == da.class || c == dx.class || c == fi.class;
	}

}
