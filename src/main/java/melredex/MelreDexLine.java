package melredex;

import java.awt.Color;
import java.awt.Font;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import melredex.internal.MelreDexCellRenderer;

/**
 * Interface for a MelreDexPanel (JPanel with JTable element inside with specific'design and tools, sorting, icons, ...)
 * This class represent a column line (with its data) and some method to set it into column Renderer.
 * 
 */
public abstract class MelreDexLine<DATA> {
    
    protected DATA data;
    protected MelreDexPanel table;
    protected Logger log;
    protected Color defaultColor;
    protected Font defaultFont;
    /** Align left index */
    public static final int ALIGN_LEFT=JLabel.LEFT;
    /** Align center index */
    public static final int ALIGN_CENTER=JLabel.CENTER;
    /** Align right index */
    public static final int ALIGN_RIGHT=JLabel.RIGHT;

    /**
     * Build a new MelreDexLine for the specified table, on specific data.
     * 
     * @param table ref of MelreDexPanel
     * @param data contained line data.
     */
    public MelreDexLine(MelreDexPanel table,DATA data) {
        // The table must be non-null and already built: foreground and font are read from its
        // JTable once here, so later changes to the table's font or colour do not reach this line.
        this.data=data;
        this.table=table;
        log=Logger.getLogger(getClass().getName());
        defaultColor=table.getTable().getForeground();
        defaultFont=table.getTable().getFont();
    }
    
    /**
     * Return data defined for this line.
     * 
     * @return current data.
     */
    public DATA getData() {
        return data;
    }
    
    /**
     * Set renderer for the specified celle, using current selection and focus.
     * 
     * @param cell cell renderer defintion
     * @param isSelected tells if the cell is selected
     * @param hasFocus tells if the current focus is on this cell.
     * @param row row in the table.
     * @param column column in the table.
     */
    public void cellRenderer(MelreDexCellRenderer cell,boolean isSelected, boolean hasFocus, int row, int column) {
        // Stripes cycle through the configured colours by view row; with two colours, rows 0, 2, 4
        // take the first and rows 1, 3 the second. A selected cell keeps the background the
        // renderer already gave it.
        if (!isSelected) {
            cell.setBackground(table.getConfiguration().getColorsLine()[row%table.getConfiguration().getColorsLine().length]);
        }
        cell.setIcon(getIcon(column));
        // The foreground is only overridden when the cell is unselected, so the selection colours
        // stay readable.
        if (!isSelected) {
            cell.setForeground(getFgColor(column));
        }
        cell.setFont(getFont(column));
        cell.setHorizontalAlignment(getHorizontalAlignment(column));
        // A null tip leaves whatever tooltip the shared renderer already holds; return "" to clear
        // it.
        if (getTips(column)!=null) cell.setToolTipText(getTips(column));
    }
    
    /**
     * For each method below, index is the column number; cellRenderer passes the column it is
     * drawing.
     */
    public abstract Object getValueAt(int index);
    public abstract void setValueAt(int index,Object obj);
    public abstract boolean isEditable(int index);
    public abstract ImageIcon getIcon(int index);
    public abstract Color getFgColor(int index);
    public abstract Font getFont(int index);
    public abstract int getHorizontalAlignment(int index);
    public abstract String getTips(int index);
    
    
    
}
