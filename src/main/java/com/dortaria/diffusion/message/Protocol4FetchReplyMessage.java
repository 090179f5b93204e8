package com.dortaria.diffusion.message;

import com.dortaria.diffusion.comms.connection.ConnectionInfo;
import com.dortaria.diffusion.content.encoding.ZlibCompression;
import com.dortaria.diffusion.io.bytes.ByteBufferIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.io.protocol4.Protocol4Constants;
import com.dortaria.diffusion.util.concurrent.threads.FastThreadLocal;
import com.dortaria.diffusion.utils.CharsetUtils;

import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.zip.DataFormatException;

/**
 * Representation of a protocol 4 fetch reply message received from a client
 * connection.
 */
public final class Protocol4FetchReplyMessage implements InternalMessage {

    /**
     * Returned whenever no header strings are found. The constructor then rejects the message.
     */
    private static final String[] EMPTY_STRING_ARRAY = {};

    /** Initial working storage to apply in {@link #splitUntilDirect}. */
    private static final FastThreadLocal<byte[]> THREAD_LOCAL_BYTES = FastThreadLocal.withInitial(() -> new byte[128]);

    /**
     * Size of the message.
     */
    private final int size;

    /**
     * Headers. The first is the topic path, the rest are user headers.
     */
    private final String[] headers;

    /**
     * Message body containing the content.
     */
    private final IBytes body;

    /**
     * transform from a buffer. The buffer is expected to be a message that is
     * no longer needed once the format is converted.
     *
     * @param messageEncoding the message encoding
     * @param buffer the buffer, located after the length, positioned at the
     * start of the message
     * @return new instance of this message
     */
    public static Protocol4FetchReplyMessage parseProtocol4FetchReplyMessage(
        MessageEncoding messageEncoding,
        ByteBuffer buffer)
        throws ParseMessageException {
        return new Protocol4FetchReplyMessage(messageEncoding, buffer);
    }

    /**
     * Create new message.
     *
     * @param messageEncoding the message encoding
     * @param buffer the message
     */
    private Protocol4FetchReplyMessage(
        MessageEncoding messageEncoding,
        ByteBuffer buffer)
        throws ParseMessageException {
        // Taken from the limit before parsing. It is the received length counted from index 0,
        // which includes the headers and the compressed body, not the decompressed length.
        this.size = buffer.limit();

        // Headers are separated by 2 and terminated by 1
        this.headers = splitUntil(buffer,
            Protocol4Constants.P4_FIELD_DELIMITER,
            Protocol4Constants.P4_RECORD_DELIMITER);

        // The result is empty when the buffer is empty or the terminator comes first. The topic
        // path is always required, so both cases throw.
        if (this.headers.length < 1) {
            throw new ParseMessageException(
                this.headers.length + " headers provided but at least one required");
        }

        if (messageEncoding == MessageEncoding.ZLIB) {
            // Decompress the message
            final int size = buffer.remaining();
            // After the headers the position is at the compressed body, and this read leaves it at
            // the limit.
            final byte[] decompressedBuffer = new byte[size];
            buffer.get(decompressedBuffer);

            try {
                this.body = ZlibCompression.forThread()
                    .decompress(decompressedBuffer, 0, size)
                    .toIBytes();
            }
            catch (final DataFormatException exception) {
                throw new ParseMessageException(
                    "Failed to decompress message",
                    exception);
            }
        }
        else {
            // Copy the remaining bytes so the body does not reference the
            // original buffer.
            final ByteBuffer messageBuffer = ByteBuffer.allocate(buffer.remaining());
            messageBuffer.put(buffer);
            ((Buffer) messageBuffer).position(0);
            // After the put the position was at the end. Rewinding to 0 first lets the wrapped
            // body cover every copied byte.
            this.body = ByteBufferIBytes.wrapBuffer(messageBuffer);
        }
    }

    /**
     * Get the topic path.
     *
     * @return topic path
     */
    public String getTopicPath() {
        // The constructor guarantees at least one header, so index 0 always exists.
        return this.headers[0];
    }

    /**
     * Get the message body.
     *
     * @return the body
     */
    public IBytes getBody() {
        return this.body;
    }

    /* (non-Javadoc)
     * @see InternalMessage#reportedSize()
     */
    @Override
    public int reportedSize() {
        // For example, a limit of 50 reports 56.
        return this.size + InternalMessage.MESSAGE_LENGTH_COST_ESTIMATE;
    }

    /* (non-Javadoc)
     * @see InternalMessage#size(ConnectionInfo)
     */
    @Override
    public int size(ConnectionInfo connectionInfo) {
        return this.size;
    }

    /* (non-Javadoc)
     * @see InternalMessage#getMessageType()
     */
    @Override
    public byte getMessageType() {
        return MessageTypes.FETCH_REPLY;
    }

    public List<String> getUserHeaders() {
        // Returns a new fixed-size list each call. It is empty when only the topic path was sent,
        // and changing it leaves the headers untouched.
        return Arrays.asList(Arrays.copyOfRange(this.headers, 1, this.headers.length));
    }

    /* (non-Javadoc)
     * @see InternalMessage#write(ByteBuffer, com.dortaria.diffusion.comms.connection.ConnectionInfo)
     */
    @Override
    public void write(ByteBuffer buffer, ConnectionInfo connectionInfo) {
        // Only built from received buffers. Both write methods throw.
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see InternalMessage#writeWithPollingHeader(OutputStream, ConnectionInfo)
     */
    @Override
    public void writeWithPollingHeader(OutputStream outputStream, ConnectionInfo connectionInfo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(100);
        builder.append(MessageTypes.getMessageTypeName(getMessageType()));
        builder.append(' ');
        builder.append(Arrays.asList(this.headers));
        builder.append(' ');
        final IBytes current = this.body;
        builder.append(current.length());
        builder.append(" bytes [");
        // At most 100 bytes are dumped. "..." marks a longer body.
        current.appendHex(builder, 100);
        if (current.length() > 100) {
            builder.append("] ...");
        }
        else {
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Return the strings following the message header, separated by the
     * separator, where the end of the string list is flagged by the
     * terminator.
     * If there are no strings, the separator if any is absent and the
     * terminator is immediately after the header.
     * If some of the strings are empty, the the separator is immediately
     * before the next separator and the empty strings are stored as empty
     * strings.
     *
     * @param buffer where the data will be got from.
     * @param sep The separator.
     * @param term The terminator.
     * @return The ordered strings following the header.
     */
    static String[] splitUntil(ByteBuffer buffer, byte sep, byte term) {
        // Heap buffers are scanned in place through their backing array. Direct buffers, and
        // read-only heap buffers because hasArray is false for them, are copied into per-thread
        // storage.
        if (buffer.hasArray()) {
            return splitUntilHeap(buffer, sep, term);
        }

        return splitUntilDirect(buffer, sep, term);
    }

    /**
     * Split the strings of a heap buffer up to the terminator.
     * On a return, the buffer position is set just after the term.
     *
     * @param buffer which contains the bytes to split.
     * @param sep the separator for the strings.
     * @param term the terminator for the list.
     * @return the strings from the list.
     */
    private static String[] splitUntilHeap(ByteBuffer buffer, byte sep, byte term) {
        // Extract the strings.
        int start = buffer.position();
        int end = buffer.limit();
        // An empty region yields no strings and leaves the position unchanged.
        if (start == end) {
            // No strings, only a terminator.
            return EMPTY_STRING_ARRAY;
        }

        final byte[] components = buffer.array();
        // Buffer positions become backing-array indices by adding arrayOffset. For example, a
        // slice at offset 10 with position 0 starts at index 10.
        final int offset = buffer.arrayOffset();
        start += offset;
        end += offset;

        // Compute size of array.
        int count = 1;
        boolean foundTerminator = false;
        // The count starts at 1 because n separators delimit n + 1 strings. For example, a, sep,
        // b, sep, c gives 3.
        for (int i = start; i < end; i++) {
            final byte b = components[i];
            if (b == term) {
                foundTerminator = true;
                // Extraction stops before the terminator. Separators after it are never counted.
                end = i;
                break;
            }
            if (b == sep) {
                count++;
            }
        }

        // The position is converted back to buffer terms, one past the terminator. Without a
        // terminator the whole remainder is consumed as header strings.
        if (foundTerminator) {
            ((Buffer) buffer).position(end + 1 - offset);
        }
        else {
            // scan to the end of the region.
            ((Buffer) buffer).position(buffer.limit());
        }

        // The terminator came first. The position has already moved past it.
        if (end == start) {
            return EMPTY_STRING_ARRAY;
        }

        // A trailing separator yields a trailing empty string. For example, a, sep, term gives "a"
        // and "".
        return extractStrings(sep, components, start, end, count);
    }

    /**
     * Split the strings of a direct buffer up to the terminator, copying the
     * bytes into thread local working storage that grows as needed.
     *
     * On a return, the buffer position is set just after the term.
     *
     * @param buffer which contains the bytes to split.
     * @param sep the separator for the strings.
     * @param term the terminator for the list.
     * @return the strings from the list.
     */
    private static String[] splitUntilDirect(ByteBuffer buffer, byte sep, byte term) {
        // Extract the strings.
        int end = buffer.remaining();
        // An empty region yields no strings and leaves the position unchanged.
        if (end == 0) {
            // No strings, only a terminator.
            return EMPTY_STRING_ARRAY;
        }

        final int bufferStart = buffer.position();

        // The per-thread array starts at 128 bytes. The first read takes at most that many bytes,
        // or fewer if fewer remain.
        byte[] components = THREAD_LOCAL_BYTES.get();
        final int initialSize = Math.min(components.length, end);
        buffer.get(components, 0, initialSize);
        int count = 1;
        for (int i = 0; i < end; i++) {
            final byte b = components[i];
            // The reads may have gone past the terminator. Setting the position to one past it
            // returns those bytes to the buffer for the body.
            if (b == term) {
                ((Buffer) buffer).position(bufferStart + i + 1);
                end = i;
                break;
            }
            if (b == sep) {
                count++;
            }

            // On reaching the array's last slot, the array doubles and the next chunk is read. The
            // bytes read always equal the old length, so end minus oldSize is what remains. For
            // example, with 300 bytes the reads are 128, 128, then 44.
            if (i == components.length - 1) {
                final int oldSize = components.length;
                components = Arrays.copyOf(components, 2 * oldSize);
                final int secondLength = Math.min(oldSize, end - oldSize);
                buffer.get(components, oldSize, secondLength);
                // The grown array is kept for later calls on this thread and is never replaced by
                // a smaller one.
                THREAD_LOCAL_BYTES.set(components);
            }
        }

        // The terminator came first. The position is already just past it.
        if (end == 0) {
            return EMPTY_STRING_ARRAY;
        }

        // The strings are decoded here, before another split on this thread can overwrite the
        // shared array.
        return extractStrings(sep, components, 0, end, count);
    }

    /**
     * Generate all the strings into the desired array.
     *
     * @param sep the separator
     * @param components the array providing the bytes.
     * @param start the start in the components.
     * @param end end of all the strings.
     * @param count count of strings to fill.
     * @return string values, never {@code null}.
     */
    private static String[] extractStrings(
        byte sep,
        byte[] components,
        int start,
        int end,
        int count) {
        String[] result;
        String val;
        int valStart;
        int valEnd;
        // The array is sized by the separator count. Every separator fills one slot and the final
        // string fills the last one, so count must be the separators in the range plus one.
        result = new String[count];
        int index = 0;
        valStart = start;
        for (int i = start; i < end; i++) {
            final byte b = components[i];
            if (b == sep) {
                valEnd = i;
                val = CharsetUtils.bytesUTF8ToString(
                    components, valStart, valEnd - valStart);
                result[index++] = val;
                // The next string starts after the separator. Adjacent separators give an empty
                // string.
                valStart = i + 1;
            }
        }

        // Read the last string.
        val = CharsetUtils.bytesUTF8ToString(
            components, valStart, end - valStart);
        // Bytes after the last separator, possibly none, form the final string.
        result[index] = val;
        return result;
    }
}
