/*
 * Enum mapping three statuses to integer codes 1, -1 and 0.
 */
package app.util;

public enum BetStatus {
    ACTIVE(1),
    CLOSED(-1),
    SUSPENDED(0);
    
    public final int code;

    private BetStatus(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
