package commons.gui;

/**
 * Listener des évènements issus de l'utilisateur, fourni par l'application.
 */
public interface UserEventListenerItf {

	/** fin de l'application */
	void terminate();
}
