/*
 * Forwards each mouse release on a MelreDexPanel table to the listener with the position, the
 * click count and the line under the pointer.
 */
package melredex.internal;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import melredex.MelreDexEventItf;
import melredex.MelreDexLine;

/**
 * Mouse listener of a MelreDexPanel table: forwards mouse releases with the line under the pointer.
 */
public class MelreDexMouseListener extends MouseAdapter {

    private JTable table;
    private MelreDexEventItf listener;

    public MelreDexMouseListener(JTable table, MelreDexEventItf listener) {
        this.table = table;
        this.listener = listener;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        MelreDexLine line = null;
        // rowAtPoint gives -1 below the last row, leaving the line null; otherwise the view row is
        // mapped to the model row before the lookup.
        if (row >= 0) {
            line = ((MelreDexModel) table.getModel()).getLine(table.convertRowIndexToModel(row));
        }
        listener.mouseReleased(e.getX(), e.getY(), e.getClickCount(), line);
    }
}
