package com.dortaria.diffusion.time;

/**
 * Measures the time elapsed since its creation.
 */
public final class Stopwatch {

    private final long startTimeMillis = SystemTime.currentTimeMillis();
    private final long startNanos = System.nanoTime();

    /**
     * @return the wall-clock time at which the stopwatch started
     */
    public long startTimeMillis() {
        return startTimeMillis;
    }

    /**
     * @return the milliseconds elapsed since the start
     */
    public long elapsed() {
        return (System.nanoTime() - startNanos) / 1000000L;
    }
}
