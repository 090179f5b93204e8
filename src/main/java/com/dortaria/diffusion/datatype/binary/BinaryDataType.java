package com.dortaria.diffusion.datatype.binary;

import com.dortaria.diffusion.datatype.BinaryDelta;
import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DeltaType;

/**
 * The Diffusion binary data type.
 * <P>
 * A binary data value is an immutable array of bytes.
 */
public interface BinaryDataType extends DataType<Binary> {

    /**
     * Narrows the inherited signatures to Binary, and readValue drops the checked
     * InvalidDataException because any byte sequence is a valid binary value.
     */
    @Override
    DeltaType<Binary, BinaryDelta> binaryDeltaType();

    /**
     * Any byte sequence, including an empty one, reads as a Binary.
     */
    @Override
    Binary readValue(Bytes bytes);

    @Override
    Binary readValue(byte[] bytes);

    /**
     * Only the bounds of offset and length can fail here.
     */
    @Override
    Binary readValue(byte[] bytes, int offset, int length) throws IndexOutOfBoundsException;

    /**
     * {@inheritDoc}
     *
     * @param type  The {@link Class} to read the {@link Bytes} as.
     * @param value A {@link Bytes} containing the value
     * @param <T>   The {@link Class} type.
     * @return      The value.
     * @throws IllegalArgumentException if  Reading binary values as only {@link Bytes} or
     *                                  {@code byte[]} is supported.
     */
    @Override
    <T> T readAs(Class<T> type, Bytes value) throws IllegalArgumentException;

    /**
     * {@inheritDoc}
     *
     * @param type  The {@link Class} to read the {@link Bytes} as.
     * @param value A byte array containing the value
     * @param <T>   The {@link Class} type.
     * @return      The value.
     * @throws IllegalArgumentException if  Reading binary values as only {@link Bytes} or
     *                                  {@code byte[]} is supported.
     */
    @Override
    <T> T readAs(Class<T> type, byte[] value) throws IllegalArgumentException;

    /**
     * {@inheritDoc}
     *
     * @param type  The {@link Class} to read the {@link Bytes} as.
     * @param value A byte array containing the value
     * @param <T>   The {@link Class} type.
     * @return      The value.
     * @throws IllegalArgumentException if  Reading binary values as only {@link Bytes} or
     *                                  {@code byte[]} is supported.
     * @throws IndexOutOfBoundsException if {@code offset} or {@code length} are incorrect and
     *                                   as such cause the bounds of {@code value} to be
     *                                   violated.
     */
    @Override
    <T> T readAs(Class<T> type, byte[] value, int offset, int length)
        throws IllegalArgumentException, IndexOutOfBoundsException;

}
