/*
 * Declares the application's logging contract: four severity levels, one method per level, a
 * generic call taking a level, and a service link.
 */
package commons;

/**
 * Interface du logger de l'application.
 */
public interface LoggerItf {

	/** niveaux de message */
	enum Level {
		debug, info, warn, error
	}

	void setService(CommonService service);

	void debug(String message);

	void info(String message);

	void warn(String message, Exception... exceptions);

	void error(String message, Exception... exceptions);

	void message(String message, Level level, Exception... exceptions);
}
