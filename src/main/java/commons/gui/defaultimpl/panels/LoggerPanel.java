package commons.gui.defaultimpl.panels;

import commons.CommonService;
import commons.LoggerItf;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Logger "Standard pour l'application
 */
public class LoggerPanel extends JPanel implements LoggerItf {

    /**
     * Only the time of day is shown, with no date. Example: "14:05:09".
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat ("HH:mm:ss");
    private CommonService service;    
    
    JTextArea messages;

    /**
     * Constructeur par défaut
     */
    public LoggerPanel() {
	
	setLayout(new BorderLayout()); 

	messages = new JTextArea();
	// Read-only, so the user cannot edit the log.
	messages.setEditable(false);
	
	add(new JScrollPane(messages));     	
    }
    

    @Override
    public void setService(CommonService service) {
	this.service = service;
    }
    
    
    /**
     * Insertion en début de panel du message
     * 
     * @param message message à afficher
     */
    private void insertMessage(String message) {        
         String mess = dateFormat.format(new Date()) + " - " + message;
         // Offset 0 puts the newest message at the top. The callers add the trailing "\n".
         // Example: "14:05:09 - [INFO ] - started".
         messages.insert(mess, 0);
    }


    /**
     * Mesage d'information "debug"
     * 
     * @param	message	information à afficher
     */
    @Override
    public void debug(String message) {
        insertMessage("[DEBUG] - " + message + "\n");
    }

    /**
     * Message d'erreur
     * 
     * @param	message	message à afficher
     * @param exceptions (optionel) exception associées au message
     */
    @Override
    public void error(String message, Exception ... exceptions) {
        
        StringBuffer m = new StringBuffer();
        
        m.append("[ERROR] - ");
        m.append(message);
        m.append("\n");
        
        // Each exception adds one indented line with its toString. Its stack trace goes to
        // standard error, not to this panel.
        for(int i=0; i<exceptions.length; i++) {
            m.append("    |--> Exception : " + exceptions[i]);
            m.append("\n");
            exceptions[i].printStackTrace();            
        }
        
        insertMessage(m.toString());
    }


    /**
     * Message d'information avertissement
     * 
     * @param	message	message à afficher
     * @param exceptions (optionel) exception associées au message
     */
    @Override
    public void warn(String message, Exception ... exceptions) {
        
        StringBuffer m = new StringBuffer();
        
        // "[WARN ]" and "[INFO ]" are padded to the width of "[ERROR]" and "[DEBUG]", so message
        // text lines up.
        m.append("[WARN ] - ");
        m.append(message);
        m.append("\n");
        
        for(int i=0; i<exceptions.length; i++) {
            m.append("    |--> Exception : " + exceptions[i]);
            m.append("\n");
            exceptions[i].printStackTrace();
        }
        
        insertMessage(m.toString());
    }


    /**
     * Message d'information
     * 
     * @param	message	information à afficher
     */
    @Override
    public void info(String message) {
        insertMessage("[INFO ] - " + message + "\n");
    }
    
    
    /**
     * Message divers
     * 
     * @param	message	message à afficher
     * @param	level	niveau du message
     * @param exceptions (optionel) exception associées au message
     */
    @Override
    public void message(String message, Level level, Exception ... exceptions) {
        // A null level throws NullPointerException here. Any level other than error or warn is
        // logged as info, and its exceptions are dropped.
        switch(level) {
        case error:  error(message, exceptions);  break;
        case warn:   warn(message, exceptions);   break;
        default:     info(message);
        }
    }
}
