package com.dortaria.diffusion.io.bytes;

import com.dortaria.diffusion.datatype.Bytes;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;

/**
 * Internal extension of {@link Bytes}.
 */
public interface IBytes extends Bytes {

    /**
     * Empty bytes.
     */
    IBytes EMPTY_BYTES = new EmptyIBytes();

    /**
     * Return as an {@link IBytesInputStream}.
     *
     * @return the stream.
     */
    @Override
    IBytesInputStream asInputStream();

    /**
     * The same stream as {@link #asInputStream()}, under the name the desugared classes use.
     *
     * @return the stream.
     */
    default IBytesInputStream asIBytesInputStream() {
        return asInputStream();
    }

    /**
     * Copy to the specified output byte buffer.
     *
     * @param output the byte buffer to copy to.
     * @throws BufferOverflowException if insufficient remaining space is available in the destination buffer
     * @throws ReadOnlyBufferException  if the destination buffer is read-only
     */
    void copyTo(ByteBuffer output)
        throws BufferOverflowException, ReadOnlyBufferException;

    /**
     * Return as a byte array.
     *
     * @return the contents represented as a byte array.
     */
    byte[] toByteArrayInternal();

    /**
     * Appends a hex representation to a string builder.
     *
     * <p>Uses the data up to {@code maxToSize} bytes
     *
     * @param sb where to append the result.
     * @param maxToSize the maximum number of bytes to read.
     */
    void appendHex(StringBuilder sb, int maxToSize);

}
