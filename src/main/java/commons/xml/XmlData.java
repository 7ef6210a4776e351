package commons.xml;

import commons.LoggerItf;
import commons.ObjectWithLogger;
import commons.tools.DataUtility;

import java.lang.reflect.Constructor;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Classe introduisant des caractéristiques communes aux différentes
 * classes de données de l'application et leur association aux noeuds XML.
 */
public abstract class XmlData extends ObjectWithLogger {

	/** chaine utilisée comme nom de Propriété du userData sur le Node associé */

	protected static final String USER_DATA_PROP = "xmldata";

	/** document dom contenant l'élément associé */
	private Document domDocument = null;
	
	/** instance de l'élément Dom associé à cet objet */
	private Element element = null;

	/** description du mapping XML des objets de cette classe */
	protected transient XmlGenericEngine.XmlClassDesc xmlDesc;

	/** map pour accès direct aux attributs longs pré-enregisrés */
	private HashMap<String,String> longAttributes = new HashMap<String,String>();

	/** map pour accès direct aux listes de références */
	private HashMap<String,List> references = new HashMap<String,List>();

	private Object guiView;

	/** 
	 * Constructeur réservé aux descendants 
	 * @throws RuntimeException en cas d'erreur de configuration du XmlGenericEngine (DEV)
	 */
	protected XmlData(LoggerItf log) {
		super(log);
		initXmlDesc();
	}

	/** 
	 * Constructeur réservé aux descendants 
	 * @throws RuntimeException en cas d'erreur de configuration du XmlGenericEngine (DEV)
	 */
	protected XmlData(LoggerItf log, Document domDocument, Element element) {
		super(log);
		initXmlDesc();
		setXmlContent(domDocument, element);
	}

	/**
	 * Initialiser la description de mapping XML de la classe en cours.
	 * Si la classe en cours n'est pas déclarée dans le XmlGenericEngine, on avorte tout !!!
	 * @throws RuntimeException en cas d'erreur de configuration du XmlGenericEngine (DEV)
	 */
	private void initXmlDesc() {
		xmlDesc = XmlGenericEngine.get().getDesc(getClass());
		if ( xmlDesc == null ) {
			JOptionPane.showMessageDialog(null,"Erreur interne !!\n\n"
				+"Erreur de configuration du XmlGenericEngine pour la classe "+getClass().getName()+" !");
			throw new RuntimeException("Erreur de configuration XmlGenericEngine sur "+getClass().getName());
		}

	}

	protected void resetDomParent(Element newParent) {
		if (element != null && element.getParentNode() != null) {
			element.getParentNode().removeChild(element);
		}
		if (newParent != null) {
			newParent.appendChild(element);
		}
	}

	protected final String getTag() {
		return xmlDesc.tagName;
	}

	/** indique que l'élément Xml contenu a été effectivement initialisé. */
	protected boolean isXmlInit() {
		if ( element != null ) {
			return true;
		} else {
			return false;
		}
	}

	/** retourne la description associée à rette classe */
	public final XmlGenericEngine.XmlClassDesc getXmlDesc() {
		return xmlDesc;
	}

	/** retourne la liste des noms d'attributs longs à l'associer à ce type d'objet */
	protected final String[] getLongAttributeName() {
		return xmlDesc.longAtts;
	}

	/** createChild est une méthode de fabrique utilise par le moteur generic
	 * pour instancier la bonne classe en fonction de la description attribuée à 
	 * chaque objet lors de son initialisation. En cas d'erreur de configuration, 
	 * une fenêtre modale bloquante s'affiche et on avorte tout! */
	protected final XmlData createChild(String tagname) {
		XmlData result=null;
		if ( xmlDesc.childsTag != null ) {
			int len = xmlDesc.childsTag.length;
			for (int i=0; i<len && result==null; i++) {
				if ( xmlDesc.childsTag[i].equals(tagname) ) {
					// fabrication
					try {
						Constructor ct = xmlDesc.childsClass[i].getConstructor(LoggerItf.class);
						result = (XmlData) ct.newInstance(log);
					} catch (Exception e) {
						JOptionPane.showMessageDialog(null,"Erreur interne !!\n\n"+e
							+"\n\nInstanciation impossible de la classe "+xmlDesc.childsClass[i].getName()+" !");
						e.printStackTrace();
						throw new RuntimeException("Erreur interne !!\n\nInstanciation impossible de la classe "+xmlDesc.childsClass[i].getName()+" !");
					}
				}
			}
		}
		return result;
	}

	/** enchainer sur l'attache de l'élément associé au child après lui avoir créé le
	 * bon élement dom */
	protected void initXmlChild(XmlData child) {
		if ( child.element == null ) {
			child.setXmlContent(domDocument, domDocument.createElement(child.xmlDesc.tagName));
			child.initLongAttribute();
			element.appendChild(child.element);
			child.element.setUserData(USER_DATA_PROP,child,null);
		} else {
			if ( child.element.getParentNode() != element ) {
				JOptionPane.showMessageDialog(null,"Erreur interne !!\n\n"
					+"L'ajout d'un fils suppose un élément non initialisé ! "+getClass().getName()+" !");
				throw new RuntimeException("L'ajout dun fils suppose un élément non initialisé !  "+getClass().getName());
			}
		}
	}

	/** initialiser tous les sous-élément long attribut */
	protected void initLongAttribute() {
		if ( getLongAttributeName() != null ) {
			int len = getLongAttributeName().length; 
			for (int i=0; i<len; i++) {
				Element e = findChild(getLongAttributeName()[i]);
				// si inexistant
				if ( e == null ) {
					e = domDocument.createElement(getLongAttributeName()[i]);
					element.appendChild(e);
				}
				longAttributes.put(getLongAttributeName()[i],e.getTextContent());
			}
		}
	}

	/** retourne l'élément XML particulier */
	protected Element getElement() {
		return element;
	}

	/** retourne le document dom associé. */
	protected Document getDocument() {
		return domDocument;
	}

	/** retourne l'élément parent qu'on suppose de type élément */
	protected Element getParent() {
		return (Element)element.getParentNode();
	}

	/* ************************ xmldata association *************************** */

	/**
	 * la méthode est protégée au niveau hiérarchie des classes pour forcer
	 * à conserver le point d'entrée unique chargement construction qui assure
	 * la cohérence et parmet les manipulations depuis le document racine.
	 */
	protected void setXmlContent(Document domDocument, Element element) {
		log.debug("Chargement noeud ["+getTag()+"]");

		this.domDocument = domDocument;
		this.element = element;
		if ( element.getUserData(USER_DATA_PROP) != null ) {
			log.warn("Redefinition of user data on ["+element.getTagName()+"]");
		}
		this.element.setUserData(USER_DATA_PROP,this,null);

		// initialisation des long attributes, pour chaque long att on recherche le noeud
		// et on initialise la valeur. 
		if ( getLongAttributeName() != null ) {
			int len = getLongAttributeName().length; 
			for (int i=0; i<len; i++) {
				Element e = findChild(getLongAttributeName()[i]);
				// si inexistant
				if ( e == null ) {
					log.warn("noeud fils ["+getLongAttributeName()[i]+"] absent du noeud "+getDataType()+", Création automatique de l'attribut long");
					e = domDocument.createElement(getLongAttributeName()[i]);
					element.appendChild(e);
				}
				longAttributes.put(getLongAttributeName()[i],e.getTextContent());
			}
		}
	}

	/** recherche la bonne instance Element du document dom associé par rapport à son nom */
	protected Element findChild(String name) {
		Element result = null;
		NodeList list = element.getChildNodes();
		int len = list.getLength();
		for (int i=0; i<len && result == null; i++ ) {
			Node n = list.item(i);
			if ( n.getNodeName().equals(name) ) {
				result = (Element)n;
			}
		}
		return result;
	}
	
	/* ************************ methodes d'implémentation pour l'affichage *********************************** */

	/** retourne le nom d'affichage pour le noeud (fonction de la condition display name) */
	public String getDisplayName() {
		return xmlDesc.displayName;
	}

	/** retourne le nombre d'objets fils contenus pour affichage */
	public abstract int getDisplayChildCount(); 

	/** retourne l'objet fils en fonction de l'index donné pour affichage */
	public abstract XmlData getDisplayChildAt(int index);

	public XmlData getDisplayChildByName(String name) {
		int len = getDisplayChildCount();
		for (int i=0; i<len; i++) {
			XmlData item = getDisplayChildAt(i);
			if ( name.equals(item.getDisplayName()) ) return item;
		}
		return null;
	}

	/** conserve l'objet graphique associé à cet objet de données. Sert à
	 * rappeler simplement la bonne fenêtre */
	public void setView(Object view) {
		guiView = view;
	}

	/** retourne l'objet graphique associé */
	public Object getView() {
		return guiView;
	}

	/* ************************ generic getter and setter *************************** */

	/** retourne le nom de l'élément */
	public String getDataType() {
		return element.getNodeName();
	}

	/** retourne la valeur d'un attribut sous la forme d'une chaine directement */
	public String getAttribute(String attName) {
		if ( element.getAttributeNode(attName) == null ) {
			log.debug("attribut "+attName+" non existant sur "+getDataType()+", valeur vide utilisée");
		}
		return element.getAttribute(attName);
	}

	/** retourne la valeur de l'attribut traduit en integer */
	public int getAttributeAsInt(String attName) {
		String strVal = getAttribute(attName);
		if ( strVal==null || strVal.length()==0 ) strVal="0"; 
		int val;
		try {
			val = Integer.parseInt(strVal);
		} catch (NumberFormatException e) {
			log.warn("Format invalide pour l'attribut "+attName,e);
			val = 0;
		}
		return val;
	}

	/** retourne la valeur de l'attribut traduit en double */
	public double getAttributeAsDouble(String attName) {
		String strVal = getAttribute(attName);
		if ( strVal==null || strVal.length()==0 ) strVal = "0";
		double val;
		try {
			val = Double.parseDouble(strVal);
		} catch (NumberFormatException e) {
			log.warn("Format invalide (double attendu) pour l'attribut "+attName,e);
			val = 0.0;
		}
		return val;
	}

	/** retourne la valeur booleenne del'attribut traduit en boolean */
	public boolean getAttributeAsBool(String attName) {
		if ( "true".equalsIgnoreCase(getAttribute(attName)) ) return true;
		if ( "1".equals(getAttribute(attName)) ) return true;
		return false;
	}

	/** retourne la valeur date de l'attribut traduit en Date */
	public Date getAttributeAsDate(String attName) {
		String val = getAttribute(attName);
		try {
			return DataUtility.parseDate(val);
		} catch (ParseException e) {
			log.warn("Format invalide (date attendue) pour l'attribut "+attName,e);
			return null;
		}
	}

	/** positionne la valeur d'un attribut */
	public void setAttribute(String attName, String value) {
		if ( element.getAttributeNode(attName) == null ) {
			log.debug("attribut "+attName+" non existant sur "+getDataType()+", création automatique");
		}
		element.setAttribute(attName, value);
	}

	public void setAttribute(String attName, int value) {
		setAttribute(attName, value+"");
	}

	public void setAttribute(String attName, boolean value) {
		setAttribute(attName, value+"");
	}

	public void setAttribute(String attName, double value) {
		setAttribute(attName, value+"");
	}

	public void setAttribute(String attName, Date value) {
		setAttribute(attName, DataUtility.format(value));
	}

	/** retourne la valeur d'un long attribut (sous-element)
	 * en cas d'absence du sous element, un avertissement est loggé et
	 * du oup la chaine retournée est vide. */
	public String getLongAttribute(String attName) {
		String result = longAttributes.get(attName);
		if ( result == null ) {
			log.warn("noeud fils ["+attName+"] inexistant sur le noeud "+getDataType());
			result = "";
		} 
		return result;
	}

	/** assigner un long attribut, mettre à jour le .xml 
	 *	et les données du cache longAttributes */
	public void setLongAttribute(String attName, String value) {
		String result = longAttributes.get(attName);
		if ( result == null ) {
			log.error("noeud fils ["+attName+"] inexistant sur le noeud "+getDataType());
		} else {
			Element e = findChild(attName);
			e.setTextContent(value);
			longAttributes.put(attName,value);
		}
	}

	/** retourne la liste des noms référencés sous l'attribut XML <attName> */
	public List<String> getReferenceList(String attName) {
		List<String> result = references.get(attName);
		if ( result == null ) {
			result = new ArrayList<String>();
			references.put(attName,result);
			NodeList list = element.getChildNodes();
			int len = list.getLength();
			for (int i=0; i<len; i++) {
				Node n = list.item(i);
				if ( n.getNodeName().equals(attName) ) {
					String val = ((Element)n).getAttribute("name");
					result.add(val);
				}
			}
		}
		return result;
	}

	/** vider le cache des références pour le seul nom demandé */
	public void clearReferenceList(String attName) {
		references.remove(attName);
	}
	
	/**
	 * Ajouter une référence ver un autre objet.
	 * @param attName type d'attribut
	 * @param value nom de l'objet cible
	 */
	public void addReference(String attName, String value) {
		List<String> l = getReferenceList(attName);
		Element e = domDocument.createElement(attName);
		e.setAttribute("name", value);
		element.appendChild(e);
		l.add(value);
	}

	/** supprimer un items et toutes les ressources associées */
	public void remove(XmlData item) {
		System.out.println("Suppression noeud"+item.getDisplayName()+" sur "+getClass().getSimpleName());
		element.removeChild(item.element);
	}
	
	/**
	 * Supprimer de l'objet référencé inverse la référence correspondante.
	 * @param attName type d'attribut
	 * @param value nom de l'objet cible
	 */
	public void removeReference(String attName, String value) {
		System.out.println("Suppression reference att "+getClass().getName()+"@"+attName+" vers "+value);
		NodeList list = element.getChildNodes();
		int len = list.getLength();
		for (int i=0; i<len; i++) {
			Node n = list.item(i);
			if ( n.getNodeName().equals(attName) && 
				value.equals(((Element)n).getAttribute("name")) ) {
				element.removeChild(n);
				references.remove(attName);
				clearReferenceList(attName);
				i=len;
			}
		}
	}

	/**
	 * Renommer une référence donnée sur l'objet courant en mettant à jour
	 * les attributs des objets en références quand besoin.
	 * @param attName type d'attribut
	 * @param oldvalue ancien nom (clé)
	 * @param newvalue nouveau nom
	 */
	public void renameReference(String attName, String oldvalue, String newvalue) {
		System.out.println("Renommage reference att "+getClass().getName()+"@"+attName+" de "+oldvalue+" vers "+newvalue);
		NodeList list = element.getChildNodes();
		int len = list.getLength();
		for (int i=0; i<len; i++) {
			Node n = list.item(i);
			if ( n.getNodeName().equals(attName) && 
				oldvalue.equals(((Element)n).getAttribute("name")) ) {
				// mis à jour du bon noeud
				((Element)n).setAttribute("name",newvalue);
				// forcer toutes les références pour forcer la reconstruction de chaque liste
				clearReferenceList(attName);				
				i=len;
			}
		}
	}

	/** vider les caches pour recalcule des relations associations */
	public void clearCache() {
		// à surcharger en fonction des associations voulues.
		// ex: getAssociation("project").clearCache();
	}

	/** retourner l'objet associé sur base du nom d'attribut déclaré reférencé */
	public XmlData getAssociation(String attName) {
		// à surcharger en fonction des associations voulues.
		log.warn("Accès à l'association "+attName+" non définie sur "+getClass().getSimpleName());
		return null;
	}

	public boolean containReferenceTo(String attName, String attValue) {
		boolean result = false;
		List<String> l = getReferenceList(attName);
		int len = l.size();
		int i=0;
		while ( i<len && result == false ) {
			result = attValue.equals(l.get(i));
			i++;
		}
		return result;
	}

	/** retourner un enfant type tagname */
	public XmlData getChild(String tagname) {
		Element e = findChild(tagname);
		XmlData result = null;
		if ( e != null ) {
			result = (XmlData)e.getUserData(USER_DATA_PROP);
			if ( result == null ) {
				result = createChild(tagname);
				result.setXmlContent(domDocument,e);
			}
		}
		return result;
	}
	
	/** retourner l'objet principale associé au document dom */
	public XmlData getRootData() {
		return (XmlData) getDocument().getDocumentElement().getUserData(USER_DATA_PROP);
	}
	
	/* ************************ construction listes ************************* */
	
	public void buildReferenceList(XmlDataLinkList list, XmlData source, XmlData linkTarget, String attName) {
		NodeList nodes = element.getChildNodes();
		int len = nodes.getLength();
		for ( int i=0; i<len; i++) {
			Node n = nodes.item(i);
			if ( n.getNodeName().equals(attName) ) {
				String val = ((Element)n).getAttribute("name");
				XmlData d = linkTarget.getDisplayChildByName(val);
				if (d==null) {
					log.warn("référence invalide vers "+val+" on reference "+attName+" sur objet de type "+source.getClass().getName());
				} else {
					list.add(d);
				}
			}
		}		
	}

	public void buildListUponSearchOnAtt(XmlDataLinkList list, XmlData source, String attName, String attValue) {
		int len = source.getDisplayChildCount();
		for (int i=0; i<len; i++) {
			if ( attValue.equals(source.getDisplayChildAt(i).getAttribute(attName)) ) {
				list.add(source.getDisplayChildAt(i));
			}
		}
	}

	public void buildListUponSearchOnLongAtt(XmlDataLinkList list, XmlData source, String attName, String attValue) {
		int len = source.getDisplayChildCount();
		for (int i=0; i<len; i++) {
			if ( attValue.equals(source.getDisplayChildAt(i).getLongAttribute(attName)) ) {
				list.add(source.getDisplayChildAt(i));
			}
		}
	}
	
	public void buildListUponSearchOnReference(XmlDataLinkList list, XmlData source, String attName, String attValue) {
		int len = source.getDisplayChildCount();
		for (int i=0; i<len; i++) {
			if ( source.getDisplayChildAt(i).containReferenceTo(attName, attValue) ) {
				list.add(source.getDisplayChildAt(i));
			}
		}
	}

}
