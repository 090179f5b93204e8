package com.dortaria.diffusion.io.base64;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

import net.jcip.annotations.NotThreadSafe;

/**
 * An adaptation of {@link java.io.OutputStream} for base64 encoding
 * data. It does not write to a side stream but copies data to a {@link
 * ByteBuffer}.
 */
@NotThreadSafe
public final class Base64OutputStream extends OutputStream{
    /**
     * Indexes 0 to 63 map the 6-bit groups to characters. write() and close() only pass values
     * below 64, so the trailing '=' is never looked up here.
     */
    private static final String CODES =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
        "abcdefghijklmnopqrstuvwxyz" +
        "0123456789+/=";

    /** The destination ByteBuffer. */
    private final ByteBuffer out;

    /** Data left over from the last write. */
    private int leftOverValue;

    /** Position in the pending data. */
    private int leftOverPos;

    /**
     * Creates a new OutputStream.
     * @param out The target.
     */
    public Base64OutputStream(ByteBuffer out) {
        leftOverValue = 0;
        leftOverPos = 0;
        this.out = out;
    }

    /**
     * Encodes one byte. Every 3 input bytes become 4 characters. leftOverPos counts the bytes of
     * the current group already consumed (0, 1 or 2), and leftOverValue holds their unemitted low
     * bits, already shifted into place. For example, 'M' (0x4D) emits 'T' (19) and keeps 16.
     */
    @Override
    public void write(int data) throws IOException {
        // Masks the int to an unsigned byte so that the shifts below see only 8 bits.
        data &= 0xFF;
        try {
            if (leftOverPos == 0) {
                out.put(getAsciiCharFromIndex(data >> 2));
                leftOverValue = (data << 4) & 0x3f;
                leftOverPos = 1;
            } else if(leftOverPos == 1) {
                out.put(getAsciiCharFromIndex(leftOverValue | (data >> 4)));
                leftOverValue = (data << 2) & 0x3f;
                leftOverPos = 2;
            } else {
                out.put(getAsciiCharFromIndex(leftOverValue | (data >> 6)));
                out.put(getAsciiCharFromIndex(data & 0x3f));
                leftOverPos = 0;
            }
        } catch (BufferOverflowException e) {
            // Running out of room in the target buffer is reported as an IOException, as
            // OutputStream callers expect. Characters put before the overflow stay in the buffer.
            throw new IOException(e);
        }
    }

    /**
     * Flushes the pending bits and pads the output to a multiple of 4 characters. The target
     * buffer is not closed. For example, "M" ends as "TQ==". With no pending bytes nothing is
     * written, so calling this twice is harmless.
     */
    @Override
    public void close() throws IOException {
        try {
            if (leftOverPos == 2) {
                out.put(getAsciiCharFromIndex(leftOverValue));
                out.put((byte) '=');
                leftOverPos = 0;
            } else if (leftOverPos == 1) {
                out.put(getAsciiCharFromIndex(leftOverValue));
                out.put((byte) '=');
                out.put((byte) '=');
                leftOverPos = 0;
            }
        } catch (BufferOverflowException e) {
            throw new IOException(e);
        }
    }

    private static byte getAsciiCharFromIndex(int value) {
        return (byte) CODES.charAt(value);
    }

    /**
     * The size of a byte array when the given length is encoded in
     * Base64 (including padding at the end).
     * @param len The length of the data to encode
     * @return The size of the byte array when encoded in Base64
     */
    public static int encodedSize(int len) {
        return ((len + 2) / 3) * 4;
    }

    /**
     * Treats the pending bytes as not yet encoded, so the size it returns is never too small.
     */
    int encodedSizeWithPendingData(int len) {
        return encodedSize(len + leftOverPos);
    }

    /**
     * While the data size is passed this method checks if a buffer of
     * this data can be written to this stream.
     * @param len The number of bytes to check
     * @return {@code true} if this amount of data could be stored in the buffer
     */
    public boolean hasSpaceFor(int len) {
        return encodedSizeWithPendingData(len) <= out.remaining();
    }
}
