/*
 * Applies a Swing look and feel by class name through UIManager, defaulting to the Windows look
 * and feel and logging a warning through the injected service when the class cannot be applied.
 */
package commons.gui.defaultimpl;

import commons.CommonService;
import commons.gui.LookAndFeelManagerItf;

import javax.swing.UIManager;

/**
 * Implémentation de base pour la gestion du l&f de l'application
 */
public class DefaultLookAndFeelManager implements LookAndFeelManagerItf {

    /**
     * Must be set before any load that can fail, because the catch block logs through it.
     */
    private CommonService service;

    @Override
    public void setService(CommonService service) {
	this.service = service;
    }

    @Override
    public void loadDefaultLookAndFeel() {
        loadStandardLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");         
    }
    

    @Override
    public void loadStandardLookAndFeel(String name) {

	try {
            UIManager.setLookAndFeel(name);
        }
        catch (Exception evt) {
	     service.log().warn("Echec initialisation standard look and feel !", evt);
        }
    }

    
    @Override
    public void loadExtendedLookAndFeel(String name) {
    }
}
