/*
 * Tree node contract that also supplies the font, color and icon for drawing each node.
 */
package jaltator;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.tree.TreeNode;

public interface JaltaTorNodeItf extends TreeNode {
    public Font getFont();
    public Color getColor();
    public ImageIcon getIcon();
}
