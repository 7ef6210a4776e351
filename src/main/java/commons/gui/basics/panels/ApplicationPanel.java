/*
 * Builds the main window layout: a toolbar row on top, a status bar at the bottom and, in the
 * centre, a horizontal split between a left task panel and a content area. The content area is
 * itself split vertically between the main panel and a bottom panel. When OUTLINE_ACTIVATED is set
 * at construction time, the main panel is further split horizontally with an outline panel. The
 * static size options feed setDefaultPanelSize, which sizes the panels and places the dividers
 * from a reduced screen size, so it relies on the splits the constructor built.
 */
package commons.gui.basics.panels;

import commons.SwingCommonService;
import commons.gui.defaultimpl.panels.StatusPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * Main Panel of the application.
 * 
 */
public class ApplicationPanel extends RootPanel {

	/**
	 * Read when the constructor builds the content split and again in setDefaultPanelSize, so both
	 * must see the same value for outlineSplit to exist when its divider is placed.
	 */
	static boolean OUTLINE_ACTIVATED = false;

	/**
	 * option to define the preferred width of task board
	 */
	static int TASK_WIDTH = 180;

	/**
	 * option to define the preferred width of the optionnal outline board
	 */
	static int OUTLINE_WIDTH = 0;

	/**
	 * option to define the preferred height of bottom board
	 */
	static int BOTTOM_HEIGHT = 235;

	/**
	 * option to define the preferred height of the status bar
	 */
	static int STATUS_HEIGHT = 20;

	/**
	 * option to define the size of window's bounds.
	 */
	static int BOUND_WIDTH = 10;

	/**
	 * Screen size taken at field initialisation; the constructor replaces it with one 75 pixels
	 * smaller on each axis, and that reduced size drives setDefaultPanelSize.
	 */
	private Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();

	private JSplitPane taskSplit;
	private JSplitPane bottomSplit;
	private JSplitPane outlineSplit;
	private JPanel toolbarPanel;

	private JPanel leftPanel;
	private JPanel mainPanel;
	private JPanel outlinePanel;
	private JPanel bottomPanel;
	private StatusPanel status;

	public JPanel getBottomPanel() {
		return bottomPanel;
	}

	public JPanel getLeftPanel() {
		return leftPanel;
	}

	public JPanel getMainPanel() {
		return mainPanel;
	}

	public JPanel getOutlinePanel() {
		return outlinePanel;
	}

	public StatusPanel getStatus() {
		return status;
	}

	public ApplicationPanel(SwingCommonService service) {
		super(service);
		// Example: a 1920x1080 screen leaves 1845x1005 to lay out in.
		this.screenSize = new Dimension((int) (screenSize.getWidth() - 75), (int) (screenSize.getHeight() - 75));
		leftPanel = new JPanel(new BorderLayout());
		mainPanel = new JPanel(new BorderLayout());
		outlinePanel = new JPanel(new BorderLayout());
		bottomPanel = new JPanel(new BorderLayout());
		status = new StatusPanel(service);
		// createContentPanel runs here, so bottomSplit, and outlineSplit when enabled, are set
		// before the constructor returns.
		this.taskSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftPanel, createContentPanel());
		taskSplit.setOneTouchExpandable(true);
		JPanel toolbarContainer = new JPanel(new BorderLayout());
		toolbarPanel = new JPanel();
		toolbarContainer.add(toolbarPanel, BorderLayout.WEST);
		setLayout(new BorderLayout());
		add(toolbarContainer, BorderLayout.NORTH);
		add(taskSplit, BorderLayout.CENTER);
		add(status, BorderLayout.SOUTH);
	}

	@Override
	public void setBackground(final Color color) {
		super.setBackground(color);
		// All five panels are assigned in the constructor, and leftPanel being non-null is used as
		// the sign that they exist, which skips calls made before the constructor has created
		// them.
		if (leftPanel != null) {
			leftPanel.setBackground(color);
		}
		if (leftPanel != null) {
			mainPanel.setBackground(color);
		}
		if (leftPanel != null) {
			outlinePanel.setBackground(color);
		}
		if (leftPanel != null) {
			bottomPanel.setBackground(color);
		}
		if (leftPanel != null) {
			status.setBackground(color);
		}
	}

	public void setBorderColor(final Color color) {
		if (taskSplit != null) {
			taskSplit.setBackground(color);
		}
		if (bottomSplit != null) {
			bottomSplit.setBackground(color);
		}
		if (outlineSplit != null) {
			outlineSplit.setBackground(color);
		}
	}

	public void setDefaultPanelSize() {

		// Example with the default options on 1845x1005: the main panel prefers 1845-180-0-10 =
		// 1655 wide and 1005-235-20-10 = 740 high.
		mainPanel.setPreferredSize(new Dimension(screenSize.width - TASK_WIDTH - OUTLINE_WIDTH - BOUND_WIDTH,
				screenSize.height - BOTTOM_HEIGHT - STATUS_HEIGHT - BOUND_WIDTH));

		leftPanel.setPreferredSize(new Dimension(TASK_WIDTH, screenSize.height - STATUS_HEIGHT));
		bottomPanel.setPreferredSize(new Dimension(screenSize.width - TASK_WIDTH, BOTTOM_HEIGHT));

		if (OUTLINE_ACTIVATED) {
			outlinePanel.setPreferredSize(new Dimension(OUTLINE_WIDTH, screenSize.height - BOTTOM_HEIGHT - STATUS_HEIGHT));
		}

		status.setPreferredSize(new Dimension(screenSize.width, STATUS_HEIGHT));

		taskSplit.setDividerLocation(TASK_WIDTH);

		// The divider sits BOTTOM_HEIGHT above the reduced screen height, e.g. 1005-235 = 770 with
		// the defaults.
		bottomSplit.setDividerLocation(screenSize.height - BOTTOM_HEIGHT);

		if (OUTLINE_ACTIVATED) {
			outlineSplit.setDividerLocation(screenSize.width - TASK_WIDTH - OUTLINE_WIDTH);
		}

		// Refreshes the UI delegates across this panel's component tree so the new sizes and
		// divider positions are laid out again.
		SwingUtilities.updateComponentTreeUI(this);
	}

	private JPanel createContentPanel() {

		this.bottomSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, createSubContentPanel(), bottomPanel);
		bottomSplit.setOneTouchExpandable(true);
		JPanel result = new JPanel();
		result.setLayout(new BorderLayout());
		result.add(bottomSplit, BorderLayout.CENTER);
		return result;
	}

	/**
	 * Returns the main panel itself when no outline is used, otherwise a wrapper holding the
	 * main/outline split; either way the result becomes the top side of bottomSplit.
	 */
	private JComponent createSubContentPanel() {

		JComponent result = null;
		if (OUTLINE_ACTIVATED) {
			this.outlineSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, mainPanel, outlinePanel);
			outlineSplit.setOneTouchExpandable(true);
			result = new JPanel();
			result.setLayout(new BorderLayout());
			result.add(outlineSplit, BorderLayout.CENTER);
		} else {
			result = mainPanel;
		}

		return result;
	}

	/**
	 * The toolbar panel keeps JPanel's default FlowLayout and is anchored WEST, so components line
	 * up from the left in the order they are added.
	 */
	public void addInToolbar(Component component) {
		toolbarPanel.add(component);
	}
}
