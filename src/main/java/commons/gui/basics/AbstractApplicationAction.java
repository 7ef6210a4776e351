package commons.gui.basics;

import commons.SwingCommonService;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

/**
 * Action de l'application, présentée dans la barre d'outils et/ou le menu.
 */
public abstract class AbstractApplicationAction extends AbstractAction {

	private SwingCommonService service;

	public AbstractApplicationAction(String name, SwingCommonService service) {
		super(name);
		this.service = service;
		// getIcon is called here, before subclass fields are set, so it must not use them; the
		// service is already stored for it.
		putValue(SMALL_ICON, getIcon());
	}

	public SwingCommonService getService() {
		return service;
	}

	/** icone de l'action */
	public abstract ImageIcon getIcon();

	/** l'action a un bouton dans la barre d'outils */
	public abstract boolean hasButton();

	/** l'action a une entrée de menu */
	public abstract boolean hasMenu();

	/** chemin de l'entrée de menu (menu, sous-menu..., entrée) */
	public abstract String[] menu();
}
