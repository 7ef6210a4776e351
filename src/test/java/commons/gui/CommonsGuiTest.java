/*
 * Exercises the default Swing framework through a TestApp: frame and application panel layout, the
 * exit action and its confirmation, dialogs kept by title, message boxes, the about panel, the
 * logger's line format, the status bar, look-and-feel switching and icon caching. Component work
 * runs on the event thread through edt, and option panes are answered through answer.
 */
package commons.gui;

import static commons.TestApp.all;
import static commons.TestApp.answer;
import static commons.TestApp.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import commons.LoggerItf;
import commons.TestApp;
import commons.gui.basics.defaultactions.ExitAction;
import commons.gui.basics.panels.ApplicationPanel;
import commons.gui.basics.panels.CommonDialog;
import commons.gui.defaultimpl.panels.AboutPanel;
import commons.gui.defaultimpl.panels.StatusPanel;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

public class CommonsGuiTest {

	/**
	 * A new TestApp per test gives each test its own service, log text and termination counter.
	 */
	private TestApp app = new TestApp();
	private JFrameServiceItf frames = app.service.getFrameService();
	private JPanelServiceItf panels = frames.panelService();
	private JFrame frame = new JFrame();

	@After
	public void dispose() throws Exception {
		edt(() -> frame.dispose());
	}

	private List<String> texts(JPanel panel) {
		List<String> result = new ArrayList<String>();
		for (JLabel label : all(panel, JLabel.class)) {
			result.add(label.getText());
		}
		return result;
	}

	@Test
	public void mainWindowHoldsTheApplicationPanel() throws Exception {
		edt(() -> {
			// initJFrame comes first: getMainFrame must then return this frame, with the icon set
			// on it.
			frames.initJFrame(frame, app.resources.getImage("ok.png"));
			assertSame(frame, frames.getMainFrame());
			assertNotNull(frame.getIconImage());
			ApplicationPanel application = panels.createApplication();
			assertSame(app.service, application.getService());
			JButton button = new JButton("tool");
			application.addInToolbar(button);
			// Each sub-panel, and the toolbar button, must sit somewhere inside the application
			// panel.
			for (JPanel part : new JPanel[] { application.getLeftPanel(), application.getMainPanel(),
					application.getBottomPanel() }) {
				assertTrue(SwingUtilities.isDescendingFrom(part, application));
			}
			assertNotNull(application.getOutlinePanel());
			assertTrue(SwingUtilities.isDescendingFrom(button, application));
			assertEquals(1, all(application, StatusPanel.class).size());
			application.setDefaultPanelSize();
			assertTrue(application.getMainPanel().getPreferredSize().width > 0);
			// The background colour must reach the bottom panel and the border colour the first
			// split pane, so each setter spreads to sub-components.
			application.setBackground(Color.PINK);
			application.setBorderColor(Color.CYAN);
			assertEquals(Color.PINK, application.getBottomPanel().getBackground());
			assertEquals(Color.CYAN, all(application, JSplitPane.class).get(0).getBackground());
		});
	}

	@Test
	public void exitTerminatesAndAsksFirstWhenEdited() throws Exception {
		ExitAction exit = new ExitAction(app.service);
		assertEquals("Quitter", exit.getValue(Action.NAME));
		// assertSame shows that icons are cached: the action's icon is the very object a later
		// lookup returns.
		assertSame(app.resources.getImage("exit.png"), exit.getValue(Action.SMALL_ICON));
		assertTrue(exit.hasButton() && exit.hasMenu());
		assertEquals("Fichier", exit.menu()[0]);
		// With nothing edited, exit terminates at once, raising the counter from 0 to 1.
		edt(() -> exit.actionPerformed(null));
		assertEquals(1, app.terminated);

		// Once edited, exit asks first: NO leaves the counter at 1 and YES raises it to 2.
		frames.applicationStatus().setEdited(true);
		answer(JOptionPane.NO_OPTION, () -> exit.actionPerformed(null));
		assertEquals(1, app.terminated);
		answer(JOptionPane.YES_OPTION, () -> exit.actionPerformed(null));
		assertEquals(2, app.terminated);
	}

	@Test
	public void dialogsAreKeptByTitleUntilClosed() throws Exception {
		edt(() -> {
			CommonDialog dialog = panels.createDialog("D", new JPanel());
			assertEquals("D", dialog.getTitle());
			// closeDialog by title must dispose the dialog; D is closed only once, so no warning
			// about D is logged.
			dialog.setVisible(true);
			panels.closeDialog("D");
			assertFalse(dialog.isDisplayable());

			CommonDialog closedByUser = panels.createDialog("W", new JPanel());
			closedByUser.setVisible(true);
			// The window's own close event must also dispose the dialog and forget W, so the later
			// closeDialog of W finds nothing and logs the warning checked below.
			closedByUser.dispatchEvent(new WindowEvent(closedByUser, WindowEvent.WINDOW_CLOSING));
			assertFalse(closedByUser.isDisplayable());
			panels.closeDialog("W");
		});
		assertTrue(app.log().contains("[WARN ] - Fenêtre de dialogue inexistante [W]"));
		assertFalse(app.log().contains("inexistante [D]"));
	}

	@Test
	public void messageErrorAndConfirmDialogs() throws Exception {
		// answer sets the value of the pane the job opened, so the pane can be inspected once it
		// closes.
		assertEquals(JOptionPane.INFORMATION_MESSAGE,
				answer(JOptionPane.OK_OPTION, () -> panels.showMessageDialog("T", "m")).getMessageType());
		JOptionPane error = answer(JOptionPane.OK_OPTION, () -> panels.showErrorDialog("T", "e"));
		assertEquals(JOptionPane.ERROR_MESSAGE, error.getMessageType());
		assertEquals("e", error.getMessage());
		// The array lets the lambdas keep the results: OK must give true and CANCEL false.
		boolean[] answers = new boolean[2];
		answer(JOptionPane.OK_OPTION, () -> answers[0] = panels.showConfirmDialog("T", "c"));
		answer(JOptionPane.CANCEL_OPTION, () -> answers[1] = panels.showConfirmDialog("T", "c"));
		assertTrue(answers[0]);
		assertFalse(answers[1]);
	}

	@Test
	public void aboutPanelShowsTitleLogoVersionAndContent() throws Exception {
		ImageIcon logo = new ImageIcon();
		int[] clicks = new int[1];
		edt(() -> {
			AboutPanel about = panels.createAbout("Title", logo);
			about.addContent("a");
			about.addContent("b");
			about.setOkListener(e -> clicks[0]++);
			about.setBgColor(Color.ORANGE);
			List<JLabel> labels = all(about, JLabel.class);
			// Labels are expected in order: title with the help icon, the Java version line, then
			// the logo; contents join without separator, so a then b gives ab.
			assertEquals("Title", labels.get(0).getText());
			assertSame(app.resources.getImage("help.png"), labels.get(0).getIcon());
			assertEquals("Java version " + System.getProperty("java.version"), labels.get(1).getText());
			assertSame(logo, labels.get(2).getIcon());
			assertEquals("ab", all(about, JTextPane.class).get(0).getText());
			assertEquals(Color.ORANGE, about.getBackground());
			// doClick runs the OK listener at once, so the count is 1 when edt returns.
			all(about, JButton.class).get(0).doClick();
		});
		assertEquals(1, clicks[0]);
	}

	@Test
	public void loggerShowsNewestMessageFirstWithTime() throws Exception {
		// Each message is expected on top, so lines read newest first, from seven down to one.
		app.logger.debug("one");
		app.logger.info("two");
		app.logger.warn("three");
		app.logger.error("four", new IllegalStateException("boom"));
		app.logger.message("five", LoggerItf.Level.error);
		app.logger.message("six", LoggerItf.Level.warn, new Exception[0]);
		app.logger.message("seven", LoggerItf.Level.debug);
		String[] lines = app.log().split("\n");
		// A line starts with hh:mm:ss, then the level padded to five characters in brackets; a
		// debug level passed to message is expected to show as INFO, unlike debug().
		assertTrue(lines[0].matches("\\d\\d:\\d\\d:\\d\\d - \\[INFO \\] - seven"));
		assertTrue(lines[1].endsWith("[WARN ] - six"));
		assertTrue(lines[2].endsWith("[ERROR] - five"));
		assertTrue(lines[3].endsWith("[ERROR] - four"));
		// The exception adds one indented line under its message; the empty array for six adds
		// none.
		assertEquals("    |--> Exception : java.lang.IllegalStateException: boom", lines[4]);
		assertTrue(lines[5].endsWith("[WARN ] - three"));
		assertTrue(lines[6].endsWith("[INFO ] - two"));
		assertTrue(lines[7].endsWith("[DEBUG] - one"));
	}

	@Test
	public void statusBarShowsItsThreeStatuses() throws Exception {
		ImageIcon icon = new ImageIcon();
		edt(() -> {
			ApplicationPanel application = panels.createApplication();
			StatusPanel status = application.getStatus();
			assertSame(application, status.getParent());
			status.setStatus1("one", icon);
			status.setStatus2("two", null);
			status.setStatus3("three", null);
			// The three setters fill three labels in order; null icons are accepted, and the first
			// label carries the given icon.
			assertEquals(List.of("one", "two", "three"), texts(status));
			assertSame(icon, all(status, JLabel.class).get(0).getIcon());
		});
	}

	@Test
	public void lookAndFeelIsSetOrWarned() throws Exception {
		// The default look and feel was loaded when the TestApp service was built, and its class
		// name is expected in the log.
		assertTrue(app.log().contains("com.sun.java.swing.plaf.windows.WindowsLookAndFeel"));
		edt(() -> {
			app.lookAndFeel.loadStandardLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			// An unknown class must not throw but log a ClassNotFoundException, checked after the
			// block; the cross-platform class then gives Metal.
			app.lookAndFeel.loadStandardLookAndFeel("no.such.LookAndFeel");
			app.lookAndFeel.loadStandardLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
			assertEquals("Metal", UIManager.getLookAndFeel().getName());
		});
		assertTrue(app.log().contains("ClassNotFoundException: no.such.LookAndFeel"));
	}

	@Test
	public void resourcesAreLoadedCachedOrNull() {
		ImageIcon exit = app.resources.getImage("exit.png");
		assertEquals(16, exit.getIconWidth());
		// The second lookup returns the same 16-pixel icon, so icons are cached; absent names give
		// null.
		assertSame(exit, app.resources.getImage("exit.png"));
		assertNull(app.resources.getImage("absent.png"));
		assertNull(app.resources.getImage("other.png"));
		// other.png is not found by the plain lookup but is found relative to this test class
		// through the two-argument form.
		assertEquals(16, app.resources.getImage("other.png", CommonsGuiTest.class).getIconWidth());
	}
}
