package com.dortaria.diffusion.timeout;

/**
 * Something that can be cancelled.
 */
public interface Cancellable {

    /**
     * Does nothing.
     */
    Cancellable NONE = () -> { };

    /**
     * Cancel.
     */
    void cancel();
}
