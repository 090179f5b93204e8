package com.dortaria.diffusion.io.bytes;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * An input stream to read from {@link IBytes}.
 */
public abstract class IBytesInputStream extends InputStream {

    /**
     * Reads all available bytes into a byte buffer.
     *
     * @param output the output byte buffer.
     * @return the number of bytes read.
     */
    public final int read(ByteBuffer output) {
        // Requesting available() reads the whole remainder, so output must have room for all of
        // it.
        return read(output, available());
    }

    /**
     * Read bytes into a byte buffer.
     *
     * @param output the output byte buffer to read into.
     * @param requested the number of bytes to read.
     * @return the number of bytes read.
     */
    public abstract int read(ByteBuffer output, int requested);

    /**
     * Returns the remaining bytes of the stream as {@link IBytes}.
     *
     * @return the remaining bytes.
     */
    public abstract IBytes toBytes();

    /**
     * @see InputStream#read(byte[])
     */
    @Override
    public final int read(byte[] target) {
        // Routes through the three-argument read, so that subclasses only need to override that
        // one.
        return read(target, 0, target.length);
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        try {
            // InputStream's default builds on read(), which here declares no IOException. A caught
            // one is therefore an AssertionError.
            return super.read(target, offset, length);
        }
        catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public long skip(long amount) {
        try {
            // Same as read: the default skip goes through read(), which cannot throw IOException
            // here.
            return super.skip(amount);
        }
        catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public abstract int available();

    /**
     * Closing does nothing, and the stream stays readable afterwards.
     */
    @Override
    public final void close() {
        // No operation
    }

    @Override
    public abstract void mark(int readlimit);

    @Override
    public final boolean markSupported() {
        // Every subclass must implement mark and reset, because support is declared
        // unconditionally.
        return true;
    }

    @Override
    public abstract int read();

    @Override
    public abstract void reset();

}
