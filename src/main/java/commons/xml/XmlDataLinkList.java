package commons.xml;

import commons.LoggerItf;

import java.util.Iterator;

/**
 * Classe de gestion d'objets Xml utilisés dans des listes. La liste
 * n'existe pas en tant qu'element Xml et n'est donc pas persistée.
 */
public class XmlDataLinkList<DATA extends XmlData> extends XmlDataList {

	public XmlDataLinkList(LoggerItf log) {
		super(log);
	}

	protected void add(DATA item) {
		content.add(item);
	}

	/** retourne l'objet fils en fonction de l'index donné */
	@SuppressWarnings("unchecked")
	public DATA getDisplayChildAt(int index) {
		return (DATA) content.get(index);
	}

	public int getDisplayChildCount() {
		return content.size();
	}

	public Iterator<DATA> iterator() {
		return content.iterator();
	}

}
