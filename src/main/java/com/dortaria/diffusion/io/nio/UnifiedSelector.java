package com.dortaria.diffusion.io.nio;

/**
 * A selector with its own thread, which runs the read and write registrations of many channels.
 */
public interface UnifiedSelector extends SelectorOperations {

    /**
     * Starts the thread.
     */
    void start();

    /**
     * Stops the thread.
     *
     * @param shutdownTimeout how long to wait for the thread, in milliseconds
     */
    void stop(long shutdownTimeout);

    /**
     * @return true while running
     */
    boolean isRunning();
}
