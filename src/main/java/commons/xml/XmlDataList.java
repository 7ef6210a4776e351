package commons.xml;

import commons.LoggerItf;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Classe de gestion d'objets Xml utilisés dans des listes.
 */
public abstract class XmlDataList<DATA extends XmlData> extends XmlData {

	/** contenu de l'objet lui-même */
	protected List<DATA> content = new ArrayList<DATA>();

	/** 
	 * Constructeur réservé aux descendants 
	 */
	public XmlDataList(LoggerItf log) {
		super(log);
	}

	/** 
	 * recharger le contenu d'une liste non constructible
	 */
	public void setXmlContent(Document domDocument, Element element) {
		super.setXmlContent(domDocument, element);
		log.debug("Chargement contenu de la liste ["+getTag()+"]");

		// chargement de tout ce qui est tag type tagContent
		// et vidage après coups de l'existant...
		NodeList lst = element.getChildNodes();
		// Reloading replaces the previous children rather than appending to them.
		content.clear();
		int len = lst.getLength();
		for (int i = 0; i < len; i++) {
			Node n = lst.item(i);
			// Only nodes named after the content tag become children. Text, comments and other
			// tags are ignored.
			if ( n.getNodeName().equals( getTagContent() ) ) {
				@SuppressWarnings("unchecked")
				DATA child = (DATA)createChild( getTagContent() );
				child.setXmlContent(domDocument, (Element)n);
				content.add(child);
			}
		}

	}

	/** retourner le tag utilisé à la construction d'un fils */
	protected final String getTagContent() {
		return xmlDesc.tagContent;
	}

	// ******************* implémentation fonctions d'affichage ************************

	/** retourner l'objet fils en fonction de l'index donné */
	public DATA getDisplayChildAt(int index) {
		return content.get(index);
	}

	public int getDisplayChildCount() {
		return content.size();
	}

	/* ********** tools *********** */

	/** retourne un itérateur sur le contenu de la liste */
	public Iterator<DATA> iterator() {
		return content.iterator();
	}

	/** recherche du premier enfant satisfaisant un nom 'name' lu sur un attribut 'attName' donné */
	public DATA search(String value, String attName) {
		Iterator<DATA> iter = iterator();
		DATA result = null;
		// Stops at the first match. A null value throws, and an absent attribute never matches.
		while (result==null && iter.hasNext()) {
			DATA data = iter.next();
			if ( value.equals(data.getAttribute(attName)) ) {
				result=data;
			}
		}
		return result;
	}

	// *****************************************
	// *****************************************

	/** 
	 * createChild est une méthode de fabrique utilise par le moteur generic
	 * pour instancier la bonne classe en fonction de la description attribuée à 
	 * chaque objet lors de son initialisation. En cas d'erreur de configuration, 
	 * une fenêtre modale bloquante s'affiche et on avorte tout!
	 */
	@SuppressWarnings("unchecked")
	private DATA createChild() {
		DATA result=null;
		// The list must declare exactly one child class. Otherwise a dialog is shown and null is
		// returned.
		if ( xmlDesc.childsTag != null && xmlDesc.childsTag.length == 1 ) {
			// fabrication
			try {
				Constructor ct = xmlDesc.childsClass[0].getConstructor(LoggerItf.class);
				// The child class needs a public constructor taking a single LoggerItf.
				result = (DATA) ct.newInstance(log);

				initXmlChild(result);

			} catch (Exception e) {
				JOptionPane.showMessageDialog(null,"Erreur interne !!\n\n"+e
									+"\n\nInstanciation impossible de la classe "+xmlDesc.childsClass[0].getName()+" !");
				e.printStackTrace();
				// After the dialog, the failure is rethrown unchecked so construction aborts.
				throw new RuntimeException("Erreur interne !!\n\nInstanciation impossible de la classe "+xmlDesc.childsClass[0].getName()+" !");
			}
		} else {
			JOptionPane.showMessageDialog(null,"Erreur interne ! - Un seul fils possible doit être déclaré pour "+getClass().getName());
		}
		return result;
	}

	/** création d'un enfant et attache à la liste en dernière position */
	public DATA createChildInList() {
		DATA result = createChild();
		if ( result != null ) {
			content.add(result);
		}
		return result;
	}

	/* ************************* manupulation ordre applicatif et document xml ************************** */

	/** retire puis rattache les éléments fils du document Xml
	 * mais ne redistribue pas la liste "content" */
	protected void reorderXmlChildren() {
		NodeList lst = getElement().getChildNodes();
		int len = lst.getLength();
		Node[] nodes = new Node[len];
		int i;
		for (i = 0; i < len; i++) {
			// The NodeList is live and shrinks on each removeChild, so index 0 always holds the
			// next remaining node.
			nodes[i] = lst.item(0);
			getElement().removeChild(nodes[i]);
		}
		for (i = 0; i < len; i++) {
			getElement().appendChild(nodes[i]);
		}
	}

	/** insère l'élément du document Xml de 'child' à la position index
	 * mais ne redistribue pas la liste "content" 
	 * 'child' doit être initialisé.
	 */
	public void insertChildAtIndex(DATA child, int index) {
		child.resetDomParent(null);
		// recherche du index-ième élément de contenu du document (les autres noeuds sont sautés)
		NodeList lst = getElement().getChildNodes();
		Node next = null;
		int found = 0;
		// Only nodes with the content tag are counted. For example, index 2 lands before the third
		// such element. If the index is past the last one, the element is appended at the end.
		for (int i = 0; i < lst.getLength() && next == null; i++) {
			Node n = lst.item(i);
			if ( n.getNodeName().equals(getTagContent()) ) {
				if ( found == index ) {
					next = n;
				}
				found++;
			}
		}
		if ( next != null ) {
			getElement().insertBefore(child.getElement(), next);
		} else {
			getElement().appendChild(child.getElement());
		}
	}

	/**
	 * création d'un enfant et attache à la liste en position index 
	 * - le 1er est à l'index 0. 
	 * - il attache l'élément à la cible.
	 */
	public DATA createChildInListAtIndex(int index) {
		DATA result = createChild();
		if ( result != null ) {
			// The list is updated before the DOM. An index above content.size() throws here,
			// before the document is touched.
			content.add(index, result);				
			insertChildAtIndex(result, index);
		}
		return result;
	}		

	/** création d'un enfant et attache à la liste en position juste avant l'élément target */
	public DATA createChildInListBefore(DATA ref) throws XmlDataException {
		DATA result=null;
		int len = content.size();
		if ( len == 0 ) {
			// liste vide
			throw new XmlDataException(log,"Insertion par rapport à un élément dans une liste vide impossible !",LoggerItf.Level.error);
		}
		// If ref is not in the list, nothing is created and null is returned.
		for (int i=0;i<len; i++) {
			if ( ref == content.get(i) ) {
				result = createChildInListAtIndex(i);
				// Exits the loop after the first identical reference. Matching is by identity, not
				// equals.
				i=len;
			}
		}
		return result;
	}

	/**
	 * Insère un élément après l' 'item' donné en référence. 
	 * Si l'item n'est pas trouvé, rien n'est inséré et null est retourné.
	 * @throws XmlDataException si la liste est vide
	 */
	public DATA createChildInListAfter(DATA ref) throws XmlDataException {
		DATA result=null;
		int len = content.size();
		if ( len == 0 ) {
			// liste vide
			throw new XmlDataException(log,"Insertion par rapport à un élément dans une liste vide impossible !",LoggerItf.Level.error);
		}
		for (int i=0;i<len; i++) {
			if ( ref == content.get(i) ) {
				// When ref is the last element, the new child is appended instead of being
				// inserted at an index.
				if ( i<len-1 ) {
					result = createChildInListAtIndex(i+1);		
				} else {
					result = createChildInList();		
				}
			}
		}
		return result;
	}

	/** supprimer un objet fils. */
	public void remove(XmlData item) {
		super.remove(item);
		content.remove(item);
	}
}
