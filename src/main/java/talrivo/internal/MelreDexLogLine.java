/*
 * Renders one JoLogMessage as a table row: column 0 shows a level icon, 1 the date, 2 the source
 * class, 3 the message and 4 an icon when an exception is attached. Severe messages are drawn red
 * and bold and warnings bold. Building a severe line also shows a message dialog on the Swing
 * event thread.
 */
package talrivo.internal;

import java.awt.Color;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.logging.Level;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import branonor.JoIconFactory;

import talrivo.JoLogMessage;

import melredex.MelreDexLine;
import melredex.MelreDexPanel;

/**
 * MelreDexLine implementation for JoLogPanel. Store static data about Table Log Line specifics. 
 * 
 */
public class MelreDexLogLine extends MelreDexLine<JoLogMessage> {

    /**
     * Static and shared by every line; it formats to the minute, so two messages logged in the
     * same minute show the same date text.
     */
    private static SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static ImageIcon error=JoIconFactory.DEFAULT.getJoIcon("fam/error.png");
    private static ImageIcon warning=JoIconFactory.DEFAULT.getJoIcon("fam/eye.png");
    private static ImageIcon info=JoIconFactory.DEFAULT.getJoIcon("fam/information.png");
    private static ImageIcon exception=JoIconFactory.DEFAULT.getJoIcon("fam/comment.png");
    /**
     * Built lazily from the first line's default font and reused by every later line.
     */
    private static Font bold;

    /**
     * Build new Line.
     * 
     * @param table the MelreDexPanel ref.
     * @param data the JoLogMessage data for this line.
     */
    public MelreDexLogLine(MelreDexPanel table, JoLogMessage data) {
        super(table, data);
        if (bold==null) bold=new Font(defaultFont.getFamily(), Font.BOLD, defaultFont.getSize());
        if (data.getLevel()==Level.SEVERE) {
            // the modal dialog belongs to the event thread: a logging thread does not wait for it
            Runnable show = () -> JOptionPane.showMessageDialog(table,"Erreur FATALE : "+data.getMessage());
            if (SwingUtilities.isEventDispatchThread()) show.run();
            else SwingUtilities.invokeLater(show);
        }
    }

    @Override
    public Object getValueAt(int index) {
        // Empty text, since the level is shown by the icon from getIcon.
        if (index==0) return "";
        else if (index==1) return format.format(data.getDate());
        else if (index==2) return data.getOnclass();
        else if (index==3) return data.getMessage();
        else {
            if (data.getException()!=null) return "";
            else return "";
        }
    }

    @Override
    public void setValueAt(int index, Object value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isEditable(int index) {
        return false;
    }

    @Override
    public ImageIcon getIcon(int index) {
        // Levels other than SEVERE, WARNING and INFO, such as FINE, get no icon.
        if (index==0) {
            if (data.getLevel()==Level.SEVERE) return error;
            else if (data.getLevel()==Level.WARNING) return warning;
            else if (data.getLevel()==Level.INFO) return info;
        } else if (index==4 && data.getException()!=null) return exception;
        return null;
    }

    @Override
    public Color getFgColor(int index) {
        // Covers every column of a severe row; cellRenderer uses it only when the row is not
        // selected.
        if (data.getLevel()==Level.SEVERE) return Color.RED;
        else return defaultColor;
    }

    @Override
    public Font getFont(int index) {
        if (data.getLevel()==Level.SEVERE || data.getLevel()==Level.WARNING) return bold;
        else return defaultFont;
    }

    @Override
    public int getHorizontalAlignment(int index) {
        return MelreDexLine.ALIGN_LEFT;
    }

    @Override
    public String getTips(int index) {
        // Returning an empty string rather than null makes cellRenderer still call setToolTipText,
        // replacing a tip left on the renderer, which setRenderer shares across all columns, by an
        // earlier cell.
        if (index==2) return data.getOnclass();
        else if (index==3) return data.getMessage();
        else if (index==4 && data.getException()!=null) {
            return data.getException().toString();
        } else return "";
    }

}
