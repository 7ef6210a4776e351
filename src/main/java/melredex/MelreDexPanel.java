package melredex;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import melredex.internal.MelreDexCellRenderer;
import melredex.internal.MelreDexModel;
import melredex.internal.MelreDexModelListener;
import melredex.internal.MelreDexMouseListener;
import melredex.internal.MelreDexSelectionListener;

/**
 * MelreDexPanel, panel with Table inside with specific design and tools : 
 *   * icons in the menu (if JoImage study is used in the app.)
 *   * background
 *   * header editable size in the implementation domain.
 * This is a generic interface supporting basic Table function to dispose and store a list of line DATA, specified by MelreDexLine<DATA>.
 * 
 */
public class MelreDexPanel<DATA> extends javax.swing.JPanel {

    private MelreDexModel<DATA> model;
    private MelreDexConfiguration configuration;
    private MelreDexEventItf listener;
    protected Logger log;
    private String[] titles;
    private MelreDexModelListener modelListener;

    /**
     * Constructor.
     */
    public MelreDexPanel() {
        super();
        initComponents();
        log = Logger.getLogger(getClass().getName());
    }

    /**
     * Protected so that MelreDexLine, in the same package, can read the table's default font and
     * colour.
     */
    protected JTable getTable() {
        return table;
    }

    /**
     * Init table model (based on titles).
     * 
     * @throws MelreDexException 
     */
    public void initModel() throws MelreDexException {
        // Titles must be set first; init does that. The new model replaces the one installed by
        // initComponents.
        model = new MelreDexModel<DATA>(titles);
        table.setModel(model);
    }

    /**
     * Set new renderer to the current table.
     */
    public void setRenderer() {
        // One renderer instance serves every column. The column count comes from the current
        // model, so call this after initModel or after a structure change.
        MelreDexCellRenderer renderer = new MelreDexCellRenderer(this);
        int len = table.getColumnCount();
        for (int i = 0; i < len; i++) {
            TableColumn col = table.getColumnModel().getColumn(i);
            col.setCellRenderer(renderer);
        }
    }

    /**
     * Init table with column titles to display and select listener.
     * 
     * @param titles provide titles in list. A title not null is required (mandatory).
     * @param listener of table direct actions.
     * @throws MelreDexException when init failled
     */
    public void init(String[] titles, MelreDexEventItf listener) throws MelreDexException {
        // The order matters. Titles and configuration must exist before the model and renderers
        // use them, and setRenderer must follow initModel, which creates the columns.
        this.titles = titles;
        this.configuration = new MelreDexConfiguration();
        this.listener = listener;
        initModel();
        modelListener = new MelreDexModelListener(this);
        model.addTableModelListener(modelListener);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        // With a row sorter, view rows and model rows differ. Every row index taken from or given
        // to the JTable is therefore converted below.
        table.setAutoCreateRowSorter(true);
        //TODO WE ONLY USE ONLY SINGLE SELECTION NOW.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setRenderer();
        table.addMouseListener(new MelreDexMouseListener(table,listener));
        table.getSelectionModel().addListSelectionListener(new MelreDexSelectionListener(table, listener));
    }
    
    /**
     * Set the width format for all table columns.
     * If use negative values, default Table algo will be applied...
     * 
     * @param width current width. Set negative if dynamic auto value must be applied.
     * @param pref preferred width. This is used by auto sizing. 
     * @param min minimal value width.
     * @param max maximal value width.
     */
    public void setColumnsWidth(int[] width,int[] pref,int[] min,int[] max) {
        // The four arrays are parallel and need at least width.length entries, and the table needs
        // at least that many columns.
        TableColumnModel columnModel=table.getColumnModel();
        for (int i=0;i<width.length;i++) {
            TableColumn col=columnModel.getColumn(i);
            // A negative width leaves the whole column untouched, including pref, min and max.
            if (width[i]>=0) {
                col.setPreferredWidth(pref[i]);
                col.setWidth(width[i]);
                // Min and max are applied only when above 0. A -1, as in the log panel's message
                // column, keeps Swing's default limits.
                if (min[i]>0) col.setMinWidth(min[i]);
                if (max[i]>0) col.setMaxWidth(max[i]);
            }
        }
    }
    
    /**
     * Internal value class to store values about sizing for each column.
     */
    private class WidthInfo {
        int[] widths;
        int[] prefs;
        int[] mins;
        int[] maxs;
        
        /**
         * Initialite all the values.
         * @param size tells number of column and initialit the array.
         */
        WidthInfo(int size) {
            widths=new int[size];
            prefs=new int[size];
            mins=new int[size];
            maxs=new int[size];
        }
    }
    
    /**
     * Collect all the sizing information.
     * 
     * @return value class storing all sizing informations
     */
    public WidthInfo getColumnsSize() {
        // Snapshot taken by reset before a structure change, so the widths can be reapplied
        // afterwards.
        TableColumnModel columnModel=table.getColumnModel();
        int len=columnModel.getColumnCount();
        WidthInfo result=new WidthInfo(len);
        for (int i=0;i<len;i++) {
            TableColumn col=columnModel.getColumn(i);
            result.widths[i]=col.getWidth();
            result.prefs[i]=col.getPreferredWidth();
            result.mins[i]=col.getMinWidth();
            result.maxs[i]=col.getMaxWidth();
        }
        return result;
    }
    
    /**
     * Ensure that a particular line is visible on the Table panel.
     *
     * @param row line to be displayed.
     */
        public void setRowVisible(int row) {
                // Relies on the table sitting directly in scrollPane's viewport, as initComponents
                // sets up. Row is a view index.
                JViewport viewport = (JViewport) table.getParent();
                // This rectangle is relative to the table where the
                // northwest corner of cell (0,0) is always (0,0).
                Rectangle rect = table.getCellRect(row, 0, true);
                // The location of the viewport relative to the table
                Point pt = viewport.getViewPosition();
                // Translate the cell location so that it is relative
                // to the view, assuming the northwest corner of the
                // view is (0,0)
                rect.setLocation(rect.x - pt.x, rect.y - pt.y);
                // Scroll the area into view
                viewport.scrollRectToVisible(rect);
            }
    
    /**
     * Add a new line in the table.
     * 
     * @param line next line to be added at the end of the table.
     */
    public void addLine(MelreDexLine<DATA> line) {
        // Appends in model order; with the sorter active, the displayed position may differ.
        model.addLine(line);
    }
    
    /**
     * Return current line count in the table.
     * 
     * @return the amount of linse currently in the table.
     */
    public int getLineCount() {
        return model.getRowCount();
    }
    
    /**
     * Return Table line referenced by the current index position.
     * 
     * @param index index value of the referenced line in the list. Mandatory, error if negative or null.
     * @return Line defined by this index, null if not found.
     */
    public MelreDexLine<DATA> getLine(int index) {
        // Index is a model index, not a view row.
        return model.getLine(index);
    }
    
    /**
     * Return current line selected, null if no line selected.
     * 
     * @return selected line or null if nothing is selected.
     */
    public MelreDexLine<DATA> getSelectedLine() {
        // getSelectedRow is a view index and is converted before reading the model.
        int i=table.getSelectedRow();
        if (i>=0) return getLine(table.convertRowIndexToModel(i));
        else return null;
    }
    
    /**
     * Method to select a line in the table.
     * 
     * @param line line to be selected.
     */
    public void selectLine(MelreDexLine<DATA> line) {
        // Model index found by identity, then converted to the view row used for scrolling and
        // selection.
        int row=getRowForLine(line);
        if (row<0) log.log(Level.WARNING,"Invalid row on line selection "+line.getData());
        else {
            row=table.convertRowIndexToView(row);
            setRowVisible(row);
            table.setRowSelectionInterval(row, row);
        }
    }
    
    /**
     * Select first line (fast way).
     */
    public void selectFirstLine() {
        if (model.getRowCount()>0) this.selectLine(getLine(0));
    }
    
    /**
     * Select last line (fast way).
     */
    public void selectLastLine() {
        if (table.getModel().getRowCount()>0) {
            selectLine(getLine(model.getRowCount()-1));
            setRowVisible(model.getRowCount()-1);
        }
    }
    
    /**
     * Remove current selected line in the table.
     */
    public void removeSelectedLine() {
        // Does nothing when no row is selected. The view row is converted because the model
        // removes by model index.
        if (table.getSelectedRow()>=0) model.removeRow(table.convertRowIndexToModel(table.getSelectedRow()));
    }
    
    /**
     * Internal interface to define a line matching for a search. Used by searchLine method.
     */
    public interface lineComparator {
        public boolean match(MelreDexLine line,Object criteria);
    }
    
    /**
     * Search in the table for a MelreDexLine matching provided matchers method (real implementation matching criteria).
     * 
     * @param criteria criteria passed to the matcher for each line.
     * @param matchers comparator telling if a line matches the criteria.
     * @return first matching line, null if none matches.
     */
    public MelreDexLine<DATA> searchLine(Object criteria, lineComparator matchers) {
        // Scans in model order, not in displayed sort order. The matcher is no longer called once
        // a line matches.
        int len = model.getRowCount();
        MelreDexLine<DATA> result = null;
        for (int i = 0; i < len && result == null; i++) {
            MelreDexLine<DATA> line = model.getLine(i);
            if (matchers.match(line, criteria)) {
                result = line;
            }
        }
        return result;
    }
    
    /**
     * Return row in table of the specified line.
     * 
     * @param line line to look for in the table.
     * @return index linked, Integer error (negative value) if not found.
     */
    public int getRowForLine(MelreDexLine<DATA> line) {
        // Lines are compared by reference (==), so an equal but distinct line object is not found.
        // Returns a model index, or -1 when absent.
        int len=model.getRowCount();
        int result=-1;
        for (int i=0;i<len && result==-1;i++) {
            if (model.getLine(i)==line) result=i;
        }
        return result;
    }
    
    /**
     * Refresh entire table.
     */
    public void refresh() {
        // The model refreshes its data first, then listeners are told the whole table changed.
        model.refresh();
        model.fireTableDataChanged();
    }
    
    /**
     * Reset data informaion, for re-inject a new data list in the table.
     */
    public void reset() {
        log.log(Level.INFO,"Reset Table "+this.getClass().getSimpleName());
        // Widths must be captured first. fireTableStructureChanged makes the JTable rebuild its
        // columns, which drops the renderers and sizes that the next two calls restore.
        WidthInfo w=getColumnsSize();
        model.reset();
        model.fireTableStructureChanged();
        setRenderer();
        setColumnsWidth(w.widths,w.prefs,w.mins,w.maxs);
    }

    /**
     * Return configuration used overloading UI values.
     * 
     * @return the current configuration class linked.
     */
    public MelreDexConfiguration getConfiguration() {
        return this.configuration;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        scrollPane = new JScrollPane();
        table = new JTable();

        // Placeholder model, shown only until init installs the real one through initModel.
        table.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scrollPane.setViewportView(table);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JScrollPane scrollPane;
    private JTable table;
    // End of variables declaration//GEN-END:variables
}
