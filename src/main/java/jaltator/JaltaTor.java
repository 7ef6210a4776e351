package jaltator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

import jaltator.internal.InternalMouseListener;
import jaltator.internal.JaltaTorModel;

/**
 * Panel use to display the some elements in hierarchic organisation.
 * 
 */
public class JaltaTor extends JPanel {

    private InternalSelectionListener listener;
    public static Font normalFont;
    public static Font italicFont;
    public static Font boldFont;
    public static Color normalColor;
    public static Color softColor;

    private JScrollPane scrollPane;
    private JTree tree;

    /**
     * Creates new form JaltaTor
     */
    public JaltaTor() {
        // These fonts and colours are static, so every new JaltaTor resets them for all instances,
        // and the renderer reads them on every paint.
        boldFont = new Font("Tahoma", Font.BOLD, 11);               // NOI18N
        italicFont = new Font("Tahoma", Font.ITALIC, 11);             // NOI18N
        normalFont = new Font("Tahoma", Font.PLAIN, 11);
        normalColor = Color.BLACK;
        softColor = new Color(102, 102, 102);
        initComponents();
    }

    /**
     * Init the JaltaTor
     *
     * @param root The root node to use
     * @param listener Interface to use in order to be notified.
     */
    public void init(JaltaTorNode root, JaltaTorEventListener listener) {
        // The model wraps the given root. Each call with a non-null listener adds another
        // selection and mouse listener, so a second call notifies the listener twice.
        JaltaTorModel model = new JaltaTorModel(root);
        tree.setModel(model);
        if (listener != null) {
            this.listener = new InternalSelectionListener(listener);
            tree.addTreeSelectionListener(this.listener);
            tree.addMouseListener(new InternalMouseListener(this, listener));
        }
    }

    /**
     * Refresh the JaltaTor
     */
    public void refresh() {
        ((JaltaTorModel) tree.getModel()).refresh();
    }
    
    /**
     * Select an organisation item.
     * @param node The item to select.
     */
    public void select(JaltaTorNode node) {
        // The path runs from the root down to the node. It is expanded before being selected and
        // scrolled to, so the node can be shown.
        TreePath path = new TreePath(node.getPath());
        tree.expandPath(path);
        tree.setSelectionPath(path);
        tree.scrollPathToVisible(path);
    }

    /**
     * Expand the organization tree from a row number.
     * @param row The row from which to expand.
     */
    public void select(int row) {
        // Despite the name, this only expands the row and leaves the selection unchanged.
        tree.expandRow(row);
    }
    
    /**
     * Get the selected node.
     * @return null : no selection<br/>JaltaTorNode : the selected node
     */
    public JaltaTorNode getSelectedNode() {
        JaltaTorNode result = null;
        // With nothing selected the selection path is null, so it is read only when a selection
        // exists.
        if (tree.getSelectionCount() > 0) {
            result = (JaltaTorNode) tree.getSelectionPath().getLastPathComponent();
        }
        return result;
    }

    /**
     * Selection listener of the JTree
     */
    private class InternalSelectionListener implements TreeSelectionListener {

        /**
         * Selection listener
         */
        private JaltaTorEventListener listener;

        /**
         * Default constructor
         *
         * @param listener The listener to notify
         */
        public InternalSelectionListener(JaltaTorEventListener listener) {
            this.listener = listener;
        }

        /**
         * Event when a selection occurs
         *
         * @param e Selection event
         */
        @Override
        public void valueChanged(TreeSelectionEvent e) {
            // The lead path is null when the selection is cleared, and the listener then receives
            // a null node.
            TreePath path = e.getNewLeadSelectionPath();
            listener.selectionChanged(path == null ? null : (JaltaTorNode) path.getLastPathComponent(), e);
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        scrollPane = new javax.swing.JScrollPane();
        tree = new javax.swing.JTree();

        tree.setCellRenderer(new JaltaTorRenderer());
        scrollPane.setViewportView(tree);

        GroupLayout layout = new javax.swing.GroupLayout(this);
        setLayout(layout);
        // The panel prefers 400 by 300 and lets the scroll pane grow without limit.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE));
    }

    /**
     * Renderer for the organization tree.
     */
    private class JaltaTorRenderer extends DefaultTreeCellRenderer {

        @Override
        public Component getTreeCellRendererComponent(JTree pTree, Object pValue, boolean pSel,
                boolean pExpanded, boolean pLeaf, int pRow, boolean pHasFocus) {
            // The default renderer returns itself, so the cast to this class holds.
            JaltaTorRenderer result = (JaltaTorRenderer) super.getTreeCellRendererComponent(tree, pValue, pSel, pExpanded, pLeaf, pRow, pHasFocus);
            // Values that are not JaltaTorNodeItf keep the default look.
            if (pValue instanceof JaltaTorNodeItf) {
                JaltaTorNodeItf node = (JaltaTorNodeItf) pValue;
                Font f = node.getFont();
                // One renderer component paints every cell, so the font and colour are always set
                // here. Without this, a custom font from one cell would carry over to the next.
                if (f != null) {
                    result.setFont(f);
                } else {
                    result.setFont(normalFont);
                }
                Color c = node.getColor();
                if (c != null) {
                    result.setForeground(c);
                } else {
                    result.setForeground(normalColor);
                }
                ImageIcon i = node.getIcon();
                // A null icon keeps the default leaf or folder icon chosen by the superclass.
                if (i != null) {
                    result.setIcon(i);
                }
            }


            return result;
        }
    }
}
