package commons;

/**
 * Objet disposant d'un logger.
 */
public class ObjectWithLogger {

	/**
	 * Protected so subclasses log directly; it holds whatever the constructor received.
	 */
	protected LoggerItf log;

	public ObjectWithLogger(LoggerItf log) {
		this.log = log;
	}
}
