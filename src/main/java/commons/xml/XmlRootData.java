package commons.xml;

import commons.LoggerItf;

/**
 * Base structure for xml root record, linked to its storage and file
 *
 */
public abstract class XmlRootData<STORAGE extends XmlDataStorage> extends XmlDataManagedList {
	
	private STORAGE storage;
	private String file;

	protected XmlRootData(LoggerItf log) {
		super(log);   
	}
	
	public STORAGE getStorage() {
		return storage;
	}

	protected void setStorage(STORAGE storage) {
		this.storage = storage;
	}

	public String getFile() {
		return file;
	}

	protected void setFile(String file) {
		this.file = file;
	}

	

	/**
	 * Sauvegarde XML de l'arborescence de la campagne
	 */
	public void save() throws XmlDataException {
		storage.save(this, file);
		log.info("Enregistrement "+file+" ok ! ");
	}
	
	
}
