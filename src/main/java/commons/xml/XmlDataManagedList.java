package commons.xml;

import commons.LoggerItf;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Classe de gestion d'objets Xml utilisés dans des listes gérées 
 * de façon individuelle.
 */
public abstract class XmlDataManagedList extends XmlData {

	/** contenu de l'objet lui-même */
	private List<XmlData> content = new ArrayList<XmlData>();

	/** 
	 * Constructeur réservé aux descendants 
	 */
	public XmlDataManagedList(LoggerItf log) {
		super(log);
		// This runs inside the superclass constructor chain, so subclass field initializers have
		// not run yet when registerChilds executes.
		registerChilds();
	}
	/** 
	 * Constructeur réservé aux descendants 
	 */
	public XmlDataManagedList(LoggerItf log, Document domDocument, Element element) {
		super(log,domDocument,element);
		registerChilds();
	}
	

	/** procédures qui assure l'enregistrer des fils déclarés 
	 * (via addChild) */
	protected abstract void registerChilds();
	
	/** ajouter un fils !! à utiliser pour gérer en
	 * interne la liste des enfants. */
	protected void addChild(XmlData child) {
		content.add(child);
		// Before XML initialization, the child is only registered. setXmlContent later binds it.
		if ( isXmlInit() ) {
			initXmlChild(child);
		}
	}	

	/** 
	 * recharger le contenu d'une liste non constructible
	 */
	public void setXmlContent(Document domDocument, Element element) {
		super.setXmlContent(domDocument, element);
		log.debug("Chargement noeud 'managé' ["+getTag()+"]");

		// chargement des fils managés
		int len = content.size();
		for (int i = 0; i < len; i++) {
			XmlData data = content.get(i);
			// Children are matched to elements by their own tag. Children with no matching element
			// go through initXmlChild instead of being loaded.
			Element e = findChild(data.getTag());
			if ( e != null ) {
				data.setXmlContent(domDocument,e);
			} else {
				initXmlChild(data);
			}
		}
	}
	

	// ******************* implémentation fonctions d'affichage ************************

	/** retourner l'objet fils en fonction de l'index donné */
	public XmlData getDisplayChildAt(int index) {
		return content.get(index);
	}

	public int getDisplayChildCount() {
		// A call made from XmlData's constructor runs before this field is assigned and would
		// otherwise see null.
		if ( content != null ) {
			return content.size();
		} else {
			return 0;
		}			
	}
	
}
