/*
 * Maps score kinds to int codes; the red-card constant carries 5 and yellow 4, out of declaration
 * order.
 */
package app.util;

public enum ScoreType {
    SCORE_UNKNOWN(1),
    SCORE_MATCH(2),
    SCORE_CORNER(3),
    SCORE_CARD_RED(5),
    SCORE_CARD_YELLOW(4),
    SCORE_SET(6),
    SCORE_GAME(7);

    public final int code;

    private ScoreType(int code) {
        this.code = code;
    }

}
