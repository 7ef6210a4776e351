package commons.gui.defaultimpl;

import commons.SwingCommonService;
import commons.gui.ApplicationStatus;
import commons.gui.JFrameServiceItf;
import commons.gui.JPanelServiceItf;
import commons.gui.UserEventListenerItf;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class DefaultJFrameService implements JFrameServiceItf {

    private SwingCommonService service;

    public JFrame frame;

    // Panel Service
    JPanelServiceItf panelService = createPanelService();

    // Gestionnaire du status de l'application
    ApplicationStatus applicationStatus;

    // Listener des évênements issus de l'utilisateur
    UserEventListenerItf eventListener;


    /**
     * Méthode à surcharger pour utiliser une autre implémenteion du panel service (a faire au <b>début</b>). 
     */
    protected JPanelServiceItf createPanelService() {
        // This runs from a field initializer, before the constructor body and before any subclass
        // field is set, so an override must not depend on subclass state.
        return(new DefaultJPanelService());
    }
    

    /**
     * Construction du "Frame Service".
     * 
     * @param eventListener	Listener d'évênements système
     */
    public DefaultJFrameService(UserEventListenerItf eventListener) {
        this.eventListener = eventListener;
        // Each frame service gets its own status object.
        this.applicationStatus = new ApplicationStatus();
    }

    @Override
    public void setService(SwingCommonService service) {
	// The panel service gets the same instance. Until this runs, it builds panels and dialogs with
	// a null service.
	this.service = service;
	panelService.setService(this.service);
    }

    @Override
    public JPanelServiceItf panelService() {
        return(this.panelService);
    }

    @Override
    public UserEventListenerItf eventListener() {
        return(this.eventListener);
    }


    /**
     * This only stores the frame. Unlike initJFrame, it sets no icon and no close operation.
     */
    public void setMainFrame(JFrame frame) {
        this.frame = frame;
    }


    @Override
    public JFrame getMainFrame() {
        return(frame);
    }


    @Override
    public void initJFrame(JFrame frame, ImageIcon icon) {

 	// The icon must not be null. This frame then replaces any frame given to setMainFrame.
 	frame.setIconImage(icon.getImage());
	// Closing this frame ends the whole JVM.
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	
	this.frame = frame;
    } 

    @Override
    public ApplicationStatus applicationStatus() {
        return applicationStatus;
    }
}
