package commons.gui.defaultimpl.panels;

import commons.SwingCommonService;
import commons.gui.basics.panels.BorderLayoutJPanel;
import commons.gui.basics.panels.RootPanel;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Implémentation de base du panel de status
 */
public class StatusPanel extends RootPanel {

    private BorderLayoutJPanel mainPanel = new BorderLayoutJPanel();

    /**
     * All three tiers start with empty text.
     */
    JLabel status1 = new JLabel(""); 	
    JLabel status2 = new JLabel(""); 	
    JLabel status3 = new JLabel("");
    
    public StatusPanel(SwingCommonService service) {
	super(service);

	// Placement des 3 tiers.
        mainPanel.getWestPanel().add(status1);
        // Each tier is framed separately by an etched border.
        mainPanel.getWestPanel().setBorder(BorderFactory.createEtchedBorder());
        mainPanel.getCenterPanel().add(status2);
        mainPanel.getCenterPanel().setBorder(BorderFactory.createEtchedBorder());
        mainPanel.getEastPanel().add(status3);
        mainPanel.getEastPanel().setBorder(BorderFactory.createEtchedBorder());
        // With BorderLayout, an add without a constraint goes to CENTER, so mainPanel fills this
        // panel.
        setLayout(new BorderLayout());
        add(mainPanel);
    }


    /**
     * Modification du status associé au tier 1
     * 
     * @param value nouveau status à afficher
     * @param icon optionel. Icone associée au status.
     */
    public void setStatus1(String value, ImageIcon icon) {
	// A null icon leaves the label showing text only. The same holds for the other two tiers.
	status1.setText(value);
	status1.setIcon(icon);
    }


    /**
     * Modiciation du status associé au tier 2
     * 
     * @param value nouveau status à afficher
     * @param icon optionel. Icone associée au status.
     */
    public void setStatus2(String value, ImageIcon icon) {
	status2.setText(value);
	status2.setIcon(icon);
    }


    /**
     * Modiciation du status associé au tier 3
     * 
     * @param value nouveau status à afficher
     * @param icon optionel. Icone associée au status.
     */
    public void setStatus3(String value, ImageIcon icon) {
	status3.setText(value);
	status3.setIcon(icon);
    }	
}
