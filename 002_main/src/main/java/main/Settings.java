/*
 * Saves the port, cipher and delay as one INI section in a file under the user's default
 * directory, and exposes an IniFile built on that same path for callers to read from.
 */
package main;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

public class Settings {

	IniFile iniFile;

	/**
	 * Field initializers run before this body, so fileDir is already set here even though it is
	 * declared further down.
	 */
	Settings() {
		iniFile = new IniFile(fileDir);
	}

	/**
	 * A failure to open the file shows a dialog rather than throwing, so callers cannot tell
	 * whether the save worked.
	 */
	public void save(String port, String cipher, int delay) {
		String toSave = "[Destify]\n";
		toSave += "port=" + port + "\n";
		toSave += "cipher=" + cipher + "\n";
		toSave += "delay=" + delay + "\n";
		try {
			// This rewrites the whole file on every save, creating the app folder when it is missing.
			new File(fileDir).getParentFile().mkdirs();
			PrintWriter out = new PrintWriter(fileDir);
			out.println(toSave);
			out.close();
		} catch (FileNotFoundException e) {
			JOptionPane.showMessageDialog(null, "The settings could not be saved: " + e.getMessage(),
					"Destify Settings", JOptionPane.ERROR_MESSAGE);
		}
	}

	String fileDir = Utils.defaultDirectory() + "/Destify/settings.ini";

	public IniFile ini() {
		return iniFile;
	}

}
