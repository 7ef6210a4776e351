/*
 * Checks JTreePanel on a small in-memory tree: labels and icons come from the data,
 * getSelectedNode reports the selected row, double clicks reach the handler for selected or
 * not-selected nodes, and insertNode adds a child under a node.
 */
package commons.gui.basics.panels.tree;

import static commons.TestApp.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;

import org.junit.Test;

public class JTreePanelTest {

	/**
	 * Minimal tree data: name, icon and children come straight from the fields, and no popup menu
	 * is offered.
	 */
	static class Data implements JTreeDisplayItf {
		String name;
		ImageIcon icon;
		List<Data> children = new ArrayList<Data>();

		Data(String name, ImageIcon icon, Data... children) {
			this.name = name;
			this.icon = icon;
			this.children.addAll(List.of(children));
		}

		public String getDisplayName() {
			return name;
		}

		public int getChildCount() {
			return children.size();
		}

		public JTreeDisplayItf getChildAt(int i) {
			return children.get(i);
		}

		public boolean hasIcon() {
			return icon != null;
		}

		public ImageIcon getIcon() {
			return icon;
		}

		public JPopupMenu getPopupMenu() {
			return null;
		}
	}

	@Test
	public void treeShowsDataAndSendsClicks() throws Exception {
		ImageIcon icon = new ImageIcon();
		List<String> clicks = new ArrayList<String>();
		edt(() -> {
			JTreeNode<Data> root = new JTreeNode<Data>(new Data("root", null, new Data("a", icon), new Data("b", null)));
			JTreePanel<Data> tree = new JTreePanel<Data>(root) {
				protected void mouseClickOnSelectedNode(JTreeNode<Data> node, int button, int nbClick, Point point) {
					clicks.add("selected " + node + " " + nbClick);
				}

				protected void mouseClickOnNotSelectedNode(JTreeNode<Data> node, int button, int nbClick, Point point) {
					clicks.add("not selected " + node + " " + nbClick);
				}
			};
			// Gives the tree an area for the rows that the synthetic clicks below target.
			tree.setSize(200, 200);
			assertEquals("a", root.getChildAt(0).toString());
			JLabel cell = (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, root.getChildAt(0), false, false, true, 1, false);
			assertSame(icon, cell.getIcon());

			// Row 0 is the root, so row 1 is child a; clicks on rows 1 and 2, each with count 2,
			// are expected to reach a as selected and b as not selected.
			tree.setSelectionRow(1);
			assertSame(root.getChildAt(0), tree.getSelectedNode());
			for (int row = 1; row <= 2; row++) {
				Rectangle r = tree.getRowBounds(row);
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 2, false, MouseEvent.BUTTON1));
			}
			// c goes under the selected node a and becomes its first child in the tree model.
			tree.insertNode(tree.getSelectedNode(), new Data("c", null));
			assertEquals("c", tree.getModel().getChild(root.getChildAt(0), 0).toString());
		});
		assertEquals(List.of("selected a 2", "not selected b 2"), clicks);
	}
}
