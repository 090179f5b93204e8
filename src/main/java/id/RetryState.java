package id;

import java.util.Date;

/**
 * Attempt count and its date, both fixed at construction.
 */
public final class RetryState {
    public final int count;
    public final Date date;

    // The third argument is accepted but not stored.
    public RetryState(int count, Date date, int unused) {
        this.count = count;
        this.date = date;
    }
}
