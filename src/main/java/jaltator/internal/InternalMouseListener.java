/*
 * Handles mouse releases on a JaltaTor tree: a right-button release over a node selects that node
 * and asks the event listener for its popup, passing the mouse event.
 */
package jaltator.internal;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import jaltator.JaltaTor;
import jaltator.JaltaTorEventListener;
import jaltator.JaltaTorNode;

/**
 * Mouse listener of the JaltaTor tree: a right-click on a node selects it and asks for its popup.
 */
public class InternalMouseListener extends MouseAdapter {

    private JaltaTor jaltaTor;
    private JaltaTorEventListener listener;

    public InternalMouseListener(JaltaTor jaltaTor, JaltaTorEventListener listener) {
        this.jaltaTor = jaltaTor;
        this.listener = listener;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        TreePath path = ((JTree) e.getSource()).getPathForLocation(e.getX(), e.getY());
        // The path is null when the release is over no row, so clicks on empty space are ignored.
        if (SwingUtilities.isRightMouseButton(e) && path != null) {
            JaltaTorNode node = (JaltaTorNode) path.getLastPathComponent();
            jaltaTor.select(node);
            listener.showPopup(node, e);
        }
    }
}
