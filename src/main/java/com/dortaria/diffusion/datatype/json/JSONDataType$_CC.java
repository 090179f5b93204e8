package com.dortaria.diffusion.datatype.json;

import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.datatype.InvalidDataException;

/**
 * Default method bodies for {@link JSONDataType}.
 */
public final class JSONDataType$_CC {
    /**
     * Read a value from the provided {@link Bytes}.
     *
     * @param bytes the bytes
     * @return a {@link JSON} instance
     */
    public static Object readValue(JSONDataType dataType, Bytes bytes) throws InvalidDataException  { return dataType.readValue(bytes); }

    /**
     * Read a value from the supplied {@code byte} array.
     *
     * @param array the raw bytes
     * @return a {@link JSON} instance
     */
    public static Object readValue(JSONDataType dataType, byte[] array) throws InvalidDataException  { return dataType.readValue(array); }

    /**
     * Read a value from the supplied {@code byte} array, starting at the given {@code offset}
     * and reading the given {@code length}.
     *
     * @param array  the raw bytes
     * @param offset the first position in the buffer to be read
     * @param length the number of bytes to read
     * @return a {@link JSON} instance
     * @throws IndexOutOfBoundsException if the preconditions on the {@code offset} and {@code length} parameters
     *                                   do not hold
     */
    public static Object readValue(JSONDataType dataType, byte[] array, int offset, int length) throws InvalidDataException, IndexOutOfBoundsException  { return dataType.readValue(array, offset, length); }
}
