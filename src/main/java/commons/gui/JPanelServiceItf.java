/*
 * Declares the builder of panels and dialogs: application and about panels, dialogs opened and
 * closed by title, and message, error and confirmation boxes, the last answering with a boolean.
 */
package commons.gui;

import commons.SwingCommonService;
import commons.gui.basics.panels.ApplicationPanel;
import commons.gui.basics.panels.CommonDialog;
import commons.gui.defaultimpl.panels.AboutPanel;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Service de création des panels et dialogues.
 */
public interface JPanelServiceItf {

	void setService(SwingCommonService service);

	ApplicationPanel createApplication();

	AboutPanel createAbout(String title, ImageIcon logo);

	CommonDialog createDialog(String title, JPanel content);

	void closeDialog(String title);

	void showMessageDialog(String title, String message);

	void showErrorDialog(String title, String message);

	boolean showConfirmDialog(String title, String message);
}
