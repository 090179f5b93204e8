package com.dortaria.diffusion.time;

/**
 * A source of wall-clock time.
 */
public interface TimeSource {

    /**
     * @return the time in milliseconds since the epoch
     */
    long currentTimeMillis();
}
