/*
 * Table model that keeps, for each row, the MelreDexLine the row was built from, with line i
 * matching table row i. addLine appends to both; removeRow and reset clear both; refresh re-reads
 * cells from lines; editability comes from the line.
 */
package melredex.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.DefaultTableModel;

import melredex.MelreDexException;
import melredex.MelreDexLine;

public class MelreDexModel<DATA> extends DefaultTableModel {
    private List<MelreDexLine> lines;
    
    public MelreDexModel(String[] titles) throws MelreDexException {
        super();
        // An empty title array is logged and rejected, so the model always has at least one
        // column.
        if (titles.length == 0) {
            Logger.getLogger(MelreDexModel.class.getName()).log(Level.SEVERE, "MelreDexException.CODE.EMPTY_TITLE_COLUMN");
            throw new MelreDexException(MelreDexException.CODE.EMPTY_TITLE_COLUMN);
        }
        Logger.getLogger(MelreDexModel.class.getName()).log(Level.INFO, "MelreDexModel init ");
        lines = new ArrayList<MelreDexLine>();
        setColumnIdentifiers(titles);
    }
        
    public void addLine(MelreDexLine<DATA> line) {
        this.lines.add(line);
        // Fills one cell per column; with three titles, getValueAt(0) to getValueAt(2) form the
        // row.
        int size = getColumnCount();
        Object[] row = new Object[size];
        for (int i=0; i < size; i++) {
            row[i] = line.getValueAt(i);
        }
        addRow(row);
    }
    
    @Override
    public void removeRow(int row) {
        // Removing from both lists keeps line and row indexes aligned.
        lines.remove(row);
        super.removeRow(row);
    }

    public MelreDexLine<DATA> getLine(int index) {
        return (MelreDexLine<DATA>) lines.get(index);
    }
    
    @Override
    public boolean isCellEditable(int row, int column) {
        return getLine(row).isEditable(column);
    }
        
    public void refresh() {
        int colCount = getColumnCount();
        int len = lines.size(); 
        for (int i = 0; i < len; i++) {
            // Overwrites each stored cell in place with its line's current value.
            Vector row = dataVector.get(i);
            MelreDexLine<DATA> line = lines.get(i);
            for (int j = 0; j < colCount; j++) {
                row.set(j, line.getValueAt(j));
            }
        }
    }
    
    public void reset() {
        dataVector.clear();
        lines.clear();
    }
}
