package com.dortaria.diffusion.multiplexer;

/**
 * A client of a multiplexer.
 */
public interface MultiplexerClient {

    /**
     * @param event an event to run on the client's multiplexer
     */
    void enqueueEvent(MultiplexerEvent<?> event);
}
