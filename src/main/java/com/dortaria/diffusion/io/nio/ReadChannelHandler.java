package com.dortaria.diffusion.io.nio;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Handles the bytes read from a channel, on an inbound thread.
 */
public interface ReadChannelHandler {

    /**
     * @return the channel
     */
    NetworkChannel getChannel();

    /**
     * @param buffer the bytes read, ready for reading
     * @return what to do next
     * @throws IOException if the input cannot be handled
     */
    ReadControlSource.ReadControl handleInput(ByteBuffer buffer) throws IOException;

    /**
     * The channel reached end of stream.
     */
    void handleEOF();

    /**
     * The channel is being closed normally.
     */
    void closeTask();

    /**
     * The channel is being closed after an error.
     *
     * @param exception the error
     */
    void closeTaskOnError(IOException exception);

    /**
     * @return true if this handler is still setting up the connection
     */
    boolean isConnectionHandler();

    /**
     * @return the key that orders this handler's input on the inbound threads
     */
    Object inboundThreadAffinityKey();
}
