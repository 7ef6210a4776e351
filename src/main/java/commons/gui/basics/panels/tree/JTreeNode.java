package commons.gui.basics.panels.tree;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Swing node implementation using the business data :
 * <ul>
 * <li>keep business data</li>
 * <li>display the node using the business data name</li>
 * </ul>
 */

public class JTreeNode<DATA extends JTreeDisplayItf> extends DefaultMutableTreeNode {

	private DATA data;

	public JTreeNode(DATA data) {
		this.data = data;
		setUserObject(this);
		initChilds();
	}

	public DATA getData() {
		return data;
	}

	private void initChilds() {
		int len = data.getChildCount();
		for (int i = 0; i < len; i++) {
			JTreeNode<DATA> child = new JTreeNode<DATA>((DATA) data.getChildAt(i));
			add(child);
		}
	}

	@Override
	public String toString() {
		return data.getDisplayName();
	}
}
