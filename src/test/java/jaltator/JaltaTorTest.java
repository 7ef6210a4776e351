/*
 * Tests for a JaltaTor tree component. Each test builds a root, branch and leaf chain and installs
 * a listener that records selection and popup callbacks as strings in events. Each test then
 * checks rendering, selection, right-click handling and refresh through the component's inner
 * JTree. The component work runs inside edt, and init must come before the tree is queried because
 * it wires the nodes and lays the component out.
 */
package jaltator;

import static commons.TestApp.all;
import static commons.TestApp.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class JaltaTorTest {

	private List<String> events = new ArrayList<String>();
	private JaltaTorNode root = new JaltaTorNode("root", null, null, null);
	private JaltaTorNode branch = new JaltaTorNode("branch", null, null, null);
	private JaltaTorNode leaf = new JaltaTorNode("leaf", null, null, null);
	private JaltaTor jaltaTor = new JaltaTor();
	/**
	 * This is the first JTree found inside the component; the tests assume there is one.
	 */
	private JTree tree = all(jaltaTor, JTree.class).get(0);

	/**
	 * The 300x300 size and doLayout give rows real bounds, which the mouse test needs to aim its
	 * clicks.
	 */
	private void init() {
		root.add(branch);
		branch.add(leaf);
		jaltaTor.init(root, new JaltaTorEventListener() {
			public void selectionChanged(JaltaTorNode node, TreeSelectionEvent e) {
				events.add("selection " + node);
			}

			public void showPopup(JaltaTorNode node, MouseEvent me) {
				events.add("popup " + node);
			}
		});
		jaltaTor.setSize(300, 300);
		jaltaTor.doLayout();
	}

	@Test
	public void nodesAreDrawnWithTheirOwnLookOrTheDefaults() throws Exception {
		Font font = new Font("Serif", Font.ITALIC, 20);
		ImageIcon icon = new ImageIcon();
		JaltaTorNode styled = new JaltaTorNode("styled", font, Color.RED, icon);
		edt(() -> {
			init();
			// The styled node is not in the tree; its own font, color and icon must still reach
			// the label.
			JLabel cell = (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, styled, false, false, true, 0, false);
			assertEquals(font, cell.getFont());
			assertEquals(Color.RED, cell.getForeground());
			assertSame(icon, cell.getIcon());
			// The leaf was built with null font, color and icon, so the renderer falls back to the
			// component's defaults.
			cell = (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, leaf, false, false, true, 0, false);
			assertEquals(JaltaTor.normalFont, cell.getFont());
			assertEquals(JaltaTor.normalColor, cell.getForeground());
		});
	}

	@Test
	public void selectShowsADeepNodeAndTellsTheListener() throws Exception {
		edt(() -> {
			init();
			assertNull(jaltaTor.getSelectedNode());
			jaltaTor.select(leaf);
			assertSame(leaf, jaltaTor.getSelectedNode());
			assertTrue(tree.isExpanded(new TreePath(branch.getPath())));
			// After the branch expands, the rows are root 0, branch 1 and leaf 2.
			assertEquals(2, tree.getSelectionRows()[0]);
			// Clearing the selection still calls the listener, which records a null node as
			// "selection null".
			tree.clearSelection();
		});
		assertEquals(List.of("selection leaf", "selection null"), events);
	}

	@Test
	public void rightClickOnANodeSelectsItAndAsksForItsPopup() throws Exception {
		edt(() -> {
			init();
			Rectangle r = tree.getRowBounds(1);
			// A popup-trigger release inside row 1, which holds the branch.
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, 0, 0, r.x + 2, r.y + 2, 1, true, MouseEvent.BUTTON3));
			// A release at y=290 is below every row; the expected events show it adds neither a
			// selection nor a popup.
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, 0, 0, r.x + 2, 290, 1, true, MouseEvent.BUTTON3));
			assertSame(branch, jaltaTor.getSelectedNode());
		});
		assertEquals(List.of("selection branch", "popup branch"), events);
	}

	@Test
	public void selectRowExpandsItAndRefreshShowsNewNodes() throws Exception {
		edt(() -> {
			init();
			// Only root and the collapsed branch are visible at first.
			assertEquals(2, tree.getRowCount());
			jaltaTor.select(1);
			// Selecting row 1 expands the branch, so the leaf adds a third row.
			assertEquals(3, tree.getRowCount());
			JaltaTorNode added = new JaltaTorNode("new", null, null, null);
			root.add(added);
			jaltaTor.refresh();
			// The new node is added to root after the branch, so refresh must place it on the last
			// row.
			assertSame(added, tree.getPathForRow(tree.getRowCount() - 1).getLastPathComponent());
		});
	}
}
