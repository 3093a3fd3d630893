import java.awt.BorderLayout;

import javax.swing.JPanel;

public class Installer extends JPanel {
	private static final long serialVersionUID = 1L;

	Installer() {
		// BorderLayout gives leftover height to the center text panel when resized.
		setLayout(new BorderLayout());
		add(new NORTH(), BorderLayout.NORTH);
		add(new CENTER(), BorderLayout.CENTER);
		add(new SOUTH(), BorderLayout.SOUTH);
	}

}
