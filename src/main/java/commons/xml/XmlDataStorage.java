/*
 * Loads and saves XML-backed root data as DOM documents for subclasses that supply an empty
 * template and a fresh root object. load parses a file into a DOM and hands the document and its
 * root element to the data. save writes the data's document back out as ISO-8859-1. loadCampaign
 * creates an empty root, loads into it, then attaches this storage and the file path.
 * createEmptyStorage first writes the subclass's empty content to the file and then loads it the
 * same way.
 */
package commons.xml;

import commons.LoggerItf;
import commons.ObjectWithLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.SAXException;

public abstract class XmlDataStorage<XMLDATA extends XmlRootData> extends ObjectWithLogger {
	
	public XmlDataStorage(LoggerItf log) {
		super(log);
	}

	protected abstract String emptyContent();
	
	protected abstract XMLDATA newEmptyRoot();
	
	/**
	 * Chargement du fichier xml
	 */
	public void load(XMLDATA data, String file) throws XmlDataException {
		DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();
		try {
			// Pas de résolution d'entités ou de DTD externes
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new File(file));
			// The data receives both the whole document and its root element; save later
			// serializes whatever getDocument returns, so the two must stay the same document.
			data.setXmlContent(doc, doc.getDocumentElement());
			log.debug("Root element initialized : "+data.getTag());
		} catch (ParserConfigurationException e) {
			throw new XmlDataException(log, "Echec initialisation parseur DOM", LoggerItf.Level.error, e);
		} catch (SAXException e) {
			throw new XmlDataException(log, "Echec durant le chargement du fichier "+file, LoggerItf.Level.error, e);
		} catch (IOException e) {
			throw new XmlDataException(log, "Erreur accès fichier durant le chargement du fichier "+file, LoggerItf.Level.error, e);
		}
	}

	public void save(XMLDATA rootdata, String file) throws XmlDataException {
		PrintWriter out;
		try {
			// The stream charset here and the encoding declared on the LSOutput below must stay
			// the same, or the XML declaration would not match the written bytes.
			out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.ISO_8859_1));
		} catch (FileNotFoundException e) {
			throw new XmlDataException(log, "Echec accès fichier "+file, LoggerItf.Level.error, e);
		}
		
		// The cast requires the document's DOM implementation to support Load and Save; otherwise
		// a ClassCastException is thrown here.
		DOMImplementationLS lsImpl=(DOMImplementationLS)rootdata.getDocument().getImplementation();
		LSOutput lsOutput=lsImpl.createLSOutput();
		lsOutput.setEncoding("ISO-8859-1");
		lsOutput.setCharacterStream(out);
		LSSerializer writer=lsImpl.createLSSerializer();
		try {
			writer.write(rootdata.getDocument(), lsOutput);
		} finally {
			out.close();
		}
	}
	
	public XMLDATA loadCampaign(String file) throws XmlDataException {
		// load fills the new root before storage and file are attached, so a failed load throws
		// without returning a partly bound object.
		XMLDATA result = newEmptyRoot();
		load(result, file);
		result.setStorage(this);
		result.setFile(file);
		return result;
	}
	
	public XMLDATA createEmptyStorage(String file) throws FileNotFoundException, XmlDataException {
		// PrintWriter(String) creates or truncates the file with the platform default charset,
		// unlike save; the writer is closed before loadCampaign so the parser reads flushed
		// content.
		PrintWriter w = new PrintWriter(file);
		w.print(emptyContent());
		w.close();
		return loadCampaign(file);
	}
	
}
