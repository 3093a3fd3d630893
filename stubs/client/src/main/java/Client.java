// Stand-in for the desktop client that the installer exports and launches; that client is no part
// of this project. Like the client, it starts Settings.jar from its own folder with this machine's
// IP address, which the settings program shows, and then exits.
import java.io.File;
import java.net.InetAddress;

public class Client {

	public static void main(String[] args) throws Exception {
		File folder = new File(Client.class.getProtectionDomain().getCodeSource().getLocation().toURI())
				.getParentFile();
		new ProcessBuilder("java", "-jar", new File(folder, "Settings.jar").getPath(),
				InetAddress.getLocalHost().getHostAddress()).inheritIO().start();
	}

}
