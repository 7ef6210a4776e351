package melredex;

/**
 * Throw when table panel fails in init process.
 * 
 */
public class MelreDexException extends Exception {

    public static enum CODE {

        EMPTY_TITLE_COLUMN
    }
    private CODE code;

    /**
     * Build a new exception with code definition and high level exception sourced.
     * 
     * @param e the linked exception which is source of this new.
     * @param code error code linked
     */
    public MelreDexException(Throwable e, CODE code) {
        super(e);
        this.code = code;
    }

    /**
     * Build a new exception with code definition.
     * 
     * @param code error code linked
     */
    public MelreDexException(CODE code) {
        this.code = code;
    }
}
