/*
 * Tests for JoLogPanel, whose handler turns java.util.logging records into lines of its inner
 * MelreDexPanel. A SEVERE record also raises a JOptionPane, which the test answers through answer.
 * The After method removes every handler added to the root logger and to own, and disposes the
 * static debug dialog, so no test leaks handlers or windows into the next.
 */
package talrivo;

import static commons.TestApp.all;
import static commons.TestApp.answer;
import static commons.TestApp.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import melredex.MelreDexLine;
import melredex.MelreDexPanel;

import org.junit.After;
import org.junit.Test;

public class JoLogPanelTest {

	private Logger root = Logger.getLogger("");
	/**
	 * A snapshot of the root handlers taken before the test, used to tell added handlers apart.
	 */
	private List<Handler> handlers = List.of(root.getHandlers());
	private Logger own = Logger.getLogger("own");
	private JoLogPanel panel = new JoLogPanel();
	private MelreDexPanel<?> table = all(panel, MelreDexPanel.class).get(0);

	@After
	public void removeHandlers() throws Exception {
		for (Handler handler : root.getHandlers()) {
			if (!handlers.contains(handler)) {
				root.removeHandler(handler);
			}
		}
		// registerLogger attaches the static logHandler to own, so it is removed here.
		own.removeHandler(JoLogPanel.logHandler);
		edt(() -> {
			if (JoLogPanel.logDialog != null) {
				JoLogPanel.logDialog.dispose();
				JoLogPanel.logDialog = null;
			}
		});
	}

	@Test
	public void logRecordsBecomeLines() throws Exception {
		edt(() -> {
			panel.init();
			// init adds two lines of its own, so the test's records start at index 2.
			assertEquals(2, table.getLineCount());
			Logger.getLogger("t").log(Level.WARNING, "careful", new IOException("disk"));
		});
		MelreDexLine<?> line = table.getLine(2);
		// For this WARNING record, the columns hold a level icon, the time to the minute, the
		// calling class, the message, and an icon whose tip is the exception text.
		assertTrue(line.getIcon(0).getDescription().endsWith("fam/eye.png"));
		Date date = ((JoLogMessage) line.getData()).getDate();
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date), line.getValueAt(1));
		assertEquals(JoLogPanelTest.class.getName(), line.getValueAt(2));
		assertEquals("careful", line.getValueAt(3));
		assertTrue(line.getIcon(4).getDescription().endsWith("fam/comment.png"));
		assertEquals("java.io.IOException: disk", line.getTips(4));
		assertFalse(Color.RED.equals(line.getFgColor(3)));

		// The SEVERE record raises a dialog with a prefixed message; answer presses OK on it.
		JOptionPane fatal = answer(JOptionPane.OK_OPTION, () -> Logger.getLogger("t").severe("fatal"));
		assertEquals("Erreur FATALE : fatal", fatal.getMessage());
		assertEquals(Color.RED, table.getLine(3).getFgColor(3));
		assertTrue(table.getLine(3).getIcon(0).getDescription().endsWith("fam/error.png"));

		// With parent handlers off, only the registered handler sees own's records, so each record
		// yields one line.
		own.setUseParentHandlers(false);
		panel.registerLogger(own);
		edt(() -> own.info("mine"));
		assertEquals("mine", table.getLine(4).getValueAt(3));
		assertNull(table.getLine(4).getIcon(4));
		// The message parameters are filled in, so "{0} files" with 3 gives "3 files".
		edt(() -> own.log(Level.INFO, "{0} files", 3));
		assertEquals("3 files", table.getLine(5).getValueAt(3));

		// SEVERE logged from a non-EDT thread. The thread must end within five seconds without the
		// dialog being answered, and the dialog is answered afterwards.
		Thread worker = new Thread(() -> own.severe("late"));
		worker.start();
		worker.join(5000);
		assertFalse("the logging thread waits for the dialog", worker.isAlive());
		assertEquals("Erreur FATALE : late", answer(JOptionPane.OK_OPTION, () -> {}).getMessage());
		// clear also removes the two lines that init added.
		edt(() -> panel.clear());
		assertEquals(0, table.getLineCount());
	}

	@Test
	public void debugLogPanelShowsInItsOwnDialog() throws Exception {
		edt(() -> {
			// This creates the static dialog, shows it, and puts a JoLogPanel with its two initial
			// lines inside. close hides the dialog, and a second call shows it again.
			JoLogPanel.initDebugLogPanel(true);
			assertTrue(JoLogPanel.logDialog.isShowing());
			JoLogPanel shown = all(JoLogPanel.logDialog, JoLogPanel.class).get(0);
			assertEquals(2, all(shown, MelreDexPanel.class).get(0).getLineCount());
			shown.close();
			assertFalse(JoLogPanel.logDialog.isShowing());
			JoLogPanel.initDebugLogPanel(true);
			assertTrue(JoLogPanel.logDialog.isShowing());
		});
	}
}
