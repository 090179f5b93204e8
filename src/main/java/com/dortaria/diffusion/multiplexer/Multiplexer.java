package com.dortaria.diffusion.multiplexer;

/**
 * A thread that runs events and sends the queued messages of its clients.
 */
public interface Multiplexer {

    /**
     * @param event an event to run on the multiplexer thread
     */
    void enqueueEvent(MultiplexerEvent<?> event);

    /**
     * @param runnable a task to run off the multiplexer thread
     */
    void dispatchInNonMultiplexerThread(Runnable runnable);

    /**
     * Starts the thread.
     */
    void start();

    /**
     * Stops the thread.
     */
    void stop();
}
