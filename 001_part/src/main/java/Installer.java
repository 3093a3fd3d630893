/*
 * Stacks the header, instruction text and install button panels in a BorderLayout, and shows them
 * in a fixed-size window that exits the program when closed.
 */
import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Installer extends JPanel {
	private static final long serialVersionUID = 1L;

	Installer() {
		setLayout(new BorderLayout());
		add(new NORTH(), BorderLayout.NORTH);
		add(new CENTER(), BorderLayout.CENTER);
		add(new SOUTH(), BorderLayout.SOUTH);
	}

	public static void main(String[] args) {
		JFrame frame = new JFrame("Installer");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(new Installer());
		frame.pack();
		frame.setVisible(true);
		frame.setResizable(false);
		// A null argument centres the window on the screen.
		frame.setLocationRelativeTo(null);
	}

}
