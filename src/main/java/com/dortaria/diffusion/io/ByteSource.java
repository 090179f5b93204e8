package com.dortaria.diffusion.io;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A source of bytes. Serialised raw data.
 */
public interface ByteSource {

    /**
     * End of stream marker.
     */
    int EOS = -1;

    /**
     * @param buffer
     *            The byte buffer to write data into
     * @return number of bytes read, or EOS if the end of the stream was reached
     * @throws IOException on error or invalid stream
     */
    int read(ByteBuffer buffer) throws IOException;

    /**
     * Close the stream, releasing any resources.
     */
    void close();
}
