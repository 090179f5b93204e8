package app.util;

/**
 * The IM side of a correct-score direction: how the home score compares with the away score in a selection's score
 * ({@code key}: the sign of home minus away).
 */
public enum MarketDetailState {
    GREATER(1),
    DRAW(0),
    LOWER(-1);

    public final int key;

    MarketDetailState(int key) {
        this.key = key;
    }
}
