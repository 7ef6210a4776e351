/*
 * Builds the shared service of a Swing program: it passes the logger to its parent, keeps the
 * resource loader and frame service, hands itself to each collaborator, then loads the default
 * look and feel.
 */
package commons;

import commons.gui.JFrameServiceItf;
import commons.gui.LookAndFeelManagerItf;
import commons.gui.RessourceLoaderItf;

/**
 * Service commun d'une application Swing : ressources, look and feel et fenêtre principale.
 */
public class SwingCommonService extends CommonService {

	private RessourceLoaderItf resLoader;
	private JFrameServiceItf frameService;

	public SwingCommonService(LoggerItf log, RessourceLoaderItf resLoader, LookAndFeelManagerItf lookAndFeelManager,
			JFrameServiceItf frameService) {
		super(log);
		this.resLoader = resLoader;
		this.frameService = frameService;
		resLoader.setService(this);
		lookAndFeelManager.setService(this);
		frameService.setService(this);
		// Runs only after every setService call, so the manager is linked before it loads.
		lookAndFeelManager.loadDefaultLookAndFeel();
	}

	public RessourceLoaderItf resLoader() {
		return resLoader;
	}

	public JFrameServiceItf getFrameService() {
		return frameService;
	}
}
