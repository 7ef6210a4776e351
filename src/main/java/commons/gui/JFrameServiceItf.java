/*
 * Declares the main-window service: linked to the common service, it sets up the main frame with
 * an icon and exposes the panel service, event listener and edit status.
 */
package commons.gui;

import commons.SwingCommonService;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Service de gestion de la fenêtre principale.
 */
public interface JFrameServiceItf {

	void setService(SwingCommonService service);

	JPanelServiceItf panelService();

	UserEventListenerItf eventListener();

	JFrame getMainFrame();

	void initJFrame(JFrame frame, ImageIcon icon);

	ApplicationStatus applicationStatus();
}
