/*
 * Builds the header banner: a scaled logo image beside the product name in large bold type, both
 * held in an inner FlowLayout panel that is added to this panel.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class NORTH extends JPanel {
	private static final long serialVersionUID = 1L;
	JLabel productLabel;
	JLabel productText = new JLabel("Destify");
	ImageIcon productIcon;
	JPanel topPanel;
	JPanel topInnerPanel;

	NORTH() {

		// Keeps the label's current font family and changes only the style and size.
		productText
				.setFont(new Font(productText.getFont().getName(), Font.BOLD, 35));

		productIcon = Utils.getImage("/Resources/DestifyLogo1.png", 90, -1, true);
		productLabel = new JLabel(productIcon);

		topPanel = new JPanel();
		topPanel.setLayout(new BorderLayout());

		topInnerPanel = new JPanel();
		topInnerPanel.setLayout(new FlowLayout());
		topInnerPanel.add(productLabel);
		topInnerPanel.add(productText);
		add(topInnerPanel, BorderLayout.CENTER);

	}

}
