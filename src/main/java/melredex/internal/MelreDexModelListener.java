/*
 * Copies single-cell edits from a table model back into the panel's matching MelreDexLine, using
 * the event's first row and column.
 */
package melredex.internal;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import melredex.MelreDexLine;
import melredex.MelreDexPanel;

public class MelreDexModelListener implements TableModelListener {
    private MelreDexPanel table;
    
    public MelreDexModelListener(MelreDexPanel table) {
        this.table = table;
    }
    
    @Override
    public void tableChanged(TableModelEvent e) {
        // Skips header events (negative row) and rows past the panel's lines; e.g. row 3 with only
        // 3 lines is ignored.
        if (e.getFirstRow() >= 0 && table.getLineCount() > e.getFirstRow()) {
            MelreDexLine line = table.getLine(e.getFirstRow());
            // A negative column (ALL_COLUMNS) marks a whole-row change, which is not copied.
            if (e.getColumn() >= 0) {
                Object val = ((TableModel)e.getSource()).getValueAt(e.getFirstRow(), e.getColumn());
                line.setValueAt(e.getColumn(), val);
            }
        }
    }

}
