package jaltator;

import java.awt.event.MouseEvent;

import javax.swing.event.TreeSelectionEvent;

public interface JaltaTorEventListener {
    
    /**
     * The selection item changed
     * @param node The node selected
     * @param e The selection event
     */
    public void selectionChanged(JaltaTorNode node, TreeSelectionEvent e);
                                      
    /**
     * Show the popup menu 
     * @param node the selection node
     * @param me mouse event 
     */
    public void showPopup(JaltaTorNode node, MouseEvent me);
}
