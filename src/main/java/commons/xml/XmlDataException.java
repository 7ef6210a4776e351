package commons.xml;

import commons.LoggerItf;

/**
 * Exception loggée xmldata.
 */
public class XmlDataException extends Exception {
	
	/** référence au logger courant */
	private LoggerItf log;
	
	/** message paramétré */	
	private String message;

	/** niveau */
	private LoggerItf.Level level;
	
	/** exceptions en cause */	
	private Exception[] nestedException;
	
	public XmlDataException(LoggerItf log, String message, LoggerItf.Level level, Exception...nestedException) {
		super();
		this.log = log;
		this.message = message;
		this.level = level;
		this.nestedException = nestedException;
		// Logging happens as soon as the exception is built, before any throw, so log must be
		// non-null. Each construction writes one log entry.
		this.log.message(this.message, this.level, this.nestedException);
	}
	
}
