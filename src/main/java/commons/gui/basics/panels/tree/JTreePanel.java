/*
 * Tree view whose nodes carry JTreeDisplayItf data. The constructor casts the JTree model to
 * DefaultTreeModel, installs a renderer that draws each node's own icon, and routes mouse clicks
 * to two abstract handlers depending on whether the clicked node is the current selection.
 * insertNode appends a child through the model so the view is notified. The casts in the listener,
 * the renderer and getSelectedNode expect every node to be a JTreeNode.
 */
package commons.gui.basics.panels.tree;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public abstract class JTreePanel<DATA extends JTreeDisplayItf> extends JTree {

	private DefaultTreeModel model;

	protected abstract void mouseClickOnSelectedNode(JTreeNode<DATA> node, int button, int nbClick, Point point);

	protected abstract void mouseClickOnNotSelectedNode(JTreeNode<DATA> node, int button, int nbClick, Point point);

	public JTreePanel(TreeNode root) {
		super(root);
		// JTree(TreeNode) builds a DefaultTreeModel, so this cast holds for the constructor used
		// here.
		model = (DefaultTreeModel) this.getModel();
		setCellRenderer(new NodeRenderer());
		// Forward clicks on tree nodes to the subclass handlers

		addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				int selRow = JTreePanel.this.getRowForLocation(e.getX(), e.getY());
				// getRowForLocation returns -1 for clicks on empty space, so those clicks are
				// ignored.
				if (selRow >= 0) {
					TreePath selPath = JTreePanel.this.getPathForLocation(e.getX(), e.getY());
					Object targetNode = selPath.getLastPathComponent();
					// Identity comparison with the last selected node decides which handler
					// receives the button, click count and point.
					if (targetNode == JTreePanel.this.getSelectedNode()) {
						mouseClickOnSelectedNode((JTreeNode<DATA>) targetNode, e.getButton(), e.getClickCount(), e.getPoint());
					} else {
						mouseClickOnNotSelectedNode((JTreeNode<DATA>) targetNode, e.getButton(), e.getClickCount(), e.getPoint());
					}
				}
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}
		});
	}

	public JTreeNode<DATA> getSelectedNode() {
		return (JTreeNode<DATA>) getLastSelectedPathComponent();
	}

	public void insertNode(JTreeNode<DATA> selectedNode, DATA node) {
		JTreeNode<DATA> newNode = new JTreeNode<DATA>(node);
		// Inserting at the current child count appends the new node as the last child, and going
		// through the model fires the events that refresh the displayed tree.
		model.insertNodeInto(newNode, selectedNode, selectedNode.getChildCount());
	}

	class NodeRenderer extends DefaultTreeCellRenderer {

		public NodeRenderer() {
			super();
		}

		@Override
		public Component getTreeCellRendererComponent(JTree tree,
				Object value, boolean sel,
				boolean expanded,
				boolean leaf, int row,
				boolean hasFocus) {

			// The superclass call sets the text, colours and default icon; the node's own icon
			// then replaces the default only when hasIcon is true.
			super.getTreeCellRendererComponent(tree,
					value, sel,
					expanded, leaf, row,
					hasFocus);
			JTreeDisplayItf data = ((JTreeNode<DATA>) value).getData();
			if (data.hasIcon()) {
				setIcon(data.getIcon());
			}
			return this;
		}
	}

}
