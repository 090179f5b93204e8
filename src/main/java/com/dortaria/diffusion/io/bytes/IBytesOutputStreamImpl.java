/*
 * Collects written bytes into a series of arrays, each new array twice the size of the previous
 * one, so earlier data is never moved. Only the last array takes writes, and available counts its
 * unused tail. Every earlier array is full, which copyTo, length and toIBytes depend on. close
 * trims the last array to its used length so toIBytes can share the arrays without copying; before
 * close, toIBytes copies the outer array and the partly filled last one. reset keeps only the last
 * array and refills it from index 0.
 */
package com.dortaria.diffusion.io.bytes;

import com.dortaria.diffusion.utils.FastEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

import net.jcip.annotations.NotThreadSafe;

/**
 * Implementation of {@link IBytesOutputStream}.
 *
 * <p>Bytes are written to multiple sub-arrays.  Unlike
 * {@link java.io.ByteArrayOutputStream}, it does not copy bytes when writing
 * to a new buffer.
 */
@NotThreadSafe
public final class IBytesOutputStreamImpl
        extends IBytesOutputStream {

    /**
     * Unused bytes at the end of lastBuffer; the next write goes to index lastBuffer.length -
     * available.
     */
    private int available;
    private boolean isClosed;
    private byte[] lastBuffer;
    private byte[][] buffers;

    /**
     * Default constructor.
     */
    public IBytesOutputStreamImpl() {
        this(32);
    }

    /**
     * Constructor.
     *
     * @param bufferSizeHint an estimate of the first buffer size
     */
    public IBytesOutputStreamImpl(int bufferSizeHint) {
        // A hint of 0 gives an empty first array with nothing available, so the first write
        // allocates a one-byte array.
        available = bufferSizeHint;
        lastBuffer = new byte[bufferSizeHint];
        buffers = new byte[][] { lastBuffer };
    }

    /**
     * Writes after close throw IBytesStreamClosedException; otherwise the last buffer is returned
     * while it has room.
     */
    private byte[] bufferForWriting() throws IBytesStreamClosedException {
        if (isClosed) {
            throw new IBytesStreamClosedException();
        }
        else if (available > 0) {
            return lastBuffer;
        }
        // Grows by doubling, for example 32, 64, 128; the max with 1 keeps a zero-length buffer
        // from doubling to zero.
        return allocateNewBuffer(Math.max(lastBuffer.length << 1, 1));
    }

    private byte[] allocateNewBuffer(int bufferSize) {
        byte[] newBuffer = new byte[bufferSize];
        byte[][] existing = buffers;
        int numBuffers = existing.length;
        // The outer array grows by one slot per new buffer, copying only references.
        buffers = Arrays.copyOf(existing, numBuffers + 1);
        buffers[numBuffers] = newBuffer;
        lastBuffer = newBuffer;
        available = bufferSize;
        return newBuffer;
    }

    @Override
    public void write(int b) throws IBytesStreamClosedException {
        byte[] buffer = bufferForWriting();
        int length = buffer.length;
        int a = available;
        // With a 32-byte buffer and 32 available, the byte lands at index 0.
        buffer[length - a] = (byte) b;
        available = a - 1;
    }

    @Override
    public void write(byte[] bytes) throws IBytesStreamClosedException {
        writeUnchecked(bytes, 0, bytes.length);
    }

    @Override
    public void write(byte[] bytes, int offset, int length)
            throws IBytesStreamClosedException {
        ArrayUtilities.checkBounds(bytes, offset, length);
        writeUnchecked(bytes, offset, length);
    }

    private void writeUnchecked(byte[] bytes, int offset, int length)
            throws IBytesStreamClosedException {
        // Example: writing 40 bytes into a fresh 32-byte buffer copies 32, then bufferForWriting
        // allocates a 64-byte buffer and the last 8 go to its start, leaving 56 available.
        int remaining = length;
        while (remaining > 0) {
            byte[] buffer = bufferForWriting();
            int copying = Math.min(remaining, available);
            // offset + length - remaining is the first source byte not yet copied.
            System.arraycopy(
                    bytes,
                    offset + length - remaining,
                    buffer,
                    buffer.length - available,
                    copying);
            remaining -= copying;
            available -= copying;
        }
    }

    @Override
    public void close() {
        isClosed = true;
        int a = available;
        // Trimming makes the last array exactly its used length, so with available 0 every array
        // is fully used.
        if (a > 0) {
            int last = buffers.length - 1;
            lastBuffer = Arrays.copyOf(
                    lastBuffer,
                    lastBuffer.length - a);
            buffers[last] = lastBuffer;
            available = 0;
        }
    }

    @Override
    public void reset() {
        if (isClosed) {
            throw new IBytesStreamClosedException();
        }
        // The last buffer is the largest, so it is kept for reuse, and new writes overwrite it
        // from index 0.
        byte[] last = lastBuffer;
        buffers = new byte[][] { last };
        available = last.length;
    }

    @Override
    public void copyTo(ByteBuffer output) {
        int last = buffers.length - 1;
        for (int i = 0; i < last; ++i) {
            output.put(buffers[i]);
        }
        // Earlier buffers are full and are written whole; only the used prefix of the last one is
        // added.
        output.put(lastBuffer, 0, lastBuffer.length - available);
    }

    @Override
    public void copyTo(OutputStream outputStream) throws IOException {
        int last = buffers.length - 1;
        for (int i = 0; i < last; ++i) {
            outputStream.write(buffers[i]);
        }
        outputStream.write(lastBuffer, 0, lastBuffer.length - available);
    }

    @Override
    public int length() {
        // Example: buffers of 32 and 64 bytes with 10 available give 96 - 10 = 86.
        int length = -available;
        for (byte[] buffer : buffers) {
            length += buffer.length;
        }
        return length;
    }

    @Override
    public IBytes toIBytes() {
        if (buffers.length == 1) {
            int a = available;
            // Nothing has been written; after close with no writes the last array is trimmed to
            // length 0 and available is 0, so this still matches.
            if (a == lastBuffer.length) {
                return IBytes.EMPTY_BYTES;
            }
            byte[] bytes = isClosed
                ? lastBuffer
                : Arrays.copyOf(
                    lastBuffer,
                    lastBuffer.length - a);
            return new ArrayIBytes(bytes);
        }
        byte[][] bytes = isClosed
            ? buffers
            : Arrays.copyOf(buffers, buffers.length);
        // The full earlier arrays are shared, since later writes go only to the last buffer; that
        // one is copied and trimmed so later writes do not alter the result.
        if (!isClosed) {
            bytes[buffers.length - 1] =
                    Arrays.copyOf(lastBuffer, lastBuffer.length - available);
        }
        return new ArraysIBytes(bytes);
    }

    @Override
    public String toString() {
        String status = isClosed ? "CLOSED" : "OPEN";
        return "[" + length() + " bytes in " +
            buffers.length + " buffers, " + status + ']';
    }

    @Override
    public void utf8Encode(String string) {
        // Writes here declare no IOException, so a checked one from FastEncoder is rethrown as an
        // AssertionError.
        try {
            FastEncoder.utf8Encode(string, this);
        }
        catch (IOException e) {
            throw new AssertionError(e);
        }
    }

}
