/*
 * Static forwarding helpers: each takes a BinaryDataType and passes its arguments unchanged to the
 * matching readValue overload, returning the resulting Binary typed only as Object.
 */
package com.dortaria.diffusion.datatype.binary;

import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.datatype.InvalidDataException;

/**
 * Static helpers that delegate to the {@link BinaryDataType} readValue methods.
 */
public final class BinaryDataType$_CC {

    /**
     * @see BinaryDataType#readValue(Bytes)
     */
    public static Object readValue(BinaryDataType dataType, Bytes bytes) throws InvalidDataException {
        // There is no null check, so a null dataType throws NullPointerException at this call.
        return dataType.readValue(bytes);
    }

    /**
     * @see BinaryDataType#readValue(byte[])
     */
    public static Object readValue(BinaryDataType dataType, byte[] bytes) throws InvalidDataException {
        return dataType.readValue(bytes);
    }

    /**
     * @see BinaryDataType#readValue(byte[], int, int)
     */
    public static Object readValue(BinaryDataType dataType, byte[] bytes, int offset, int length)
        throws InvalidDataException, IndexOutOfBoundsException {
        // Bounds are checked by the called overload, which may throw IndexOutOfBoundsException for
        // a bad offset or length.
        return dataType.readValue(bytes, offset, length);
    }
}
