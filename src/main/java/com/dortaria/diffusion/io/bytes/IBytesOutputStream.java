package com.dortaria.diffusion.io.bytes;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Output stream that collects the written bytes, which can be retrieved as
 * {@link IBytes}.
 */
public abstract class IBytesOutputStream
        extends OutputStream {

    /**
     * Returns the bytes written so far as {@link IBytes}.
     *
     * @return the bytes written.
     */
    public abstract IBytes toIBytes();

    /**
     * Copies the bytes to the specified output stream.
     *
     * @param outputStream the output stream to write to.
     * @throws IOException if there is an I/O problem.
     */
    public abstract void copyTo(OutputStream outputStream) throws IOException;

    /**
     * Copies the data to an output byte buffer.
     *
     * <p>It may throw {@link java.nio.BufferOverflowException} if the output
     * buffer does not have space.
     *
     * @param output the byte buffer to write to.
     */
    public abstract void copyTo(ByteBuffer output);

    /**
     * Converts the internal data structure to a byte array.
     */
    public final byte[] toByteArray() {
        // Goes through the toIBytes snapshot, so the array reflects only the bytes written so far.
        return toIBytes().toByteArrayInternal();
    }

    /**
     * Discards the written bytes, keeping the most recent buffer for reuse.
     */
    public abstract void reset();

    /**
     * Closes the stream, preventing further writes.
     */
    @Override
    public abstract void close();

    /**
     * @return the length in bytes of stream content.
     */
    public abstract int length();

    /**
     * @see OutputStream#write(byte[])
     */
    @Override
    public abstract void write(byte[] bytes)
            throws IBytesStreamClosedException;

    /**
     * @see OutputStream#write(byte[], int, int)
     */
    @Override
    public abstract void write(byte[] bytes, int offset, int length)
            throws IBytesStreamClosedException;

    /**
     * @see OutputStream#write(int)
     */
    @Override
    public abstract void write(int b) throws IBytesStreamClosedException;

    /**
     * Write a string to the stream, encoding it as UTF-8.
     *
     * @param string the string to encode and write.
     */
    public abstract void utf8Encode(String string);

}
