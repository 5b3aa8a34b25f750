// Stand-in for the game's world, its own info (t) and save handler (w).
import java.io.File;

public class ge
{
	public ge t = this, w = this;
	private File folder;
	private String saveFolder;

	public ge(File folder, String saveFolder) {
		(this.folder = folder).mkdirs();
		this.saveFolder = saveFolder;
	}

	public String getSaveFolder() {
		return saveFolder;
	}

	public File b(String name) {
		return new File(folder, name + ".dat");
	}
}
