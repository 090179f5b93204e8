/*
 * Presents several byte arrays as one sequence without joining them into a single array. The total
 * length is summed once at construction, and copies, hex output and streams walk the arrays in
 * order. A stream tracks an array index plus an offset within that array, and its read, skip and
 * toBytes paths locate data through currentBuffer, which moves both past used-up or empty arrays.
 */
package com.dortaria.diffusion.io.bytes;

import com.dortaria.diffusion.utils.string.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.NotThreadSafe;

/**
 * Wraps multiple byte arrays into a single sequence.
 */
@Immutable
final class ArraysIBytes extends AbstractIBytes {

    /**
     * Stored by reference, and never written here.
     */
    private final byte[][] buffers;
    private final int length;

    /**
     * Constructor.
     *
     * @param buffers
     *            The list of buffer containing the bytes. The buffers
     *            are not modified.
     */
    ArraysIBytes(byte[][] buffers) {
        this.buffers = buffers;
        int length = 0;
        for (byte[] buffer: buffers) {
            length += buffer.length;
        }
        this.length = length;
    }

    @Override
    public int length() {
        return length;
    }

    @Override
    public IBytesInputStream asInputStream() {
        return new BytesInputStreamImpl();
    }

    /**
     * Each array is put in order. The target must have at least length() bytes remaining, or
     * ByteBuffer.put throws BufferOverflowException.
     */
    @Override
    public void copyTo(ByteBuffer buffer) {
        for (byte[] b : buffers) {
            buffer.put(b);
        }
    }

    @Override
    public void copyTo(OutputStream stream) throws IOException {
        for (byte[] b: buffers) {
            stream.write(b);
        }
    }

    @Override
    public byte[] toByteArray() {
        // The array is sized to exactly the total length, so the wrapped buffer always has room
        // for every array.
        byte[] result = new byte[length];
        copyTo(ByteBuffer.wrap(result));
        return result;
    }

    @Override
    @SuppressWarnings("PMD.OnlyOneReturn")
    public void appendHex(StringBuilder builder, int maxLength) {
        // maxLength shrinks by each array's length, so it caps the hex output across all arrays.
        // For arrays of 3 and 4 bytes with maxLength 5, the first adds 3 bytes and the second adds
        // 2.
        for (byte[] buffer : buffers) {
            StringUtils.appendHex(builder, buffer, 0, Math.min(buffer.length, maxLength));
            maxLength -= buffer.length;
        }
    }

    @Override
    public String toString() {
        return String.format(
            "[%d bytes in %d buffers]", length, buffers.length);
    }

    /**
     * The {@link InputStream} implementation. This is not thread safe.
     */
    @NotThreadSafe
    private final class BytesInputStreamImpl extends IBytesInputStream {
        private int bufferIndex;
        private int position;
        private int markBufferIndex;
        private int markPosition;

        BytesInputStreamImpl() {
            bufferIndex = 0;
            position = 0;
            markBufferIndex = 0;
            markPosition = 0;
        }

        @Override
        public IBytes toBytes() {
            // The call advances past used-up arrays, so a non-null result is the current array
            // with at least one unread byte. Only its unread tail is copied, and the later arrays
            // are shared with the new instance.
            final byte[] buffer = currentBuffer();
            if (buffer == null) {
                return EMPTY_BYTES;
            } else {
                final int length =
                    buffers.length - bufferIndex;
                byte[][] buffers = new byte[length][];
                buffers[0] = position == 0
                    ? buffer
                    : Arrays.copyOfRange(buffer, position, buffer.length);
                System.arraycopy(
                    ArraysIBytes.this.buffers, bufferIndex+1,
                    buffers, 1, length - 1);
                return new ArraysIBytes(buffers);
            }
        }

        @SuppressWarnings("PMD.OnlyOneReturn")
        private byte[] currentBuffer() {
            // Past the last array, null is the end-of-stream signal for every caller.
            if (bufferIndex >= buffers.length) {
                return null;
            }
            byte[] buffer = buffers[bufferIndex];
            // Moves to the next array and recurses, so runs of empty arrays are skipped as well.
            if (position == buffer.length) {
                ++bufferIndex;
                position = 0;
                return currentBuffer();
            }
            return buffer;
        }

        @Override
        @SuppressWarnings("PMD.OnlyOneReturn")
        public int read() {
            byte[] buffer = currentBuffer();
            if (buffer == null) {
                return -1;
            }
            return buffer[position++] & 0xFF;
        }

        @Override
        public int read(byte[] b, int offset, int length) {
            ArrayUtilities.checkBounds(b, offset, length);
            int read = 0;
            byte[] source;
            // Copies run across array boundaries until the request is met or the arrays run out.
            while (read < length
                && (source = currentBuffer()) != null) {
                int len = Math.min(
                    Math.min(source.length - position, length - read),
                    b.length - offset - read);
                System.arraycopy(source, position, b, offset + read, len);
                read += len;
                position += len;
            }
            // A zero-length request reads nothing; otherwise nothing read means end of stream
            return read > 0 || length == 0 ? read : -1;
        }

        /**
         * Unlike the array read, this returns 0 rather than -1 at the end.
         */
        @Override
        @SuppressWarnings("PMD.AssignmentInOperand")
        public int read(ByteBuffer out, int length) {
            int read = 0;
            byte[] buffer;
            while (read < length
                && (buffer = currentBuffer()) != null) {

                int b = Math.min(buffer.length - position, length - read);
                out.put(buffer, position, b);
                read += b;
                position += b;
            }
            return read;
        }

        @Override
        public long skip(long n) {
            long skipped = 0L;
            byte[] buffer = null;
            while (skipped < n
                && (buffer = currentBuffer()) != null) {

                // Each step takes at most the rest of the current array. The total stops at the
                // end of the data and is 0 when n is not positive.
                long b = Math.min(buffer.length - position, n - skipped);
                skipped += b;
                position += (int) b;
            }
            return skipped;
        }

        @Override
        public int available() {
            // Starts at minus the offset into the current array, then adds the full length of each
            // array from there on. For arrays of 3 and 5 bytes at index 0 and offset 2, this gives
            // -2+3+5 = 6.
            int available = -position;
            for (int i = bufferIndex;
                 i < buffers.length;
                 i++) {

                available += buffers[i].length;
            }
            return available;
        }

        @Override
        public void mark(int readlimit) {
            // The read limit is ignored. Every array stays reachable, so any mark can be restored.
            markBufferIndex = bufferIndex;
            markPosition = position;
        }

        @Override
        public void reset() {
            // Both the array index and the offset must be restored together to return to the
            // marked byte.
            bufferIndex = markBufferIndex;
            position = markPosition;
        }
    }
}
