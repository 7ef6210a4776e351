/*
 * Data behind a JTreePanel node: a label, indexed children, an optional icon used only when
 * hasIcon is true, and a popup menu.
 */
package commons.gui.basics.panels.tree;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;

public interface JTreeDisplayItf {

	String getDisplayName();

	int getChildCount();

	JTreeDisplayItf getChildAt(int i);

	boolean hasIcon();

	ImageIcon getIcon();

	JPopupMenu getPopupMenu();

}
