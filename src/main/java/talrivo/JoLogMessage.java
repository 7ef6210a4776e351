package talrivo;

import java.util.Date;
import java.util.logging.Level;

/**
 * When something is logged, twe record a new message, keeping class ref and message.
 * LogPanel mainly display MelreDexLogLine instances, by JoLogMessage data.
 * 
 */
public class JoLogMessage {
    private Level level;
    private String message;
    private String onclass;
    private Throwable e;
    private Date date;

    /**
     * Build a new (date defined to now) log message element.
     * 
     * @param level level of the message (from java.util.logging.Level)
     * @param onclass class reference.
     * @param message message logged.
     * @param e exception linked when error exist in message.
     */
    public JoLogMessage(Level level, String onclass, String message, Throwable e) {
        this.level = level;
        this.onclass = onclass;
        this.message = message;
        this.e = e;
        this.date= new Date();
    }

    /**
     * Return exception linked.
     * 
     * @return exception (can be null !)
     */
    public Throwable getException() {
        return e;
    }

    /**
     * Return level of the message.
     * 
     * @return level.
     */
    public Level getLevel() {
        return level;
    }

    /**
     * Return class reference on this message.
     * 
     * @return class reference.
     */
    public String getOnclass() {
        return onclass;
    }

    /**
     * Return message.
     * 
     * @return message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Return date of the message recording.
     * 
     * @return date of creation.
     */
    public Date getDate() {
        return date;
    }
}
