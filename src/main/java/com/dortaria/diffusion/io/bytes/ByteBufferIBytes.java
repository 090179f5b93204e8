/*
 * Presents a range of a ByteBuffer that is not array-backed as IBytes; wrapBuffer is the entry
 * point and hands array-backed buffers to ArrayIBytes instead. Each instance keeps absolute start
 * and end indexes into the shared source. Every read goes through absolute get calls or through
 * slice, which works on a duplicate, so the source's own position and limit stay as the caller
 * left them. ByteInputStreamImpl walks the same range with its own position and mark, and its
 * toBytes yields a new view over the unread tail.
 */
package com.dortaria.diffusion.io.bytes;

import com.dortaria.diffusion.utils.string.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import java8.util.function.Consumer;

import net.jcip.annotations.NotThreadSafe;
import net.jcip.annotations.ThreadSafe;

/**
 * Wraps a {@link ByteBuffer}.
 */
@ThreadSafe
public final class ByteBufferIBytes extends AbstractIBytes {

    /**
     * Shared with the caller and with every view and stream made from this instance, so changes to
     * its contents show through.
     */
    private final ByteBuffer source;
    /**
     * start is the inclusive absolute index of the first byte and end the exclusive index after
     * the last; length is end minus start.
     */
    private final int start;
    private final int end;

    /**
     * Creates from a byte buffer.
     *
     * <p>The new bytes take the remaining bytes in the buffer.  The buffer
     * is advanced to the end position.
     *
     * @param byteBuffer the input byte buffer.
     * @return the bytes
     */
    public static IBytes wrapBuffer(ByteBuffer byteBuffer) {
        // The range is the buffer's remaining bytes: with position 4 and limit 10 the result holds
        // six bytes, and the position ends at 10.
        int start = byteBuffer.position();
        int end = byteBuffer.limit();
        IBytes bytes;
        // For an array-backed buffer the backing array is wrapped directly, with the index shifted
        // by arrayOffset so a sliced buffer still maps to the right array elements.
        if (byteBuffer.hasArray()) {
            bytes = new ArrayIBytes(
                byteBuffer.array(),
                byteBuffer.arrayOffset() + start,
                end - start);
        }
        else {
            bytes = new ByteBufferIBytes(byteBuffer, start, end);
        }
        ((Buffer) byteBuffer).position(end);
        return bytes;
    }

    /**
     * The source buffer is shared, not copied. slice reads it through a duplicate, so its position
     * and limit never change.
     */
    private ByteBufferIBytes(ByteBuffer source, int start, int end) {
        this.source = source;
        this.start = start;
        this.end = end;
    }

    @Override
    public int length() {
        return end - start;
    }

    @Override
    public IBytesInputStream asInputStream() {
        return asIBytesInputStream();
    }

    @Override
    public IBytesInputStream asIBytesInputStream() {
        return new ByteInputStreamImpl();
    }

    @Override
    public void copyTo(ByteBuffer output) {
        // The duplicate's bytes are put into output, advancing output's position by length;
        // ByteBuffer.put throws BufferOverflowException if output has too little room.
        slice(source, start, end, output::put);
    }

    @Override
    public void copyTo(OutputStream output) throws IOException {
        // Absolute get reads leave the source's position untouched; bytes are written to the
        // stream one at a time.
        for (int pos = start; pos < end; ++pos) {
            output.write(source.get(pos));
        }
    }

    @Override
    public byte[] toByteArray() {
        int end = this.end;
        int start = this.start;
        // A relative get on the sliced duplicate fills the fresh array exactly, since its
        // remaining count equals end minus start.
        byte[] result = new byte[end - start];
        slice(source, start, end, buf -> buf.get(result));
        return result;
    }

    @Override
    public void appendHex(StringBuilder sb, int maxToSize) {
        ByteBuffer source = this.source;
        int start = this.start;
        // The hex covers at most maxToSize bytes: with 100 bytes and maxToSize 16, only the first
        // 16 are shown.
        StringUtils.appendHex(sb, source, start, Math.min(start + maxToSize, this.end));
    }

    /**
     * Passes a duplicate of the source, restricted to the range {@code begin} to
     * {@code end}, to the consumer, so the shared source's position and limit never change.
     */
    private static void slice(ByteBuffer source, int begin, int end, Consumer<ByteBuffer> consumer) {
        ByteBuffer buffer = source.duplicate();
        ((Buffer) buffer).limit(end).position(begin);
        consumer.accept(buffer);
    }

    @NotThreadSafe
    private final class ByteInputStreamImpl
            extends IBytesInputStream {

        /**
         * Both are absolute indexes into source and start at start, so reset before any mark
         * rewinds to the beginning of the range.
         */
        private int mark = start;
        private int position = start;

        @Override
        public int available() {
            return end - position;
        }

        @Override
        public void mark(int readlimit) {
            // readlimit is ignored, since the whole range stays in memory and any earlier position
            // can be returned to.
            mark = position;
        }

        @Override
        public IBytes toBytes() {
            // The view is taken without moving position, so the stream can still read the same
            // bytes afterwards.
            if (position >= end) {
                return EMPTY_BYTES;
            }
            return new ByteBufferIBytes(source, position, end);
        }

        @Override
        public int read(ByteBuffer output, int requested) {
            int current = position;
            int available = end - current;
            // An exhausted stream reports 0 here rather than -1, unlike the single-byte and array
            // reads.
            if (available <= 0) {
                return 0;
            }
            else {
                int amount = Math.min(requested, available);
                int limit = current + amount;
                slice(source, current, limit, output::put);
                position = limit;
                return amount;
            }
        }

        @Override
        public int read() {
            int current = position;
            if (current >= end) {
                return -1;
            }
            else {
                position = current + 1;
                // Masking maps a signed byte to 0 to 255, so byte -1 becomes 255 and data is never
                // confused with the end-of-stream -1.
                return source.get(current) & 0xff;
            }
        }

        @Override
        public int read(byte[] target, int offset, int length) {
            ArrayUtilities.checkBounds(target, offset, length);
            int current = position;
            int available = end - current;
            if (available <= 0) {
                // At the end the result is -1 even when length is zero; a zero-length request with
                // bytes left returns 0 without touching position.
                return -1;
            }
            else {
                int amount = Math.min(length, available);
                if (amount > 0) {
                    int limit = current + amount;
                    slice(source, current, limit, buf -> buf.get(target, offset, amount));
                    position = limit;
                }
                return amount;
            }
        }

        @Override
        public long skip(long amount) {
            int start = position;
            // The skip is capped at the bytes left: with 5 left, skip(100) moves 5 and returns 5.
            int actual = (int) Math.min(amount, end - start);
            position = start + actual;
            return actual;
        }

        @Override
        public void reset() {
            position = mark;
        }

    }

}
