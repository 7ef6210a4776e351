/*
 * Adapts an XmlData object to the tree display interface as a base tree node. The constructor
 * registers the node as its data's view, so each data item points back to one node. getChildAt
 * reuses a child's existing view and otherwise builds one by reflection from the view class named
 * in the child's XML description. Child count and display name come straight from the data. Each
 * node shows the same asterisk icon and no popup menu unless a subclass overrides these.
 */
package commons.xml.gui;

import commons.SwingCommonService;
import commons.gui.basics.panels.tree.JTreeDisplayItf;
import commons.xml.XmlData;

import java.lang.reflect.Constructor;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public abstract class XmlDataNode<DATA extends XmlData> implements JTreeDisplayItf {
	
	private DATA data;
	private SwingCommonService service;
	
	public XmlDataNode(SwingCommonService service, DATA data) {
		this.service = service;
		this.data = data;
		// Null data is accepted, but getChildAt, getChildCount and getDisplayName all dereference
		// data and so require it to be non-null.
		if (data!=null) this.data.setView(this);
	}
	
	public DATA data() {return data;}
	public SwingCommonService service() {return service;}
	
	@Override
	public JTreeDisplayItf getChildAt(int i) {
		// A view already set on the child is reused, so repeated calls return the same node
		// instead of building new ones.
		JTreeDisplayItf result = (JTreeDisplayItf)data.getDisplayChildAt(i).getView();
		if (result==null) {
			// Par défaut on essaie d'instancier un objet selon l'enregistrement des classes
			result = createViewForChild(data.getDisplayChildAt(i));
		}
		
		// Reached when the child's description names no tree view class; the error is logged and
		// null is returned.
		if (result==null) {
			service.log().error("XmlDataNode : Erreur de visalisation dans l'arbre, NodeView non prévue pour "+data.getDisplayChildAt(i).getClass().getCanonicalName()
				+" sur le noeud "+this.getClass().getCanonicalName());
		}
		
		return result;
	}

	private JTreeDisplayItf createViewForChild(XmlData data) {
		JTreeDisplayItf result = null;
		if (data.getXmlDesc().getTreeView()!=null) {
			try {
				// getConstructor matches public constructors exactly on (SwingCommonService,
				// runtime class of the child); a constructor declared with a supertype parameter
				// is not found and ends in the catch below.
				Constructor constructor = data.getXmlDesc().getTreeView().getConstructor(SwingCommonService.class, data.getClass());
				// The new node's constructor calls setView on the child, so later getChildAt calls
				// take the reuse path.
				result = (JTreeDisplayItf)constructor.newInstance(service, data);
			} catch (Exception e) {
				// Any reflection failure shows a dialog, prints the stack trace, then aborts with
				// an unchecked exception instead of returning null.
				JOptionPane.showMessageDialog(null, "Erreur interne !!\n\n"+e+ "\n\n"+"Instanciation impossible de la classe "+data.getXmlDesc().getTreeView().getName()+" !");
				e.printStackTrace();
				throw new RuntimeException("Erreur interne !!\n\n"+"Instanciation impossible de la classe "+data.getXmlDesc().getTreeView().getName()+" !");
			}
		}
		return result;
	}
	
	@Override 
	public int getChildCount() {return data.getDisplayChildCount();}
	
	@Override
	public String getDisplayName() {return data.getDisplayName();}

	@Override
	public ImageIcon getIcon() {return service.resLoader().getImage("asterisk.png");}

	@Override
	public JPopupMenu getPopupMenu() {return null;}

	@Override
	public boolean hasIcon() {return true;}



}
