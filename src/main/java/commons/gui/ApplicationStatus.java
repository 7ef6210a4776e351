package commons.gui;

/**
 * Etat de l'application : données modifiées et non sauvegardées.
 */
public class ApplicationStatus {

	/**
	 * False until set; while true the exit action asks before terminating.
	 */
	private boolean edited;

	public boolean isEdited() {
		return edited;
	}

	public void setEdited(boolean edited) {
		this.edited = edited;
	}
}
