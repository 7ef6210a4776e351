package commons.gui.basics;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * Outils Swing.
 */
public class SwingHelpers {

	/** passe la police du label en gras */
	public static void setBold(JLabel label) {
		// deriveFont keeps the family and size; only the style changes.
		label.setFont(label.getFont().deriveFont(Font.BOLD));
	}
}
