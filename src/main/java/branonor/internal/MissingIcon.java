package branonor.internal;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Default icon when a resource cannot be found: a small blank icon.
 */
public class MissingIcon extends ImageIcon {

    public MissingIcon() {
        // A 16x16 ARGB image starts fully transparent, so the icon keeps its size but draws
        // nothing.
        super(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
    }
}
