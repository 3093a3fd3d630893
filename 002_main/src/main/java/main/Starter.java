/*
 * Entry point: tries the Windows look and feel, reads port, cipher and delay from the settings
 * file with fallback defaults, takes the IP from a single argument, and opens the settings window.
 */
package main;

import java.util.HashMap;
import java.util.Map;

import javax.swing.UIManager;

public class Starter {

	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (Exception e) {
			/*
			 * Laat de default L&F staan
			 */
		}
		Map<String, String> data = new HashMap<String, String>();
		data.put("tweak", "Loading...");
		data.put("jarclient", "Loading...");

		Settings s = new Settings();
		String ip = "N/A";
		// Any other number of arguments leaves the IP as N/A.
		if (args.length == 1) {
			ip = args[0];
		}
		String port = s.ini().getString("Destify", "port", "3128");
		String cipher = s.ini().getString("Destify", "cipher", "");
		String delay = s.ini().getString("Destify", "delay", "10");
		new SettingsFrame(ip, port, s, cipher, delay, data);
	}

}
