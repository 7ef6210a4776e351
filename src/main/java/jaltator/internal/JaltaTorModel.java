/*
 * Tree model rooted at a JaltaTorNode whose refresh walks every node depth-first, reporting each
 * one's structure as changed.
 */
package jaltator.internal;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import jaltator.JaltaTorNode;

public class JaltaTorModel extends DefaultTreeModel {

    public JaltaTorModel(JaltaTorNode root) {
        super(root);
    }

    public void refresh() {
        this.refreshNode((TreeNode) getRoot());

    }

    public void refreshNode(TreeNode node) {
        // The parent is reported before its children are visited; recursion depth equals tree
        // depth.
        nodeStructureChanged(node);
        int size = getChildCount(node);
        for (int i = 0; i < size; i++) {
            refreshNode((TreeNode) getChild(node, i));
        }
    }
}
