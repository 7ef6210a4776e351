/*
 * Swing panel that stores the service given at construction and returns that same reference from
 * getService.
 */
package commons.gui.basics.panels;

import commons.SwingCommonService;

import javax.swing.JPanel;

/**
 * Panel hooked to the service
 * 
 */
public class RootPanel extends JPanel {

	private SwingCommonService service;

	/**
	 * The service is stored as given, null included; nothing here ever replaces it.
	 */
	public RootPanel(SwingCommonService service) {
		this.service = service;
	}

	public SwingCommonService getService() {
		return service;
	}
}
