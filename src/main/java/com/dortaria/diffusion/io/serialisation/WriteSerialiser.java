package com.dortaria.diffusion.io.serialisation;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes values of a type to a stream.
 *
 * @param <T> the value type
 */
public interface WriteSerialiser<T> {

    /**
     * Write a value.
     *
     * @param out the stream
     * @param value the value
     * @throws IOException if the value cannot be written
     */
    void write(OutputStream out, T value) throws IOException;
}
