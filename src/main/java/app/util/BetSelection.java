/*
 * Enum giving each of nine selections a fixed integer code, 1 to 9 in declaration order, read
 * through getCode.
 */
package app.util;

public enum BetSelection {
    HOME(1),
    AWAY(2),
    DRAW(3),
    OVER(4),
    UNDER(5),
    EVEN(6),
    ODD(7),
    YES(8),
    NO(9);
    
    public final int code;

    private BetSelection(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
