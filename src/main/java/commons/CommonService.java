package commons;

/**
 * Service commun de l'application : donne accès au logger.
 */
public class CommonService {

	private LoggerItf log;

	public CommonService(LoggerItf log) {
		this.log = log;
		// The logger gets this service back; log is assigned first so log() already answers by
		// then.
		log.setService(this);
	}

	public LoggerItf log() {
		return log;
	}
}
