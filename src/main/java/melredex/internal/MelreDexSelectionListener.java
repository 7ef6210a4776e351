/*
 * Reports the table's current selection to a MelreDexEventItf as the model line behind the
 * selected row.
 */
package melredex.internal;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import melredex.MelreDexEventItf;

public class MelreDexSelectionListener implements ListSelectionListener {
    private MelreDexEventItf listener;
    private JTable table;
    private MelreDexModel model;
    
    public MelreDexSelectionListener(JTable table, MelreDexEventItf listener) {
        this.listener = listener;
        this.table = table;
        model = (MelreDexModel) table.getModel();
    }
    
    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Reads the current selection, not the event's range; -1 means no selection, so no
        // callback.
        int row = table.getSelectedRow();
        if (row >= 0) {
            // Converts the view index because sorting or filtering can reorder rows relative to
            // the model.
            listener.selection(model.getLine(table.convertRowIndexToModel(row)));
        }
    }

}
