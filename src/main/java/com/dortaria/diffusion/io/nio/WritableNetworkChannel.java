package com.dortaria.diffusion.io.nio;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The writing side of a network channel.
 */
public interface WritableNetworkChannel extends NonBlockingWritableNetworkChannel, com.dortaria.diffusion.io.ByteSink {

    /**
     * Writes the whole buffer, waiting up to the timeout for the channel to accept it.
     *
     * @param src the bytes
     * @param timeout milliseconds
     * @return the number of bytes written
     * @throws IOException on failure or timeout
     */
    int write(ByteBuffer src, long timeout) throws IOException;
}
