package com.dortaria.diffusion.message;

import com.dortaria.diffusion.comms.connection.ConnectionInfo;
import com.dortaria.diffusion.content.encoding.ZlibCompression;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.ByteBufferIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;

import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.DataFormatException;

import net.jcip.annotations.Immutable;

/**
 * Representation of a topic message received from a client connection.
 */
@Immutable
public final class ClientTopicMessage implements InternalMessage {

    /**
     * Read once when the class loads. When true, ZLIB payloads are kept as received, without being
     * decompressed.
     */
    private static final boolean DISABLE_DECOMPRESSION = Boolean.getBoolean("diffusion.disabledecompression");

    /**
     * Message type.
     */
    private final byte messageType;

    /**
     * Topic ID used to identify the topic within the server being updated.
     */
    private final int topicId;

    /**
     * Data contained in the message.
     */
    private final IBytes data;

    /**
     * Parse the content of a client topic message.
     *
     * @param messageType message type
     * @param encoding the message encoding
     * @param message the buffer, located after the length, positioned at the
     * start of the payload
     * @return new instance of this message
     */
    public static ClientTopicMessage parse(byte messageType, MessageEncoding encoding, ByteBuffer message)
        throws ParseMessageException {
        // The payload starts with a four-byte topic ID. A shorter buffer throws
        // BufferUnderflowException, not ParseMessageException.
        final int topicId = message.getInt();

        final IBytes data;

        // Decompress the message if required
        if (encoding == MessageEncoding.ZLIB && !DISABLE_DECOMPRESSION) {
            // The compressed bytes are copied into an array for the decompressor. This leaves the
            // buffer position at its limit, as MessageParser requires.
            final int size = message.remaining();
            final byte[] buffer = new byte[size];
            message.get(buffer);
            try {
                // A corrupt payload surfaces as DataFormatException and is rethrown as a parse
                // failure.
                data = ZlibCompression.forThread()
                    .decompress(buffer, 0, size)
                    .toIBytes();
            }
            catch (final DataFormatException exception) {
                throw new ParseMessageException(
                    "Failed to decompress message",
                    exception
                );
            }
        }
        else {
            // The payload is wrapped while the buffer is still positioned at its start. Only then
            // is the position moved to the limit, so the caller sees every byte consumed.
            data = ByteBufferIBytes.wrapBuffer(message);

            // Message is fully consumed
            ((Buffer) message).position(message.limit());
        }

        return new ClientTopicMessage(messageType, topicId, data);
    }

    /**
     * Create new message.
     *
     * @param messageType message type
     * @param topicId topic ID
     * @param data the data
     */
    private ClientTopicMessage(
        byte messageType,
        int topicId,
        IBytes data) {

        this.messageType = messageType;
        this.topicId = topicId;
        this.data = data;
    }

    /* (non-Javadoc)
     * @see InternalMessage#getMessageType()
     */
    @Override
    public byte getMessageType() {
        return this.messageType;
    }

    /**
     * Get the topic ID.
     *
     * @return topic ID
     */
    public int getTopicId() {
        return this.topicId;
    }

    /* (non-Javadoc)
     * @see InternalMessage#reportedSize()
     */
    @Override
    public int reportedSize() {
        // The body length plus the fixed length estimate. For example, a 100-byte body reports
        // 106. With decompression this is the decompressed length.
        return size() + InternalMessage.MESSAGE_LENGTH_COST_ESTIMATE;
    }

    /* (non-Javadoc)
     * @see InternalMessage#size(ConnectionInfo)
     */
    @Override
    public int size(ConnectionInfo connectionInfo) {
        // The body length does not depend on the connection.
        return size();
    }

    /**
     * Get the size of the message body.
     *
     * @return size of the message body, not including the message header.
     */
    private int size() {
        return this.data.length();
    }

    /* (non-Javadoc)
     * @see InternalMessage#write(ByteBuffer, com.dortaria.diffusion.comms.connection.ConnectionInfo)
     */
    @Override
    public void write(ByteBuffer buffer, ConnectionInfo connectionInfo) {
        // This message is only built by parse. Both write methods throw.
        throw new UnsupportedOperationException();
    }

    /* (non-Javadoc)
     * @see InternalMessage#writeWithPollingHeader(OutputStream, ConnectionInfo)
     */
    @Override
    public void writeWithPollingHeader(OutputStream outputStream, ConnectionInfo connectionInfo) {
        throw new UnsupportedOperationException();
    }

    /**
     * Get the message body as IBytes, shared with this message.
     *
     * @return the body
     */
    public IBytes getBodyShared() {
        // Returns the held body itself. Use getBody when the caller needs a body of its own.
        return this.data;
    }

    /**
     * Get a copy of the message body as IBytes. Appropriate where ownership of
     * the body needs to be taken.
     *
     * @return the body
     */
    public IBytes getBody() {
        // Builds a new ArrayIBytes from the body bytes, so the caller can take ownership.
        return new ArrayIBytes(this.data.toByteArray());
    }

    @Override
    public String toString() {
        final IBytes current = this.data;
        // Shows the type name, the length and a hex dump of at most 100 bytes. A trailing "..."
        // marks a longer body, for example 250 bytes.
        final StringBuilder builder = new StringBuilder(256);
        builder.append(MessageTypes.getMessageTypeName(this.messageType));
        builder.append(' ');
        builder.append(current.length());
        builder.append(" bytes [");
        current.appendHex(builder, 100);
        if (current.length() > 100) {
            builder.append("] ...");
        }
        else {
            builder.append(']');
        }

        return builder.toString();
    }
}
