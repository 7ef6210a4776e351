/*
 * Starts a sample program on the Swing event thread: it wires a logger panel and the default
 * services into one common service, sets up the main frame, adds an exit action to the toolbar and
 * a menu, puts the logger and a log panel into the application panel, then shows the window.
 */
package example;

import commons.SwingCommonService;
import commons.gui.basics.defaultactions.ExitAction;
import commons.gui.basics.panels.ApplicationPanel;
import commons.gui.defaultimpl.DefaultJFrameService;
import commons.gui.defaultimpl.DefaultLookAndFeelManager;
import commons.gui.defaultimpl.DefaultResourceManager;
import commons.gui.defaultimpl.panels.LoggerPanel;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import talrivo.JoLogPanel;

/**
 * Example program: the main window built through the framework.
 */
public class ExampleApplication {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			try {
				start();
			} catch (Exception e) {
				// Any startup failure prints its trace and ends the process with status 1.
				e.printStackTrace();
				System.exit(1);
			}
		});
	}

	static void start() throws Exception {
		LoggerPanel logger = new LoggerPanel();
		// The lambda is the user-event listener; its terminate call exits with status 0.
		SwingCommonService service = new SwingCommonService(logger, new DefaultResourceManager(),
				new DefaultLookAndFeelManager(), new DefaultJFrameService(() -> System.exit(0)));

		JFrame frame = new JFrame("Example");
		service.getFrameService().initJFrame(frame, service.resLoader().getImage("asterisk.png"));
		ApplicationPanel application = service.getFrameService().panelService().createApplication();

		ExitAction exit = new ExitAction(service);
		if (exit.hasButton()) {
			application.addInToolbar(new JButton(exit));
		}
		if (exit.hasMenu()) {
			JMenuBar menuBar = new JMenuBar();
			// Only the first step of the menu path is used, so the action sits directly in that
			// top menu.
			JMenu menu = new JMenu(exit.menu()[0]);
			menu.add(exit);
			menuBar.add(menu);
			frame.setJMenuBar(menuBar);
		}

		application.getBottomPanel().add(logger);
		JoLogPanel logPanel = new JoLogPanel();
		logPanel.init();
		application.getMainPanel().add(logPanel);
		application.setDefaultPanelSize();

		frame.add(application);
		frame.pack();
		frame.setVisible(true);
		service.log().info("Application démarrée");
	}
}
