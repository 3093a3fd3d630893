/*
 * Reads an INI file once, in the constructor, into a flat map, and answers each lookup from that
 * map with a caller-given default; nothing is written back or reread.
 */
package main;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IniFile {

	// Keyed by section and key, as "section]key".
	Map<String, String> values = new HashMap<String, String>();

	public IniFile(String path) {
		String section = "";
		try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				int equals = line.indexOf('=');
				// Keys that come before any bracketed line fall under the empty section name.
				if (line.startsWith("[") && line.endsWith("]")) {
					section = line.substring(1, line.length() - 1);
				} else if (equals >= 0) {
					// Splits at the first '=', so "cipher=a=b" stores "a=b"; lines with no '=',
					// such as blank ones, are skipped, and a repeated key keeps its last value.
					values.put(section + "]" + line.substring(0, equals), line.substring(equals + 1));
				}
			}
		} catch (IOException e) {
			// A missing or unreadable file leaves every key at its default.
		}
	}

	public String getString(String section, String key, String defaultValue) {
		return values.getOrDefault(section + "]" + key, defaultValue);
	}

}
