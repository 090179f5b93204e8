package com.dortaria.diffusion.io;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Somewhere bytes can be written to.
 */
public interface ByteSink {

    /**
     * Writes all the remaining bytes of the buffer.
     *
     * @param buffer the bytes
     * @param timeout how long to wait for the sink to accept them, in milliseconds
     * @return the number of bytes written
     * @throws IOException on failure or timeout
     */
    int write(ByteBuffer buffer, long timeout) throws IOException;
}
