package melredex;

/**
 * Table Panel interface to match standard event linked (selection by cliking).
 * 
 */
public interface MelreDexEventItf {
    /**
     * On a line selection, this method is called.
     * 
     * @param line selected (note than selection can be null if a selection is unselected !).
     */
    public void selection(MelreDexLine line);
    
    /**
     * On any mouseReleased events on the table panel.
     * Configure when loading the panel.
     * 
     * @param x cursor coord when event
     * @param y cursor coord when event
     * @param count event modifier definition.
     * @param line line in the table when the event is done.
     */
    public void mouseReleased(int x,int y,int count,MelreDexLine line);
}
