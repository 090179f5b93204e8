package com.dortaria.diffusion.io.serialisation;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads values of a type from a stream.
 *
 * @param <T> the value type
 */
public interface ReadSerialiser<T> {

    /**
     * Read a value.
     *
     * @param in the stream
     * @return the value
     * @throws IOException if the value cannot be read
     */
    T read(InputStream in) throws IOException;
}
