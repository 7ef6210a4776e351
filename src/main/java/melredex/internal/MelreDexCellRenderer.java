/*
 * Renders every MelreDexPanel cell with this one label: default rendering runs first, then the
 * line behind the row restyles it.
 */
package melredex.internal;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import melredex.MelreDexPanel;

/**
 * Cell renderer of a MelreDexPanel: the line of the cell draws it.
 */
public class MelreDexCellRenderer extends DefaultTableCellRenderer {

    private MelreDexPanel panel;

    public MelreDexCellRenderer(MelreDexPanel panel) {
        this.panel = panel;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Cleared each time because the label is reused for every cell, so one cell's tooltip
        // would otherwise stay on the next.
        setToolTipText(null);
        panel.getLine(table.convertRowIndexToModel(row)).cellRenderer(this, isSelected, hasFocus, row, table.convertColumnIndexToModel(column));
        return this;
    }
}
