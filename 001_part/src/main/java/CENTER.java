/*
 * Shows the welcome and usage instructions as one HTML-formatted label in a panel that sits in the
 * middle of the installer window. The install path in the text is built from
 * Utils.defaultDirectory(), the same base folder the install button writes to.
 */
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class CENTER extends JPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * Built each time the panel is created. JLabel renders it as HTML only because the text begins
	 * with the html tag.
	 */
	String message = "<html>" + "<body style='font-family: Tahoma'>"
			+ "Welcome to Destify!<br/><br/>"
			+ "Destify is a Tweak to forward any notification from your iDevice to your PC/Mac.<br/>"
			+ "Your notifications will be displayed in a sleek way, on your desktop.<br/><br/>"
			+ "How to use it:<br/>"
			+ "<ul><li>First, be sure you have downloaded and installed Destify from Cydia.</li>"
			+ "<li>Install this application, the application should start automatically.</li>"
			+ "<li>You will get a popup message with your IP address and the default port number.</li>"
			+ "<li>Go to the settings on your iDevice and choose Destify.</li>"
			+ "<li>Type in the IP address, the port number and switch the enabler on on.</li></ul>"
			+ "Now all your notifications should be forwarded to your computer.<br/><br/>"
			+ "<b>!! You need at least Oracle JRE 1.6 !!</b><br/>"
			+ "Files will be installed at: " + Utils.defaultDirectory()
			+ "/Destify" + "</body>" + "</html>";

	JLabel messageLabel = new JLabel();

	CENTER() {

		messageLabel.setText(message);
		messageLabel.setFont(new Font(messageLabel.getFont().getName(),
				Font.PLAIN, 12));
		add(messageLabel);

	}

}
