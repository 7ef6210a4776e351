package commons;

import commons.gui.UserEventListenerItf;
import commons.gui.defaultimpl.DefaultJFrameService;
import commons.gui.defaultimpl.DefaultLookAndFeelManager;
import commons.gui.defaultimpl.DefaultResourceManager;
import commons.gui.defaultimpl.panels.LoggerPanel;

import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Test helper: the framework joined as a program joins it, and Swing tools for the tests.
 */
public class TestApp implements UserEventListenerItf {

	public final LoggerPanel logger = new LoggerPanel();
	public final DefaultLookAndFeelManager lookAndFeel = new DefaultLookAndFeelManager();
	public final DefaultResourceManager resources = new DefaultResourceManager();
	/**
	 * Built at field initialization, so each TestApp loads the default look and feel and logs it.
	 */
	public final SwingCommonService service = new SwingCommonService(logger, resources, lookAndFeel,
			new DefaultJFrameService(this));
	/**
	 * Counts terminate calls, so exit can be checked without ending the JVM.
	 */
	public int terminated;

	@Override
	public void terminate() {
		terminated++;
	}

	/** text shown by the logger panel */
	public String log() {
		// Relies on the logger panel's first child being a scroll pane around a text area.
		return ((JTextArea) ((JScrollPane) logger.getComponent(0)).getViewport().getView()).getText();
	}

	public interface Job {
		void run() throws Exception;
	}

	/** runs the job on the event thread and waits for it */
	public static void edt(Job job) throws Exception {
		finish(start(job));
	}

	/** runs the job on the event thread, answers the option pane it opens with value, waits for the job */
	public static JOptionPane answer(Object value, Job job) throws Exception {
		FutureTask<Void> task = start(job);
		JOptionPane pane = null;
		// Polls up to 200 times 50 ms, about 10 seconds, for a showing dialog that holds an option
		// pane.
		for (int i = 0; i < 200 && pane == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				List<JOptionPane> panes = all(w, JOptionPane.class);
				if (w instanceof JDialog && w.isShowing() && !panes.isEmpty()) {
					pane = panes.get(0);
				}
			}
		}
		assertNotNull("no option pane shown", pane);
		JOptionPane shown = pane;
		// Set on the event thread; the modal dialog then returns and the job can finish.
		SwingUtilities.invokeLater(() -> shown.setValue(value));
		finish(task);
		return pane;
	}

	private static FutureTask<Void> start(Job job) {
		FutureTask<Void> task = new FutureTask<Void>(() -> {
			job.run();
			return null;
		});
		// invokeLater, not invokeAndWait, so the caller stays free to answer a modal dialog the
		// job opens.
		SwingUtilities.invokeLater(task);
		return task;
	}

	private static void finish(FutureTask<Void> task) throws Exception {
		try {
			task.get();
		} catch (ExecutionException e) {
			// Errors such as failed assertions are rethrown as they are, so JUnit reports them.
			if (e.getCause() instanceof Error) {
				throw (Error) e.getCause();
			}
			// Job.run declares only Exception, so any other cause is cast to Exception.
			throw (Exception) e.getCause();
		}
	}

	/** all the components of a type below a container, in order */
	public static <T> List<T> all(Container root, Class<T> type) {
		List<T> result = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				result.add(type.cast(c));
			}
			// Depth first: a match comes before its own descendants.
			if (c instanceof Container) {
				result.addAll(all((Container) c, type));
			}
		}
		return result;
	}
}
