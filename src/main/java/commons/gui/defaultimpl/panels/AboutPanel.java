package commons.gui.defaultimpl.panels;

import commons.SwingCommonService;
import commons.gui.basics.SwingHelpers;
import commons.gui.basics.panels.BorderLayoutJPanel;
import commons.gui.basics.panels.RootPanel;

import java.awt.Color;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextPane;

/**
 * Implémentation "par défaut" d'un panel "A propos de...".
 */

public class AboutPanel extends RootPanel {

    BorderLayoutJPanel mainPanel;
    BorderLayoutJPanel bottomPanel;
    JLabel status;

    JLabel titleLabel;
    JTextPane content;
    
    JButton ok;
    
    Color bgColor;

    
    /**
     * Construction du panel à proporemen parlé.
     * 
     * @param service	service commun
     * @param title		titre de la fenêtre
     * @param logos		icones à afficher sur la gauche.
     */
    public AboutPanel(SwingCommonService service, String title, ImageIcon ... logos) {
        super(service);

        bgColor = service.resLoader().getLightBackgroundColor();
        // This must run before the steps below, because they use the components it creates.
        createUI();

        // Logos are stacked in the west panel in the order given. With no logos, that panel stays
        // empty.
        for(int i=0; i<logos.length; i++) {
    
            JLabel logo = new JLabel();
            logo.setIcon(logos[i]);
            mainPanel.getWestPanel().add(logo);
        }
        
        titleLabel.setText(title);
        
        // This shows the version of the JVM that is running, not the one the code was built with.
        status.setText("Java version " + System.getProperty( "java.version" ));       
        
        // The same colour is reapplied to every part once all of them exist.
        setBgColor(bgColor);
    }


    /**
     * Ajout de texte au contenu.
     * 
     * @param content texte à ajouter
     */
    public void addContent(String content) {
    	// Text is appended with no separator, so callers supply their own line breaks.
    	this.content.setText(this.content.getText() + content);
    }


    /**
     * Choix de la couleru de fond de l'écran
     * 
     * @param bgColor	la couleur à utiliser pour l'écran
     */
    public void setBgColor(Color bgColor) {

    	this.bgColor = bgColor;
	setBackground(bgColor);
	mainPanel.setBackground(bgColor);
	bottomPanel.setBackground(bgColor);
	content.setBackground(bgColor);
	
	// The title bar always takes the deep background colour, whatever colour is passed in.
	mainPanel.getNorthPanel().setBackground(getService().resLoader().getDeepBackgroundColor());
    }
    
    
    private void createUI() {

    	setBorder(BorderFactory.createEmptyBorder());
    	setBounds(0, 0, 0, 0);
    	
        // Main panel
        mainPanel = new BorderLayoutJPanel();
        add(mainPanel);

        // Titre
        titleLabel = new JLabel();
        titleLabel.setIcon(getService().resLoader().getImage("help.png"));
        SwingHelpers.setBold(titleLabel);

        mainPanel.getNorthPanel().add(titleLabel);
        mainPanel.getNorthPanel().setBorder(BorderFactory.createEtchedBorder());
        mainPanel.getNorthPanel().setBounds(0, 0, 0, 0);
        
        // Center panel
        content = new JTextPane();
        content.setEditable(false);
        mainPanel.getCenterPanel().add(content);
        
        // Bottom panel
        status = new JLabel();
        ok = new JButton(getService().resLoader().getImage("ok.png"));
        
        bottomPanel = new BorderLayoutJPanel();
        bottomPanel.getNorthPanel().add(status);
        bottomPanel.getCenterPanel().add(ok);
        
        mainPanel.getSouthPanel().add(bottomPanel);
    }

    
    /**
     * Ajout du listener de boutton OK
     * 
     * @param act	action à réaliser lorsque l'utilisateur clique sur OK
     */
    public void setOkListener(ActionListener act) {
    	// Each call adds another listener, and earlier listeners stay attached.
    	ok.addActionListener(act);
    }
}
