/*
 * Static helpers for the installer: the user's home folder as the default install root, class-path
 * images scaled to a size, copying a bundled resource out to disk, and replacing a symbolic link.
 * None of them keeps state, and the copy and link methods pass any I/O failure to the caller.
 */
import java.awt.Image;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.swing.ImageIcon;

public class Utils {

	public static String defaultDirectory() {
		return System.getProperty("user.home");
	}

	// A width or height of -1 keeps the image's aspect ratio.
	public static ImageIcon getImage(String resource, int width, int height, boolean smooth) {
		Image image = new ImageIcon(Utils.class.getResource(resource)).getImage();
		return new ImageIcon(image.getScaledInstance(width, height, smooth ? Image.SCALE_SMOOTH : Image.SCALE_FAST));
	}

	// Copies a class-path resource to file, creating its folders and overwriting what is there.
	public static void ExportResource(String resource, String file) throws IOException {
		try (InputStream in = Utils.class.getResourceAsStream(resource)) {
			if (in == null) {
				// A missing resource gives a null stream, so it is reported here by name instead
				// of failing later in the copy.
				throw new FileNotFoundException(resource);
			}
			Path path = Paths.get(file);
			Files.createDirectories(path.getParent());
			Files.copy(in, path, StandardCopyOption.REPLACE_EXISTING);
		}
	}

	// Replaces a link already there, so that installing again works.
	public static void createSymbolicLink(String target, String link) throws IOException {
		Path path = Paths.get(link);
		// Needed because Files.createSymbolicLink throws FileAlreadyExistsException when anything
		// already sits at the link path.
		Files.deleteIfExists(path);
		Files.createSymbolicLink(path, Paths.get(target));
	}

}
