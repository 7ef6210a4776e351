/*
 * Creates the application's panels and dialogs and shows modal message boxes, all drawing on the
 * SwingCommonService passed to setService. That call must come before any create or show method,
 * because each one reads the service field. Dialogs made by createDialog are kept by title so that
 * closeDialog can find them later.
 */
package commons.gui.defaultimpl;

import commons.SwingCommonService;
import commons.gui.JPanelServiceItf;
import commons.gui.basics.panels.ApplicationPanel;
import commons.gui.basics.panels.CommonDialog;
import commons.gui.defaultimpl.panels.AboutPanel;

import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Implémentation de base du service de création de panel
 */
public class DefaultJPanelService implements JPanelServiceItf {

    public SwingCommonService service;
    /**
     * Because dialogs are keyed by title, a second dialog with the same title replaces the first
     * entry, and the earlier one can then no longer be closed through closeDialog.
     */
    public HashMap<String, CommonDialog> dialogs = new HashMap<String, CommonDialog>();   

    @Override
    public void setService(SwingCommonService service) {
        this.service = service;
    }

    /**
     * Création d'un panel de type application.
     *
     * @return le panel d'application
     */    
    @Override
    public ApplicationPanel createApplication() {
        return(new ApplicationPanel(service));
    }

    @Override
    public AboutPanel createAbout(String title, ImageIcon logo) {   	
            return(new AboutPanel(service, title, logo));
    }

    
    @Override
    public CommonDialog createDialog(String title, JPanel content) {
        CommonDialog dial = new CommonDialog(service.getFrameService(), title, content);
        dial.setAlwaysOnTop(true);
        dial.setLocationRelativeTo(dial.getParent());
        dialogs.put(title, dial);
        return(dial);        
    }

    /**
     * Fermeture d'un dialog
     * 
     * @param title Titre de la fenêtre de dialog à fermer.
     */
    @Override
    public void closeDialog(String title) {

        CommonDialog dial = dialogs.get(title);
        
        if(dial!=null) {
            // The entry is removed before disposal so the map never keeps a disposed dialog. An
            // unknown title only logs a warning.
            dialogs.remove(title);
            dial.dispose();
        } else {
            service.log().warn("Fenêtre de dialogue inexistante [" + title + "]");		
        }
    }

    @Override
    public void showMessageDialog(String title, String message) {
        JOptionPane.showMessageDialog(service.getFrameService().getMainFrame(), message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    @Override
    public void showErrorDialog(String title, String message) {
        JOptionPane.showMessageDialog(service.getFrameService().getMainFrame(), message, title, JOptionPane.ERROR_MESSAGE);
    }

    @Override
    public boolean showConfirmDialog(String title, String message) {
        // Returns true only when OK is chosen; Cancel or closing the box yields false.
        if(JOptionPane.showConfirmDialog(service.getFrameService().getMainFrame(), message, title, JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            return(true);
        } else {
            return(false);
        }
    }
}
