/*
 * An immutable holder of a time value, a delay and a TimeUnit, all set once in the constructor.
 */
package view;

import java.util.concurrent.TimeUnit;

/**
 * The time span configuration
 */
public final class TimeSpan {
    public final long time;
    public final long delay;
    public final TimeUnit unit;

    public TimeSpan(long time, long delay, TimeUnit unit) {
        this.time = time;
        this.delay = delay;
        this.unit = unit;
    }
}
