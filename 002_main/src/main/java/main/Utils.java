/*
 * Helpers for the settings program: the user's home folder as its base, and class-path images
 * scaled to a size, smoothly or fast.
 */
package main;

import java.awt.Image;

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

}
