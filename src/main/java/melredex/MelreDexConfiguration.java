package melredex;

import java.awt.Color;

/**
 * MelreDex configuration. mainly a set of values to init a Panel table. 
 * 
 */
public class MelreDexConfiguration {
    
    private Color[] colorsLine={new Color(244,244,222),new Color(203,203,243)};

    /**
     * Return colors definition for background line (line depending on line position,
     * else default selection color is used.
     * 
     * @return array of line color.
     */
    public Color[] getColorsLine() {
        return colorsLine;
    }

    /**
     * Set color definition for background line.
     * 
     * @param colorsLine lines colors array.
     */
    public void setColorsLine(Color[] colorsLine) {
        this.colorsLine = colorsLine;
    }
    
    
    
}
