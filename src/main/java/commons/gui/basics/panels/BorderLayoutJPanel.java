/*
 * Panel with a BorderLayout whose five region panels are created lazily. Each getter makes its
 * JPanel and adds it to the matching region on the first call, then returns that same instance.
 * setBackground passes a colour only to the region panels that exist so far, so regions created
 * later keep their default background.
 */
package commons.gui.basics.panels;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * 
 * A simple border layout panel ready to use.
 * 
 */
public class BorderLayoutJPanel extends JPanel {

	private JPanel westPanel, northPanel, southPanel, eastPanel, centerPanel;

	/**
	 * Ctor
	 */
	public BorderLayoutJPanel() {
		setLayout(new BorderLayout());
		// Starts with zero bounds and an empty border; the actual size comes from the layout of
		// the enclosing container.
		setBounds(0, 0, 0, 0);
		setBorder(BorderFactory.createEmptyBorder());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#setBackground(java.awt.Color)
	 */
	@Override
	public void setBackground(Color color) {
		super.setBackground(color);
		if (centerPanel != null) {
			centerPanel.setBackground(color);
		}
		if (westPanel != null) {
			westPanel.setBackground(color);
		}
		if (northPanel != null) {
			northPanel.setBackground(color);
		}
		if (southPanel != null) {
			southPanel.setBackground(color);
		}
		if (eastPanel != null) {
			eastPanel.setBackground(color);
		}
	}

	// Getters
	public JPanel getCenterPanel() {
		// Only the first call adds the panel, so repeated calls never stack several components in
		// the centre region; the other getters follow the same rule for their regions.
		if (centerPanel == null) {
			centerPanel = new JPanel();
			add(centerPanel, BorderLayout.CENTER);
		}
		return centerPanel;
	}

	public JPanel getEastPanel() {
		if (eastPanel == null) {
			eastPanel = new JPanel();
			add(eastPanel, BorderLayout.EAST);
		}
		return eastPanel;
	}

	public JPanel getNorthPanel() {
		if (northPanel == null) {
			northPanel = new JPanel();
			add(northPanel, BorderLayout.NORTH);
		}
		return northPanel;
	}

	public JPanel getSouthPanel() {
		if (southPanel == null) {
			southPanel = new JPanel();
			add(southPanel, BorderLayout.SOUTH);
		}
		return southPanel;
	}

	public JPanel getWestPanel() {
		if (westPanel == null) {
			westPanel = new JPanel();
			add(westPanel, BorderLayout.WEST);
		}
		return westPanel;
	}
}
