/*
 * JUnit tests that start the settings program through Starter.main and check the window it opens:
 * fields filled from settings.ini under a temporary user.home, defaults when that file is missing,
 * saving, the port field's length cap and the latest-version label. The version tests point the
 * HTTP proxy properties at a local port, so the program's request reaches a test server or a
 * closed port. After each test every frame is disposed and the proxy properties cleared, so no
 * window or proxy setting carries into the next test.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

class SettingsFrameTest {

	@TempDir
	Path home;
	Path ini;

	@BeforeEach
	void setHome() throws Exception {
		System.setProperty("user.home", home.toString());
		// Only the folder is created; tests that need settings.ini write it themselves, so the
		// rest start without one.
		ini = Files.createDirectories(home.resolve("Destify")).resolve("settings.ini");
	}

	@AfterEach
	void closeFrames() {
		for (Frame frame : Frame.getFrames()) {
			frame.dispose();
		}
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	// Starts the program as its users do and returns the window it opens.
	static SettingsFrame start(String... args) {
		Starter.main(args);
		for (Frame frame : Frame.getFrames()) {
			// Frame.getFrames can still list windows disposed by earlier tests, so a displayable
			// one is required.
			if (frame instanceof SettingsFrame && frame.isDisplayable()) {
				return (SettingsFrame) frame;
			}
		}
		throw new AssertionError("no settings window");
	}

	@Test
	void opensWithSavedSettings() throws Exception {
		// The blank line is skipped, cipher keeps everything after its first '=', and a delay of
		// 15 is expected to select the third timeout choice, index 2.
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
		// Reading the file again through Settings shows the values reached disk, not just the open
		// window's fields.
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
		// With nothing selected this inserts at the caret, so the sixth character goes through the
		// document's insert check.
		frame.portTF.replaceSelection("6");
		assertEquals("12345", frame.portTF.getText());
	}

	@Test
	void showsLatestVersionsFromUpdateServer() throws Exception {
		// Port 0 lets the system pick a free port; because the program is sent here as its proxy,
		// its request is matched on the update URL's path.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/sharing/Destify/version.php", exchange -> {
			byte[] body = "{\"tweak\":\"1.2\",\"jarclient\":\"2.0\"}".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			assertTrue(latestVersions(server.getAddress().getPort()).contains("Tweak: v1.2</li><li>Client: v2.0"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	void showsNotAvailableWithoutUpdateServer() throws Exception {
		int port;
		// Binding and then closing a socket yields a port nothing listens on, so the request fails
		// and both versions fall back to N/A.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		assertTrue(latestVersions(port).contains("Tweak: N/A</li><li>Client: N/A"));
	}

	// Opens the window, reaching the update URL through a proxy at this port, and waits for the
	// versions to replace "Loading...".
	static String latestVersions(int proxyPort) throws InterruptedException {
		// Set before start so the request made as the window opens already goes through this
		// proxy.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(proxyPort));
		SettingsFrame frame = start();
		// Waits up to 100 times at 100 ms, about 10 seconds; if "Loading..." is still there the
		// text is returned as is and the caller's check fails.
		for (int i = 0; i < 100 && frame.versionLabel.getText().contains("Loading..."); i++) {
			Thread.sleep(100);
		}
		return frame.versionLabel.getText();
	}

}
