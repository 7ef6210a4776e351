/*
 * Quits the application from a button and from the "Fichier > Quitter" menu entry. When the frame
 * service reports edited data, it first asks the user to confirm in a dialog over the main frame.
 * Otherwise it terminates straight away through the frame service's event listener.
 */
package commons.gui.basics.defaultactions;

import commons.SwingCommonService;
import commons.gui.basics.AbstractApplicationAction;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class ExitAction extends AbstractApplicationAction {


	public ExitAction(SwingCommonService service) {
		super("Quitter", service);
	}

	@Override
	public ImageIcon getIcon() {
		return getService().resLoader().getImage("exit.png");
	}

	@Override
	public boolean hasButton() {
		return true;
	}

	@Override
	public boolean hasMenu() {
		return true;
	}

	@Override
	public String[] menu() {
		return new String[] { "Fichier", "Quitter" };
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (getService().getFrameService().applicationStatus().isEdited()) {
			int result = JOptionPane.showConfirmDialog(
					getService().getFrameService().getMainFrame(),
					"Vos données ne sont pas sauvegardées ! confirmez vous la sortie ?");
			// Only an explicit Yes terminates; No, Cancel or closing the dialog all leave the
			// application running.
			if (result == JOptionPane.YES_OPTION) {
				getService().getFrameService().eventListener().terminate();
			}
		} else {
			getService().getFrameService().eventListener().terminate();
		}
	}
}
