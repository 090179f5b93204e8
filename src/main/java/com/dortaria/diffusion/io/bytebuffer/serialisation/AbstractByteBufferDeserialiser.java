package com.dortaria.diffusion.io.bytebuffer.serialisation;

import com.dortaria.diffusion.utils.CharsetUtils;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * Skeleton for deserialisers.  Returns
 * {@link ByteBufferDeserialiser.DeserialisationResult#INSUFFICIENT_DATA}
 * if there is not sufficient data, and handles negative string length.
 */
public abstract class AbstractByteBufferDeserialiser implements ByteBufferDeserialiser {

    /**
     * Implemented by a subclass. Should return {@code null} if the
     * deserialized value is {@code null} and return an instance of
     * {@link ByteBufferDeserialiser.DeserialisationResult} to indicate
     * and error.
     *
     * @param buffer data
     * @return The deserialised object
     * @throws DeserialisationException on error
     */
    protected abstract Object doRead(final ByteBuffer buffer) throws BufferUnderflowException, DeserialisationException;

    /**
     * Turns running out of input into a result value rather than an exception. The buffer position
     * is not restored, so it stays wherever doRead stopped.
     */
    @SuppressWarnings("PMD.AvoidBranchingStatementAsLastInLoop")
    @Override
    public final Object read(final ByteBuffer buffer) throws DeserialisationException {
        try {
            return doRead(buffer);
        } catch (BufferUnderflowException e) {
            return DeserialisationResult.INSUFFICIENT_DATA;
        }
    }

    /**
     * Reads a string from the buffer. Treated as byte array internally
     * 
     * @param buffer
     *            The buffer to read from
     * @return The next String value.
     */
    public static final String readString(final ByteBuffer buffer) throws BufferUnderflowException, DeserialisationException {
        // The length prefix is read in the buffer's byte order.
        final int length = buffer.getInt();
        // Rejected before allocation, because a negative array size would throw instead.
        if (length < 0) {
            throw new DeserialisationException("Negative string size");
        }

        if (length > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
        final byte[] bytes = new byte[length];
        // Throws BufferUnderflowException if fewer than length bytes remain.
        buffer.get(bytes);
        return CharsetUtils.bytesUTF8ToString(bytes);
    }
}
