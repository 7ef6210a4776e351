package commons.gui.basics;

import commons.gui.basics.panels.CommonDialog;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listener de fenêtre : la fermeture par le bouton de la fenêtre passe par le framework.
 */
public class GenericWindowListener<T> extends WindowAdapter {

	private T owner;

	/**
	 * @param window	fenêtre écoutée
	 * @param owner		objet du framework propriétaire de la fenêtre
	 * @param name		nom de l'évènement de fermeture
	 */
	public GenericWindowListener(Window window, T owner, String name) {
		this.owner = owner;
		// The listener registers itself, so building it is enough to hook the window.
		window.addWindowListener(this);
	}

	@Override
	public void windowClosing(WindowEvent e) {
		// Only dialogs react: the close goes through closeDialog, so the panel service also
		// forgets the title.
		if (owner instanceof CommonDialog) {
			CommonDialog dialog = (CommonDialog) owner;
			dialog.frameService().panelService().closeDialog(dialog.getTitle());
		}
	}
}
