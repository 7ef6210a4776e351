package commons.gui;

import commons.CommonService;

/**
 * Gestion du look and feel de l'application.
 */
public interface LookAndFeelManagerItf {

	void setService(CommonService service);

	void loadDefaultLookAndFeel();

	/**
	 * Takes a class name; a class that cannot be loaded is only logged.
	 */
	void loadStandardLookAndFeel(String name);

	void loadExtendedLookAndFeel(String name);
}
