/*
 * JUnit tests for the installer window and its install button, run with user.home pointed at a
 * fresh temporary folder so each test installs into its own empty home. One test opens the
 * installer through main and reads the message in its center panel. The others click the SOUTH
 * panel's button directly and check its label, its enabled state, the exported jars, the desktop
 * link and that the launched client started the settings program. Frames are disposed after each
 * test so later tests find their own window.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Frame;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Optional;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InstallerTest {

	@TempDir
	Path home;

	@BeforeEach
	void setHome() {
		// Set before each test so that Utils.defaultDirectory, which reads this property, returns
		// the temporary folder.
		System.setProperty("user.home", home.toString());
	}

	@AfterEach
	void closeFrames() {
		for (Frame frame : Frame.getFrames()) {
			frame.dispose();
		}
	}

	@Test
	void opensWindowNamingTheInstallFolder() {
		Installer.main(new String[0]);
		// A displayable frame is required because Frame.getFrames can still list frames disposed
		// by earlier tests.
		JFrame frame = (JFrame) Arrays.stream(Frame.getFrames()).filter(Frame::isDisplayable).findFirst().get();
		Installer installer = (Installer) frame.getContentPane().getComponent(0);
		CENTER center = (CENTER) installer.getComponent(1);
		// The message is HTML, so the folder is followed by a tag's '<'; with home at /tmp/x this
		// expects "installed at: /tmp/x/Destify<".
		assertTrue(center.messageLabel.getText().contains("installed at: " + home + "/Destify<"));
	}

	@Test
	void installExportsLinksAndLaunches() throws Exception {
		Path desktop = Files.createDirectories(home.resolve("Desktop"));
		// A link left by an earlier install is replaced.
		Files.createSymbolicLink(desktop.resolve("Destify"), home);
		SOUTH south = new SOUTH();
		south.installer.doClick();
		assertEquals("Finished!", south.installer.getText());
		assertFalse(south.installer.isEnabled());
		Path app = home.resolve("Destify");
		for (String jar : new String[] { "Settings.jar", "Destify.jar" }) {
			byte[] bundled = SOUTH.class.getResourceAsStream("/Resources/" + jar).readAllBytes();
			assertArrayEquals(bundled, Files.readAllBytes(app.resolve(jar)));
		}
		assertEquals(app.resolve("Destify.jar"), Files.readSymbolicLink(desktop.resolve("Destify")));

		// The launched client starts the installed settings program with this machine's IP address.
		String settings = app.resolve("Settings.jar") + " " + InetAddress.getLocalHost().getHostAddress();
		// Polls up to 200 times at 100 ms, about 20 seconds, because the client runs as a separate
		// process that starts the settings program on its own.
		for (int i = 0; i < 200; i++) {
			Optional<ProcessHandle> started = ProcessHandle.allProcesses()
					.filter(process -> process.info().commandLine().orElse("").endsWith(settings)).findFirst();
			if (started.isPresent()) {
				// Destroying the settings process keeps its window from outliving the test.
				started.get().destroy();
				return;
			}
			Thread.sleep(100);
		}
		fail("the settings program was not started");
	}

	@Test
	void installFailsWithoutDesktopAndStaysEnabled() {
		// Unlike the test above, home has no Desktop folder here, and the button must report
		// failure and stay clickable for another try.
		SOUTH south = new SOUTH();
		south.installer.doClick();
		assertEquals("Failed!", south.installer.getText());
		assertTrue(south.installer.isEnabled());
	}

}
