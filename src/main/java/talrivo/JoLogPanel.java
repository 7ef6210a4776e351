/*
 * Shows java.util.logging records as rows of a MelreDexPanel table with Level, Date, class,
 * message and Except. columns. init builds the table and a Handler that turns each published
 * LogRecord into a JoLogMessage, wraps it in a MelreDexLogLine and appends it to the table. The
 * handler is attached to the root logger and kept in a static field that registerLogger reuses.
 * initDebugLogPanel wraps one panel in a static, lazily built dialog. The clear and close buttons
 * empty the table or hide that dialog.
 */
package talrivo;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import talrivo.internal.MelreDexLogLine;

import melredex.MelreDexEventItf;
import melredex.MelreDexException;
import melredex.MelreDexLine;
import melredex.MelreDexPanel;

/**
 * Log panel, displaying logging description in a JTable by level.
 * 
 */
public class JoLogPanel extends javax.swing.JPanel {

    /**
     * Shared by every instance: built once by initDebugLogPanel and hidden by close on any panel.
     */
    static JDialog logDialog = null;
    /**
     * Assigned by each init call, replacing any earlier handler reference; registerLogger adds
     * whatever it holds at that moment, so init must run first.
     */
    static Handler logHandler;

    /**
     * The first call builds the non-modal, ownerless dialog, runs init on its panel (which hooks
     * the root logger), and places it at 150,150 with size 1000x500; later calls skip all of that
     * and only show or hide it, so this path installs the handler once.
     */
    public static void initDebugLogPanel(boolean visible) throws MelreDexException {
        if (logDialog == null) {
            logDialog = new JDialog((Frame) null, false);
            logDialog.setTitle("DEBUG MODE - LOG HANDLER");
            JoLogPanel logPanel = new JoLogPanel();
            logPanel.init();
            logDialog.add(logPanel);
            logDialog.setLocation(150, 150);
            logDialog.setSize(new Dimension(1000, 500));
            logDialog.setVisible(visible);
        } else {
            logDialog.setVisible(visible);
        }
    }

    /**
     * Constructor, initialize UI components.
     */
    public JoLogPanel() {
        super();
        initComponents();
    }

    /**
     * Adds the shared handler to one more logger; a logger that also passes records to its parents
     * would then have each record published twice, once here and once at the root.
     */
    public void registerLogger(Logger log) {
        log.addHandler(logHandler);
    }

    /**
     * clear content
     */
    public void clear() {
        // reset empties the model but keeps the current column widths and reinstalls the renderer.
        logTable.reset();
    }

    /**
     * for dialog only
     */
    public void close() {
        if (logDialog != null) {
            logDialog.setVisible(false);
        }
    }

    /**
     * Initialize log panel, and log handler.
     * 
     * @throws melredex.MelreDexException 
     */
    public void init() throws MelreDexException {
        // The five titles fix the column indexes 0 to 4 that MelreDexLogLine switches on; the
        // listener ignores selection and mouse events.
        logTable.init(new String[]{"Level", "Date", "class", "message", "Except."}, new MelreDexEventItf() {
            @Override
            public void selection(MelreDexLine line) {
                //nothing to do...
            }

            @Override
            public void mouseReleased(int x, int y, int count, MelreDexLine line) {
                //nothing to do...
            }
        });
        // Every width is non-negative, so each column gets its sizes; a -1 minimum or maximum
        // leaves that bound at its default, so the message column (pref 300, neither bound set)
        // can grow and shrink freely.
        logTable.setColumnsWidth(new int[]{20, 120, 120, 300, 20},
                new int[]{20, 120, 120, 300, 20},
                new int[]{20, 100, 120, -1, 20},
                new int[]{20, 140, -1, -1, 20});

        logHandler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                // Runs on whichever thread logs; formatMessage from the SimpleFormatter set below
                // gives the record's message with its parameters filled in, and the source class
                // name may be null.
                logTable.addLine(new MelreDexLogLine(logTable, new JoLogMessage(record.getLevel(), record.getSourceClassName(), getFormatter().formatMessage(record), record.getThrown())));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() throws SecurityException {
            }
        };
        logHandler.setFormatter(new SimpleFormatter());

        // The global logger's parent is the root logger, so records from any logger that passes
        // records up to its parents land in this table.
        Logger.getLogger(Logger.GLOBAL_LOGGER_NAME).getParent().addHandler(logHandler);
        // Added straight to the table; the log call after it goes through the root logger and so
        // normally adds a second row via the new handler.
        logTable.addLine(new MelreDexLogLine(logTable, new JoLogMessage(Level.INFO, "JoLogPanel", "logTable initialized !", null)));
        Logger.getLogger(getClass().getName()).log(Level.INFO, "Logger Pannel initialized !");
    }
        // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {
        buttonPanel = new JPanel();
        clearButton = new JButton();
        closeButton = new JButton();
        logTable = new MelreDexPanel();

        clearButton.setText("clear");
        clearButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        closeButton.setText("close");
        closeButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(clearButton)
                .addGap(30, 30, 30)
                .addComponent(closeButton))
                );
        buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(closeButton)
                .addComponent(clearButton))
                );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(logTable, GroupLayout.DEFAULT_SIZE, 670, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(518, Short.MAX_VALUE)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(logTable, GroupLayout.DEFAULT_SIZE, 349, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                );
    // </editor-fold>                        
    }

    private void clearButtonActionPerformed(ActionEvent evt) {
        clear();
    }

    /**
     * Hides the shared dialog, which exists only once initDebugLogPanel has run; a panel placed in
     * some other container is not hidden.
     */
    private void closeButtonActionPerformed(ActionEvent evt) {
        close();
    }                // Variables declaration - do not modify                     
    private JButton clearButton;
    private JButton closeButton;
    private JPanel buttonPanel;
    private MelreDexPanel logTable;
    // End of variables declaration                   
}
