package app.util;

/**
 * The side that serves in a live tennis event, as GeneralEvent.servingSide codes it; the lobby rows show the serve ball
 * beside the home team when the event's code is HomeTeam's, beside the away team otherwise.
 */
public enum ServingSide {
    /** lost: not in the tree: the home side's code; -1 is no event's code. */
    HomeTeam(-1);

    /** The GeneralEvent.servingSide code (the lobby's league rows read it as code, the details rows as value). */
    public final int code;
    public final int value;

    ServingSide(int code) {
        this.code = code;
        this.value = code;
    }
}
