package commons.xml;

import java.util.HashMap;

public class XmlGenericEngine {
	
	private static XmlGenericEngine singleton = new XmlGenericEngine();
	
	public static XmlGenericEngine get() {
		return singleton;
	}
	
	
	public class XmlClassDesc {
		Class cl;
		String tagName;
		String displayName;
		String[] longAtts;
		String[] childsTag = null;
		Class[] childsClass = null;
		String tagContent = null;
		Class treeView = null;
		String icon;
		public Class getTreeView() {
			return treeView;
		}
		public String getIcon() {return icon;}
	}

	private HashMap<Class, XmlClassDesc> classes = new HashMap<Class, XmlClassDesc>();

	/**
	 * <pre>
	 * Enregistrement d'une classe XMLDATA pour la sauvegarde XML
	 * 
	 * @param cl : classe à enregistrer
	 * @param tagName : tag xml
	 * @param displayName : nom par défaut de l'objet
	 * @param longatts : attributs de longstring
	 * </pre>
	 */
	public void register(Class cl, String tagName, String displayName, String...longatts) {
		XmlClassDesc desc = new XmlClassDesc();
		desc.tagName = tagName;
		desc.displayName = displayName;
		desc.longAtts = longatts;
		classes.put(cl, desc);
	}

	/**
	 * <pre>
	 * Enregistrement des classes filles d'un objet XMLDATA
	 * 
	 * @param cl : classe XMLDATA parente
	 * @param childsTag : tags xml des classes filles
	 * @param childsClass : classes filles
	 * </pre>
	 */
	public void registerChilds(Class cl, String[] childsTag, Class ...childsClass) {
		XmlClassDesc desc = getDesc(cl);
		desc.childsClass = childsClass;
		desc.childsTag = childsTag;
	}	

	/**
	 * <pre>
	 * Enregistrement d'un objet de type liste sans attribut et contenant des objets identique 
	 * 
	 * @param cl : classe liste à enregistrer
	 * @param tagContent : tag xml des objets contenu dans la liste
	 * @param childClass : classe des objets contenu dans la liste
	 * </pre>
	 */
	public void registerListContent(Class cl, String tagContent, Class childClass) {
		XmlClassDesc desc = getDesc(cl);
		desc.cl = cl;
		desc.tagContent = tagContent;
		desc.childsClass = new Class[1];
		desc.childsClass[0] = childClass;
		desc.childsTag = new String[1];
		desc.childsTag[0] = tagContent;
	}
	
	/**
	 * Register an icon name for the node view
	 * @param cl registered class
	 * @param icon icon name
	 */
	public void registerGuiDesc(Class cl, String icon) {
		XmlClassDesc desc = getDesc(cl);
		desc.icon = icon;
	}
	
	/**
	 * Register class used for tree node view
	 * @param cl registered class
	 * @param treeView tree node view class
	 */
	public void registerGuiDesc(Class cl, Class treeView) {
		XmlClassDesc desc = getDesc(cl);
		desc.treeView = treeView;
	}
	

	public XmlClassDesc getDesc(Class cl) {
		return classes.get(cl);
	}

}
