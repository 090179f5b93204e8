package com.dortaria.diffusion.flowcontrol;

/**
 * Counts operations started but not yet done.
 */
public interface PendingOperations {

    /**
     * An operation started.
     */
    void increment();

    /**
     * An operation finished.
     */
    void decrement();

    /**
     * @return the number of operations pending
     */
    int get();
}
