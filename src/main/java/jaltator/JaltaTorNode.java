package jaltator;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Node of a JaltaTor tree, carrying its font, color and icon (null means the tree's default).
 */
public class JaltaTorNode extends DefaultMutableTreeNode implements JaltaTorNodeItf {

    private Font font;
    private Color color;
    private ImageIcon icon;

    public JaltaTorNode(Object userObject, Font font, Color color, ImageIcon icon) {
        // The user object is what DefaultMutableTreeNode.toString shows as the node text.
        super(userObject);
        this.font = font;
        this.color = color;
        this.icon = icon;
    }

    @Override
    public Font getFont() {
        // Null is returned as is; the tree applies its default then.
        return font;
    }

    @Override
    public Color getColor() {
        return color;
    }

    @Override
    public ImageIcon getIcon() {
        return icon;
    }
}
