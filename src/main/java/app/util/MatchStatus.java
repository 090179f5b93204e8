package app.util;

/**
 * The BB match states ({@code ms}) the mapper tells apart. The code of a match in play is lost: not in the tree,
 * so it is NO_CODE, which no match carries, and BB matches are not shown as live by it.
 */
public enum MatchStatus {
    LIVE(MatchStatus.NO_CODE);

    /** lost: not in the tree. */
    public static final int NO_CODE = Integer.MIN_VALUE;

    public final int code;

    MatchStatus(int code) {
        this.code = code;
    }
}
