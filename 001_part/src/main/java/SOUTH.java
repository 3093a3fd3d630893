/*
 * Holds the single install button at the right edge of the window and runs the install when it is
 * clicked. The click copies two bundled jars into the install folder, links one of them to the
 * user's desktop, and then starts it as a separate Java process. The button text reports the
 * outcome.
 */
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

public class SOUTH extends JPanel implements ActionListener {
	private static final long serialVersionUID = 1L;

	JButton installer;

	SOUTH() {
		setLayout(new FlowLayout(FlowLayout.RIGHT));
		installer = new JButton("Install");
		installer.setFocusable(false);
		installer.addActionListener(this);
		add(installer);

		setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 15));

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == installer) {
			installer.setText("Installing... Please wait!");
			// Any exception stops the remaining steps and shows Failed! with the button still
			// enabled, so the user can click again. Jars that were already copied stay in place.
			try {
				Utils.ExportResource("/Resources/Settings.jar", Utils
						.defaultDirectory()
						+ "/Destify/Settings.jar");
				Utils.ExportResource("/Resources/Destify.jar", Utils
						.defaultDirectory()
						+ "/Destify/Destify.jar");
				Utils.createSymbolicLink(Utils.defaultDirectory()
						+ "/Destify/Destify.jar", System
						.getProperty("user.home")
						+ "/Desktop/Destify");
				// Launch the installed application right away
				ArrayList<String> params = new ArrayList<String>();
				params.add("java");
				params.add("-jar");
				params.add(Utils.defaultDirectory() + "/Destify/Destify.jar");
				ProcessBuilder pb = new ProcessBuilder(params);
				// The launched program writes to the installer's own output, so no unread pipe can fill
				// and block it.
				pb.inheritIO();
				pb.start();
				installer.setText("Finished!");
				installer.setEnabled(false);
			} catch (Exception ex) {
				ex.printStackTrace();
				installer.setText("Failed!");
			}
		}

	}

}
