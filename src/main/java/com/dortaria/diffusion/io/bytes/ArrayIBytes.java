package com.dortaria.diffusion.io.bytes;

import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.utils.string.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.NotThreadSafe;

/**
 * A byte array representing an immutable sequence of bytes in a single
 * array.
 */
@Immutable
public class ArrayIBytes extends AbstractIBytes {

    /**
     * Gets the bytes of {@code bytes}. If the bytes is an instanceof
     * {@link IBytes}, then the result of {@link
     * IBytes#toByteArrayInternal()} is returned otherwise a copy of the
     * given bytes is returned.
     *
     * @param bytes
     *            The bytes to copy
     * @return The bytes of {@code bytes}
     */
    public static byte[] toByteArray(Bytes bytes) {
        return bytes instanceof IBytes
            ? ((IBytes) bytes).toByteArrayInternal()
            : bytes.toByteArray();
    }

    /**
     * Converts a {@link Bytes} into an {@link IBytes}.
     *
     * @param bytes
     *            The bytes to convert
     * @return If the provided bytes is an instance of {@link IBytes} then
     *         this is returned verbatim.  Otherwise a new {@link IBytes}
     *         is created that contains a copy of this bytes.
     */
    public static IBytes toIBytes(Bytes bytes) {
        return bytes instanceof IBytes
            ? (IBytes) bytes
            : new ArrayIBytes(bytes.toByteArray());
    }

    /**
     * Converts a {@link Bytes} into an {@link ArrayIBytes}.
     *
     * @param bytes
     *            The bytes to convert
     * @return If the provided value is the same class as {@link
     *         ArrayIBytes} it is returned verbatim. Otherwise a new
     *         {@link ArrayIBytes} is created with entire contents of
     *         the bytes copied.
     */
    public static ArrayIBytes toArrayIBytes(Bytes bytes) {
        // Only the exact class is returned as is. Subclasses are copied into a plain ArrayIBytes.
        return bytes.getClass().equals(ArrayIBytes.class)
            ? (ArrayIBytes) bytes
            : new ArrayIBytes(bytes.toByteArray());
    }

    /**
     * An entire byte array.
     *
     * @param bytes
     *            The bytes
     */
    public ArrayIBytes(byte[] bytes) {
        this(bytes, 0, bytes.length);
    }

    /**
     * Constructs a new Bytes object.
     *
     * @param bytes
     *            The bytes buffer.
     * @param offset
     *            The offset.
     * @param length
     *            The length.
     */
    public ArrayIBytes(byte[] bytes, int offset, int length) {
        // Checked before the fields are set, so an instance never holds a range outside the array.
        ArrayUtilities.checkBounds(bytes, offset, length);
        this.offset = offset;
        this.length = length;
        this.bytes = bytes;
    }

    /**
     * @return The bytes
     */
    public final byte[] bytes() {
        // Returns the backing array itself. Only the range from offset() for length() bytes
        // belongs to this instance, and callers must not modify it.
        return bytes;
    }

    /**
     * @return The offset
     */
    public final int offset() {
        return offset;
    }

    private final int offset;
    private final int length;
    private final byte[] bytes;

    @Override
    public final int length() {
        return length;
    }

    @Override
    public final IBytesInputStream asInputStream() {
        return new ByteInputStreamImpl();
    }

    @Override
    public final void copyTo(ByteBuffer buffer) {
        buffer.put(bytes, offset, length);
    }

    @Override
    public final void copyTo(OutputStream out) throws IOException {
        out.write(bytes, offset, length);
    }

    /**
     * Returns the backing array itself when the range covers the whole array, which implies offset
     * 0. Callers must then not modify it. Otherwise it returns a copy of the range.
     */
    @Override
    public final byte[] toByteArrayInternal() {
        return length == bytes.length ? bytes : toByteArray();
    }

    @Override
    public final byte[] toByteArray() {
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    @Override
    public final void appendHex(StringBuilder str, int maxLength) {
        StringUtils.appendHex(str, bytes, offset, Math.min(length, maxLength));
    }

    /**
     * Only the range from offset for length bytes contributes, with each byte taken as a signed
     * value.
     */
    @Override
    public final int hashCode() {
        int hash = 0;
        for (int i = 0; i < length; i++) {
            hash = hash * 31 + bytes[offset+i];
        }
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof ArrayIBytes)) {
            return super.equals(o);
        }

        ArrayIBytes that = (ArrayIBytes) o;
        // Compares only the ranges, not the backing arrays.
        return equalBytes(that.bytes(), that.offset(), that.length());
    }

    /**
     * Compare this instance with the given bytes sub array.
     *
     * @param bytes
     *            The individual bytes
     * @param offset
     *            The offset
     * @param length
     *            The length
     * @return {@code true} if the bytes are equal
     */
    public final boolean equalBytes(byte[] bytes, int offset, int length) {
        if (this.length != length) {
            return false;
        }
        // The same array and offset with an equal length means the same range, so the byte loop is
        // skipped.
        if (this.bytes == bytes && this.offset == offset) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (this.bytes[this.offset+i] != bytes[offset+i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    @SuppressWarnings("PMD.CompareObjectsWithEquals")
    public int compareTo(IBytes o) {
        if (!(o instanceof ArrayIBytes)) {
            return super.compareTo(o);
        }

        ArrayIBytes that = (ArrayIBytes) o;
        // This is an end index into this array, not a count. j walks that instance's array in step
        // from its own offset.
        final int length
            = offset + Math.min(length(), that.length());
        for (
            int i = offset, j = that.offset();
            i < length;
            i++, j++) {

            int result =Byte.compare(bytes[i], that.bytes[j]);
            if (result != 0) {
                return result;
            }
        }
        // When the common prefix matches, the shorter sequence sorts first.
        return length() - that.length();
    }

    /**
     * The stream position is relative to the owner's offset. The owner's fields are read through
     * the outer instance, because the parameters of read(byte[], int, int) hide them.
     */
    @NotThreadSafe
    private final class ByteInputStreamImpl extends IBytesInputStream {
        private int position;
        private int mark;

        @Override
        public IBytes toBytes() {
            final int available = available();
            if (available == 0) {
                return EMPTY_BYTES;
            } else {
                // Shares the backing array rather than copying it.
                return new ArrayIBytes(bytes, offset + position, available);
            }
        }

        @Override
        public int read(ByteBuffer buffer, int numBytes) {
            final int available = available();
            if (available == 0) {
                return 0;
            } else {
                final int read = Math.min(numBytes, available);
                // Copies at most numBytes, and returns 0, not -1, when the stream is exhausted.
                buffer.put(bytes, offset + position, read);
                position += read;
                return read;
            }
        }

        @Override
        public int read() {
            return available() == 0 ? -1 : bytes[offset + position++] & 0xFF;
        }

        /**
         * Returns -1 once the stream is exhausted, even for a zero-length request.
         */
        @Override
        public int read(byte[] b, int offset, int length) {
            ArrayUtilities.checkBounds(b, offset, length);
            final int available = available();
            if (available == 0) {
                return -1;
            } else {
                int read = Math.min(length, available);
                if (read > 0) {
                    System.arraycopy(
                        ArrayIBytes.this.bytes,
                        ArrayIBytes.this.offset + position,
                        b, offset, read);
                    position += read;
                }
                return read;
            }
        }

        @Override
        public long skip(long n) {
            long skip = Math.min(n, available());
            position += (int) skip;
            return skip;
        }

        @Override
        public int available() {
            return length - position;
        }

        /**
         * readlimit is ignored because the whole array stays available. Before any mark, reset
         * returns to the start.
         */
        @Override
        public void mark(int readlimit) {
            mark = position;
        }

        @Override
        public void reset() {
            position = mark;
        }
    }
}
