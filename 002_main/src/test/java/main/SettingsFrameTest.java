package main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsFrameTest {

	@TempDir
	Path home;
	Path ini;

	@BeforeEach
	void setHome() throws Exception {
		System.setProperty("user.home", home.toString());
		ini = Files.createDirectories(home.resolve("Destify")).resolve("settings.ini");
	}

	@AfterEach
	void closeFrames() {
		for (Frame frame : Frame.getFrames()) {
			frame.dispose();
		}
	}

	// Starts the program as its users do and returns the window it opens.
	static SettingsFrame start(String... args) {
		Starter.main(args);
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof SettingsFrame && frame.isDisplayable()) {
				return (SettingsFrame) frame;
			}
		}
		throw new AssertionError("no settings window");
	}

	@Test
	void opensWithSavedSettings() throws Exception {
		Files.writeString(ini, "[Destify]\nport=4000\ncipher=a=b\n\ndelay=15\n");
		SettingsFrame frame = start("10.1.2.3");
		assertEquals("10.1.2.3", frame.ipTL.getText());
		assertEquals("4000", frame.portTF.getText());
		assertEquals("a=b", new String(frame.keyPF.getPassword()));
		assertEquals(2, frame.timeouts.getSelectedIndex());
	}

	@Test
	void opensWithDefaultsWithoutSettingsFile() {
		SettingsFrame frame = start();
		assertEquals("N/A", frame.ipTL.getText());
		assertEquals("3128", frame.portTF.getText());
		assertEquals("", new String(frame.keyPF.getPassword()));
		assertEquals(1, frame.timeouts.getSelectedIndex());
	}

	@Test
	void saveWritesTheFieldsForTheNextStart() {
		SettingsFrame frame = start("10.1.2.3");
		frame.portTF.setText("4000");
		frame.keyPF.setText("abc");
		frame.timeouts.setSelectedIndex(2);
		frame.saveButton.doClick();
		IniFile saved = new Settings().ini();
		assertEquals("4000", saved.getString("Destify", "port", null));
		assertEquals("abc", saved.getString("Destify", "cipher", null));
		assertEquals("15", saved.getString("Destify", "delay", null));
	}

	@Test
	void portFieldRefusesASixthCharacter() {
		SettingsFrame frame = start();
		frame.portTF.setText("12345");
		frame.portTF.setCaretPosition(5);
		frame.portTF.replaceSelection("6");
		assertEquals("12345", frame.portTF.getText());
	}

}
