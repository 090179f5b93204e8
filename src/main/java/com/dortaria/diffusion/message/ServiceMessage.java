package com.dortaria.diffusion.message;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.command.sender.ServiceException;
import com.dortaria.diffusion.comms.connection.ConnectionInfo;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import com.dortaria.diffusion.io.bytes.ByteBufferIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.io.bytes.IBytesInputStream;
import com.dortaria.diffusion.io.bytes.IBytesOutputStream;
import com.dortaria.diffusion.io.bytes.IBytesOutputStreamImpl;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.WriteSerialiser;
import com.dortaria.diffusion.utils.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import net.jcip.annotations.Immutable;

/**
 * Abstract service message. The sub class dictates the message type.
 */
@Immutable
public abstract class ServiceMessage implements InternalMessage {

    /**
     * Parse a service request.
     *
     * @param buffer The buffer containing the data.
     * @return The message.
     */
    public static final ServiceMessage parseServiceRequest(final ByteBuffer buffer) {
        // No fields are read here. The bytes are only parsed when something reads them, such as
        // toString.
        return new ServiceRequestMessage(ByteBufferIBytes.wrapBuffer(buffer));
    }

    /**
     * Parse a service response.
     *
     * @param buffer The buffer containing the data.
     * @return The message.
     */
    public static final ServiceMessage parseServiceResponse(final ByteBuffer buffer) {
        return new ServiceResponseMessage(ByteBufferIBytes.wrapBuffer(buffer));
    }

    /**
     * Parse a service error.
     *
     * @param buffer The buffer containing the data.
     * @return The message.
     */
    public static final ServiceMessage parseServiceError(final ByteBuffer buffer) {
        return new ServiceErrorMessage(ByteBufferIBytes.wrapBuffer(buffer));
    }

    /**
     * Create a service request.
     * <p>
     * A custom serialiser is used to write the body data to a stream.
     *
     * @param serviceId The service id number.
     * @param conversationId The conversation id number.
     * @param serialiser The serialiser to build a message body.
     * @param body The enclosed body.
     * @return The service request.
     * @param <C> The type of the enclosed body.
     */
    public static final <C> ServiceMessage createRequest(
        final int serviceId,
        final long conversationId,
        final WriteSerialiser<? super C> serialiser,
        final C body) {
        return new ServiceRequestMessage(serialise(serviceId, conversationId, serialiser, body));
    }

    /**
     * Create a service response.
     * <p>
     * A custom serialiser is used to write the body data to a stream.
     *
     * @param serviceId The service id number.
     * @param conversationId The conversation id number.
     * @param serialiser The serialiser to build a message body.
     * @param body The enclosed body.
     * @return The service response.
     * @param <C> The type of the enclosed body.
     */
    public static final <C> ServiceMessage createResponse(
        final int serviceId,
        final long conversationId,
        final WriteSerialiser<? super C> serialiser,
        final C body) {
        return new ServiceResponseMessage(serialise(serviceId, conversationId, serialiser, body));
    }

    /**
     * Create a service error message.
     *
     * @param serviceId The service id number.
     * @param conversationId The conversation id number.
     * @param reason The error reason.
     * @param description The error description. Maybe empty.
     * @return The service error message.
     * @throws java.lang.NullPointerException if {@code reason} is {@code null}.
     */
    public static final ServiceMessage createError(
        final int serviceId,
        final long conversationId,
        final ErrorReason reason,
        final String description) {

        // Field order is service id, conversation id, description, then reason code. A reader must
        // consume them in this order.
        final IBytesOutputStream errorStream = new IBytesOutputStreamImpl(128);
        try {
            EncodedDataCodec.writeInt32(errorStream, serviceId);
            EncodedDataCodec.writeInt64(errorStream, conversationId);
            EncodedDataCodec.writeString(errorStream, description);
            // A null reason fails here, after the earlier fields are written. The partial stream
            // is then discarded with the exception.
            EncodedDataCodec.writeInt32(errorStream, reason.getReasonCode());
        } catch (final IOException e) {
            // The checked IOException becomes the unchecked ServiceException, so callers of
            // createError declare nothing.
            throw new ServiceException("Failed to serialise service error message", e);
        }
        return new ServiceErrorMessage(errorStream.toIBytes());
    }

    /**
     * Serialise the service id, conversation id and body of a request or response.
     * <p>
     * A custom serialiser is used to write the body to a stream.
     *
     * @param serviceId The service id number.
     * @param conversationId The conversation id number.
     * @param serialiser The serialiser to build a message body.
     * @param body The enclosed body.
     * @return The message bytes.
     * @throws ServiceException If there is a problem serialising.
     * @param <C> The type of the enclosed body.
     */
    private static <C> IBytes serialise(
        final int serviceId,
        final long conversationId,
        final WriteSerialiser<? super C> serialiser,
        final C body) {

        // Layout is a 32-bit service id, a 64-bit conversation id, then the body. parseServiceId
        // and parseConversationId read the same prefix in the same order.
        final IBytesOutputStream dataOutputStream = new IBytesOutputStreamImpl();
        try {
            EncodedDataCodec.writeInt32(dataOutputStream, serviceId);
            EncodedDataCodec.writeInt64(dataOutputStream, conversationId);
            // The body always follows the 16-bit-free header directly. Any IOException from the
            // serialiser becomes a ServiceException.
            serialiser.write(dataOutputStream, body);
        } catch (final IOException e) {
            throw new ServiceException("Failed to serialise service message", e);
        }

        return dataOutputStream.toIBytes();
    }

    /**
     * Parse the ID field from the stream. The stream is advanced past the ID field.
     *
     * @param message The stream to extract data from.
     * @return The ID field.
     * @throws ParseMessageException If the message is malformed.
     */
    public static final int parseServiceId(final InputStream message) throws ParseMessageException {
        try {
            // This must run before parseConversationId on the same stream, because both read
            // sequentially from its current position.
            return EncodedDataCodec.readInt32(message);
        } catch (final IOException e) {
            throw new ParseMessageException("Failed to parse service ID", e);
        }
    }

    /**
     * Parse the conversation ID field from the stream. The stream is advanced past the conversation ID field.
     *
     * @param message The stream to extract data from.
     * @return The conversation ID field.
     * @throws ParseMessageException If the message is malformed.
     */
    public static final long parseConversationId(final InputStream message) throws ParseMessageException {
        try {
            return EncodedDataCodec.readInt64(message);
        } catch (final IOException e) {
            throw new ParseMessageException("Failed to parse conversation ID", e);
        }
    }

    /**
     * The message data.
     */
    private final IBytes data;

    /**
     * Constructor.
     *
     * @param data The data source for the message.
     */
    protected ServiceMessage(final IBytes data) {
        this.data = data;
    }

    @Override
    public final int reportedSize() {
        // A fixed 6 is added to the data length. For example, 100 data bytes report 106.
        return size() + InternalMessage.MESSAGE_LENGTH_COST_ESTIMATE;
    }

    @Override
    public final int size(final ConnectionInfo info) {
        // The connection info does not affect the size. The type byte that write puts first is not
        // counted.
        return size();
    }

    /**
     * The data size.
     *
     * @return The size.
     */
    protected final int size() {
        return this.data.length();
    }

    @Override
    public final void write(final ByteBuffer buffer, final ConnectionInfo info) {
        // The type byte goes first, then the data. The buffer needs room for size() + 1 bytes, or
        // ByteBuffer.put overflows.
        buffer.put(getMessageType());
        this.data.copyTo(buffer);
    }

    @Override
    public final void writeWithPollingHeader(final OutputStream out, final ConnectionInfo info) throws IOException {
        // From protocol 12 the 4-byte big-endian length precedes the type byte. Earlier protocols
        // put the type byte first. In both cases the length is size() and excludes the type byte,
        // so 20 data bytes give 25 bytes written.
        if (info.getProtocolVersion().isAtLeast(ProtocolVersion.PROTOCOL_12_VERSION)) {
            IOUtils.writeIntBigEndian(out, size());
            out.write(getMessageType());
        }
        else {
            out.write(getMessageType());
            IOUtils.writeIntBigEndian(out, size());
        }
        this.data.copyTo(out);
    }

    /**
     * The message body.
     *
     * @return The body data.
     */
    public final IBytes getBody() {
        return this.data;
    }

    @Override
    public final String toString() {
        try {
            // Only the service id and conversation id are read, and the body is never parsed.
            final IBytesInputStream in = this.data.asInputStream();
            final int serviceId = parseServiceId(in);
            final long cid = parseConversationId(in);
            return MessageTypes.getMessageTypeName(getMessageType()) + " service id=" + serviceId + " cid=" + cid;
        }
        catch (final ParseMessageException e) {
            // Malformed data yields a description instead of an exception, so logging a bad
            // message cannot throw.
            return "Bad service message: " + e.getMessage();
        }
    }

    /**
     * Service request message.
     */
    private static final class ServiceRequestMessage extends ServiceMessage {
        /**
         * Construct message.
         *
         * @param data The message data.
         */
        private ServiceRequestMessage(final IBytes data) {
            super(data);
        }

        @Override
        public byte getMessageType() {
            // The type codes 0, 1 and 2 are the first byte written by write, and they must stay
            // distinct per subclass.
            return MessageTypes.SERVICE_REQUEST;
        }
    }

    /**
     * Service response message.
     */
    private static final class ServiceResponseMessage extends ServiceMessage {
        /**
         * Construct message.
         *
         * @param data The message data.
         */
        private ServiceResponseMessage(final IBytes data) {
            super(data);
        }

        @Override
        public byte getMessageType() {
            return MessageTypes.SERVICE_RESPONSE;
        }
    }

    /**
     * Service error message.
     */
    private static final class ServiceErrorMessage extends ServiceMessage {
        /**
         * Construct message.
         *
         * @param data The message data.
         */
        private ServiceErrorMessage(final IBytes data) {
            super(data);
        }

        @Override
        public byte getMessageType() {
            return MessageTypes.SERVICE_ERROR;
        }
    }
}
