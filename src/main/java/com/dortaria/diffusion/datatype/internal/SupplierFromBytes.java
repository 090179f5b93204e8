package com.dortaria.diffusion.datatype.internal;

/**
 * Makes a value from a range of a byte array.
 *
 * @param <T> the value type
 */
public interface SupplierFromBytes<T> {

    /**
     * @param bytes the array
     * @param offset start of the range
     * @param length length of the range
     * @return the value
     */
    T get(byte[] bytes, int offset, int length);
}
