package com.dortaria.diffusion.io.nio;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

/**
 * The reading side of a network channel.
 */
public interface ReadableNetworkChannel extends com.dortaria.diffusion.io.ByteSource {

    /**
     * @param dst the buffer to read into
     * @return the number of bytes read, or -1 at end of stream
     * @throws IOException on failure
     */
    int read(ByteBuffer dst) throws IOException;

    /**
     * Asks the selector to report when more can be read.
     */
    void registerForRead();

    /**
     * @return the smallest free space a read buffer should have
     */
    int minimumReadBufferSize();

    /**
     * @param maximumSize the size wanted
     * @return a buffer to read into
     */
    ByteBuffer bufferForReading(int maximumSize);

    /**
     * Closes the inbound side, then the outbound side once it has been flushed.
     *
     * @param multiplexerExecutor runs the flushing
     * @param inputClosed run when both are closed
     */
    void nonBlockingCloseInbound(MultiplexerExecutor multiplexerExecutor, Runnable inputClosed);

    /**
     * @return the address of the remote end
     */
    InetSocketAddress getRemoteAddress();

    /**
     * Closes the channel.
     */
    void close();
}
