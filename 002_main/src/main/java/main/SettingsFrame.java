/*
 * Builds a fixed-size settings window that shows the IP and lets the user edit the port, a masked
 * cipher key and a delay of 5, 10 or 15 seconds, all filled in from the caller's values. Save
 * reads the fields back and hands them to Settings.save. A background thread downloads the latest
 * version numbers over HTTP and replaces the placeholder text in the version label. The
 * constructor calls init before it starts that thread, so versionLabel already exists when the
 * thread updates it.
 */
package main;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonValue;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class SettingsFrame extends JFrame {

	private static final long serialVersionUID = 1L;
	ImageIcon productIcon;
	JLabel ipL, ipTL, portL, product, version, iconLabel, keyL, timeoutL, versionLabel;
	JPanel container, centerPanel, productPanel;
	JTextField portTF;
	JPasswordField keyPF;
	JComboBox<?> timeouts;
	JButton saveButton;
	Settings s;
	/**
	 * Copied from the caller's map; tweak and client fill the version label until the download
	 * replaces that text.
	 */
	String tweak, client, min;

	/**
	 * delay must parse as an integer, or init throws NumberFormatException before the window is
	 * shown.
	 */
	SettingsFrame(String ip, String port, Settings s, String cipher, String delay, Map<String, String> data) {
		setTitle("Destify Settings");
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		tweak = data.get("tweak");
		client = data.get("jarclient");
		min = data.get("javaminversion");

		this.s = s;
		add(init(ip, port, cipher, delay));

		setSize(350, 350);
		setVisible(true);
		setResizable(false);
		setLocationRelativeTo(null);

		// Fetches the latest versions off the event thread so the window appears at once, then sets
		// the label on the event thread; any failure, including a malformed reply, shows N/A.
		new Thread() {
			@Override
			public void run() {
				try {
					String s;
					URL url = new URL("http://updates.example/sharing/Destify/version.php");
					InputStream input = url.openStream();
					ByteArrayOutputStream output = new ByteArrayOutputStream();

					// Reads the whole reply into memory in 4096-byte chunks until read returns -1
					// at end of stream.
					byte[] buf = new byte[4096];
					int count;
					try {
						while ((count = input.read(buf)) >= 0) {
							output.write(buf, 0, count);
						}
					} finally {
						input.close();
					}
					output.close();
					String json = output.toString();
					// Json.value wraps the body as a string value, so asString gives back the body
					// text itself. Trace: {"tweak":"1.2","jarclient":"2.0"} loses its quotes, then
					// its first and last characters, leaving tweak:1.2,jarclient:2.0.
					JsonValue jsonString = Json.value(json);
					json = jsonString.asString().replaceAll("\"", "");
					json = json.substring(1, json.length() - 1);
					String[] jsonArray = json.split(",");
					Map<String, String> attrs = new HashMap<String, String>();
					for (String line : jsonArray) {
						// Each piece splits at the colon, so tweak:1.2 becomes tweak with value
						// v1.2. A piece without a colon throws ArrayIndexOutOfBoundsException, and
						// the catch below then shows N/A.
						String[] pair = line.split(":");
						attrs.put(pair[0], "v" + pair[1]);
					}
					s = "<html><br/>Latest Versions:<br/><ul style='margin-top: 0; margin-left: 25px'><li>Tweak: "
							+ attrs.get("tweak") + "</li><li>Client: " + attrs.get("jarclient") + "</li></ul></html>";
					SwingUtilities.invokeLater(() -> versionLabel.setText(s));
				} catch (Exception e) {
					String s = "<html><br/>Latest Versions:<br/><ul style='margin-top: 0; margin-left: 25px'><li>Tweak: N/A</li><li>Client: N/A</li></ul></html>";
					SwingUtilities.invokeLater(() -> versionLabel.setText(s));
				}
			}
		}.start();
	}

	/**
	 * Creates every component, stores it in a field so the save listener and the update thread can
	 * reach it, and returns the root panel. Items in the delay box line up with the index switch
	 * in SaveButtonListener.
	 */
	public JPanel init(String ip, String port, String cipher, String delay) {
		/************************************************************************************
		 * Add Items
		 ************************************************************************************/
		String[] times = new String[3];
		times[0] = "5 seconds";
		times[1] = "10 seconds";
		times[2] = "15 seconds";

		ipL = new JLabel("IP address:"); // IP
		ipTL = new JLabel(ip);

		portL = new JLabel("Portnumber:"); // PORT
		portTF = new JTextField(port);

		keyL = new JLabel("Cipher key"); // KEY
		keyPF = new JPasswordField();
		keyPF.setText(cipher);

		timeoutL = new JLabel("Delay"); // DELAY
		timeouts = new JComboBox<Object>(times);
		// Any delay other than 5, 10 or 15 leaves the box on its first item, 5 seconds, which is
		// then saved on the next Save.
		switch (Integer.parseInt(delay)) {
		case 5:
			timeouts.setSelectedIndex(0);
			break;
		case 10:
			timeouts.setSelectedIndex(1);
			break;
		case 15:
			timeouts.setSelectedIndex(2);
			break;
		}

		product = new JLabel("Destify"); // PRODUCT
		version = new JLabel("v1.0");

		// setDocument drops the text held by the old document, so the current port text is passed
		// to the new one.
		portTF.setDocument(new JTextFieldLimit(5, portTF.getText())); // Limit

		productIcon = Utils.getImage("/Resources/DestifyLogo1.png", 70, -1, true);
		iconLabel = new JLabel(productIcon);

		saveButton = new JButton("Save");

		/************************************************************************************
		 * Manipulate Items
		 ************************************************************************************/
		saveButton.setFont(new Font(product.getFont().getName(), Font.PLAIN, 15));
		saveButton.addActionListener(new SaveButtonListener());
		product.setFont(new Font(product.getFont().getName(), Font.BOLD, 35));
		version.setBorder(BorderFactory.createEmptyBorder(20, 0, 0, 0));

		/************************************************************************************
		 * Aanmaken van de panels
		 ************************************************************************************/
		container = new JPanel();
		container.setLayout(new BorderLayout());

		centerPanel = new JPanel();
		// Zero rows and two columns means the grid grows one row for each label and input pair
		// added below.
		centerPanel.setLayout(new GridLayout(0, 2));
		centerPanel.setBorder(BorderFactory.createEmptyBorder(5, 25, 15, 35));
		JPanel portP = new JPanel(new BorderLayout()); // JTextField-padding (Portnumber)
		portP.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
		portP.add(portTF);
		JPanel keyP = new JPanel(new BorderLayout()); // Password-padding (Cipher)
		// The same border object is reused, so both input fields get the same 2-pixel vertical
		// padding.
		keyP.setBorder(portP.getBorder());
		keyP.add(keyPF);
		centerPanel.add(ipL); // LABEL: IP
		centerPanel.add(ipTL); // TEXT: IP
		centerPanel.add(portL); // LABEL: Port
		centerPanel.add(portP); // INPUT: Port
		centerPanel.add(keyL); // LABEL: Key
		centerPanel.add(keyP);
		centerPanel.add(timeoutL); // LABEL: Delay
		centerPanel.add(timeouts);

		productPanel = new JPanel();
		productPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 0));
		productPanel.add(iconLabel);
		productPanel.add(product);
		productPanel.add(version);
		JPanel southPanel = new JPanel();
		southPanel.setLayout(new BorderLayout());
		southPanel.add(saveButton, BorderLayout.CENTER);

		// Shows the values from the data map until the download thread sets the real versions or
		// N/A.
		versionLabel = new JLabel("<html><br/>Latest Versions:<br/>"
				+ "<ul style='margin-top: 0; margin-left: 25px'>" + "<li>Tweak: " + tweak + "</li>" + "<li>Client: "
				+ client + "</li>" + "</ul>" + "</html>");
		southPanel.add(versionLabel, BorderLayout.SOUTH);

		container.add(productPanel, BorderLayout.NORTH);
		container.add(centerPanel, BorderLayout.CENTER);
		container.add(southPanel, BorderLayout.SOUTH);
		container.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		return container;
	}

	public class SaveButtonListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			String port = portTF.getText();
			String cipher = "";
			// The password characters are appended one at a time to build the key string.
			for (int i = 0; i < keyPF.getPassword().length; i++) {
				cipher += keyPF.getPassword()[i];
			}
			// If nothing is selected, the index is -1 and the delay stays at 10.
			int delay = 10;
			switch (timeouts.getSelectedIndex()) {
			case 0:
				delay = 5;
				break;
			case 1:
				delay = 10;
				break;
			case 2:
				delay = 15;
				break;
			}

			// The port text is passed on unchanged, without any numeric check here.
			s.save(port, cipher, delay);
		}

	}

}
