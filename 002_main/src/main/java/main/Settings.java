package main;

import java.io.FileNotFoundException;
import java.io.PrintWriter;

public class Settings {

	IniFile iniFile;

	Settings() {
		// fileDir is already set here, because field initializers run before the constructor body.
		iniFile = new IniFile(fileDir);
	}

	public void save(String port, String cipher, int delay) {
		String toSave = "[Destify]\n";
		toSave += "port=" + port + "\n";
		toSave += "cipher=" + cipher + "\n";
		toSave += "delay=" + delay + "\n";
		try {
			// This rewrites the whole file on every save.
			PrintWriter out = new PrintWriter(fileDir);
			out.println(toSave);
			out.close();
		} catch (FileNotFoundException e) {
			// Can we do something about this?
		}
	}

	String fileDir = Utils.defaultDirectory() + "/Destify/settings.ini";

	public IniFile ini() {
		return iniFile;
	}

}
