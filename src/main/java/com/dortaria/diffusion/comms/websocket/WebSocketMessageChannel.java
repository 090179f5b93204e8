package com.dortaria.diffusion.comms.websocket;

import com.dortaria.diffusion.comms.connection.ConnectionInfo;
import com.dortaria.diffusion.io.bytebuffer.serialisation.ByteBufferDeserialiser;
import com.dortaria.diffusion.io.nio.MultiplexerExecutor;
import com.dortaria.diffusion.io.nio.NetworkChannel;
import com.dortaria.diffusion.io.nio.ReadChannelHandler;
import com.dortaria.diffusion.io.nio.ReadControlSource;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.message.AbortNotificationMessage;
import com.dortaria.diffusion.message.InternalMessage;
import com.dortaria.diffusion.message.MessageChannelClosedReason;
import com.dortaria.diffusion.message.MessageChannelFeeder;
import com.dortaria.diffusion.message.MessageChannelListener;
import com.dortaria.diffusion.message.MessageLogger;
import com.dortaria.diffusion.messagechannel.MessageChannelImpl;
import com.dortaria.diffusion.messagechannel.MessageChannelMultiplexerClient;
import com.dortaria.diffusion.multiplexer.MultiplexerState;
import com.dortaria.diffusion.utils.bytebuffer.DirectByteBufferPool;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.slf4j.Logger;

/**
 * Implements a message channel that operates a WebSocket connection. This
 * class does the low-level reading and writing of messages.
 *
 */
public final class WebSocketMessageChannel extends MessageChannelImpl implements ReadChannelHandler {

    private static final Logger LOG = I18nLogger.getLogger(WebSocketMessageChannel.class);
    private static final ReadControlSource READ_CONTROL = new ReadControlSource();
    private final NetworkChannel channel;
    private final ByteBufferDeserialiser messageDeserialiser;

    /**
     * Constructor.
     *
     * @param channel                    underlying <code>NetworkChannel</code>
     * @param connectionInfo             <code>ConnectionInfo</code>
     * @param messageDeserialiser        <code>ByteBufferDeserialiser</code>
     * @param outputBufferSize           notional size of output buffer
     * @param multiplexerChannelClient   <code>MessageChannelMultiplexerClient</code>
     * @param listener                   <code>MessageChannelListener</code>
     */
    public WebSocketMessageChannel(
            NetworkChannel channel,
            ConnectionInfo connectionInfo,
            WebSocketFrameDeserialiser messageDeserialiser,
            int outputBufferSize,
            MessageChannelMultiplexerClient multiplexerChannelClient,
            MessageChannelListener listener) {
        super(connectionInfo, outputBufferSize, multiplexerChannelClient, listener);

        this.channel = channel;
        // Wraps the deserialiser so close frames close this channel. Pings and pongs are dropped.
        this.messageDeserialiser = messageDeserialiser.with(new ChannelControlFrameHandler());
    }

    @Override
    public NetworkChannel getChannel() {
        return channel;
    }

    @Override
    protected void doSendMessages(
            MultiplexerState multiplexerState,
            MessageChannelFeeder messageChannelFeeder,
            long sendTimeMs,
            MultiplexerExecutor multiplexerExecutor) {
        InternalMessage message;
        int messagesSent = 0;

        // The message is only peeked, so it stays queued if sizing or buffer allocation fails.
        message = messageChannelFeeder.peekMessage();

        if (message == null) {
            LOG.trace("Nothing to write");
            writeBufferComplete(0);
            return;
        }

        MessageChannelListener.SendResult sendResult;
        ConnectionInfo connectionInfo = getConnectionInfo();

        int messageSize = message.size(connectionInfo);
        DirectByteBufferPool directByteBufferPool = multiplexerState.getDirectByteBufferPool();
        // The buffer is sized for at least one full framed message, so an oversized first message
        // still fits.
        ByteBuffer writeBuffer = getChannel().bufferForWriting(
                directByteBufferPool,
                // Allocate a buffer large enough to hold this message
                Math.max(getOutputBufferSize(), messageSpace(message.size(connectionInfo))));

        // We have a message from the queue, lock the next block
        removePolled(messageChannelFeeder, message);

        writeMessageToBuffer(connectionInfo, message, messageSize, writeBuffer);

        MessageLogger.appendMessage(message);
        messagesSent++;

        // Specially handle the abort pending message
        if (message == AbortNotificationMessage.INSTANCE) {
            sendResult = MessageChannelListener.SendResult.ABORT;
        }
        else {
            // We have a buffer, look into the queue to see if we can fill it
            // with any more messages.
            while (true) {
                message = messageChannelFeeder.peekMessage();

                if (message == null) {
                    sendResult = MessageChannelListener.SendResult.QUEUE_DRAINED;
                    break;
                }

                messageSize = message.size(connectionInfo);

                // Stops at the first message that does not fit, preserving queue order instead of
                // skipping ahead to a smaller one.
                if (messageSpace(messageSize) > writeBuffer.remaining()) {
                    sendResult = MessageChannelListener.SendResult.MESSAGES_PENDING;
                    break;
                }

                removePolled(messageChannelFeeder, message);
                writeMessageToBuffer(connectionInfo, message, messageSize, writeBuffer);

                MessageLogger.appendMessage(message);
                messagesSent++;
            }
        }

        writeBuffer.flip();

        // Additional low level message logging, if it's required.
        MessageLogger.logMessages(messageChannelFeeder, messagesSent);

        writeBuffer(multiplexerState, writeBuffer, messageChannelFeeder, sendResult, messagesSent, sendTimeMs,
                multiplexerExecutor);
    }

    private static void writeMessageToBuffer(
            ConnectionInfo connectionInfo,
            InternalMessage message,
            int messageSize,
            ByteBuffer writeBuffer) {
        // Write the WebSocket header (FIN bit set, binary opcode), including the serialised message
        // length, then write the message
        writeBuffer.put((byte) 0x82);
        // The frame length is one more than the message size. messageSpace assumes the same extra
        // byte, so the two must change together.
        writeWSFrameLength(writeBuffer, messageSize + 1);
        message.write(writeBuffer, connectionInfo);
    }

    @Override
    protected void writeBufferComplete(int messagesSent) {
        // We need to try to send more data after this
        setReadyToSend();
    }

    @Override
    public ReadControlSource.ReadControl handleInput(final ByteBuffer inputBuffer) throws IOException {
        // messagesStartPosition marks the start of the first frame not yet delivered, so an
        // incomplete frame is kept for the next read.
        int startPosition = inputBuffer.position();
        int protocolMessagesReceived = 0;
        int messagesStartPosition = startPosition;

        while (inputBuffer.hasRemaining()) {
            Object deserialisedMessage = messageDeserialiser.read(inputBuffer);

            ByteBufferDeserialiser.DeserialisationResult deserialisationResult =
                    ByteBufferDeserialiser.DeserialisationResult.decode(deserialisedMessage);

            if (deserialisationResult == ByteBufferDeserialiser.DeserialisationResult.INSUFFICIENT_DATA) {
                // not enough data yet, so compact and read again later
                inputBuffer.position(messagesStartPosition);
                inputBuffer.compact();

                logReceived(protocolMessagesReceived, messagesStartPosition - startPosition, inputBuffer);
                return READ_CONTROL.partial();
            }

            // Discarded results are control frames and are not counted as protocol messages.
            if (deserialisationResult != ByteBufferDeserialiser.DeserialisationResult.DISCARDED) {
                protocolMessagesReceived++;
                getListener().messageReceived((InternalMessage)
                        ByteBufferDeserialiser.DeserialisationResult.deserialisedValue(deserialisedMessage));
            }

            messagesStartPosition = inputBuffer.position();
        }

        logReceived(protocolMessagesReceived, messagesStartPosition - startPosition, inputBuffer);
        return READ_CONTROL.complete();
    }

    private void logReceived(int protocolMessagesReceived, int bytesRead, ByteBuffer inputBuffer) {
        getListener().updateInboundStatistics(protocolMessagesReceived, bytesRead);
        if (LOG.isTraceEnabled()) {
            LOG.trace("{} processed {} messages in {} bytes from {}",
                    this, protocolMessagesReceived, bytesRead, inputBuffer);
        }
    }

    @Override
    public void closeTask() {
        closeInbound(channel, () -> {
            onCloseCompleted(MessageChannelClosedReason.CONNECTION_LOST);
        });
    }

    @Override
    public void closeTaskOnError(IOException exception) {
        // An oversized message gets its own close reason. Every other read failure is reported as
        // a read error.
        if (exception instanceof MaxMessageSizeException) {
            close(MessageChannelClosedReason.MESSAGE_TOO_LARGE, exception);
        } else {
            close(MessageChannelClosedReason.READ_ERROR, exception);
        }

    }

    @Override
    public void handleEOF() {
        // ignore
    }

    @Override
    public boolean isConnectionHandler() {
        return false;
    }

    @Override
    public Object inboundThreadAffinityKey() {
        return getListener().inboundThreadAffinityKey();
    }

    /**
     * The calculation of space. Including the Diffusion message, then the WS header,
     * and then the encoded WS length is complicated by the variable size of the WebSocket
     * frame header.
     *
     * @param messageLength the serialised size of the message
     * @return The amount of space the message will take in the WebSocket frame
     */
    private static int messageSpace(int messageLength) {
        // The WS frame length written for the message.
        int messageSpace = 1 + messageLength;

        // Example: a 200-byte message takes 201 as its frame length, which needs the 2-byte form,
        // so 205 bytes in all.
        if (messageSpace < 126) {
            // The WS header byte and a single WS frame length byte.
            messageSpace = 2 + messageSpace;
        }
        else if (messageSpace < (1 << 16)) {
            // The WS header byte, the 0x7e (126) length byte and 2 bytes of length.
            messageSpace = 4 + messageSpace;
        }
        else {
            // The WS header byte, the 0x7f (127) length byte and 8 bytes of length.
            messageSpace = 10 + messageSpace;
        }

        return messageSpace;
    }

    /**
     * Write the WebSocket frame length. This takes 1, 3 or 9 bytes depending on the size of the message.
     *
     * @param byteBuffer          Write buffer.
     * @param messageLength       Length of the message body.
     */
    private static void writeWSFrameLength(ByteBuffer byteBuffer, int messageLength) {
        // The thresholds must match messageSpace, or a buffer sized from it could overflow.
        if (messageLength < 126) {
            //Length encoded first and only byte, ie the first length byte = message length.
            byteBuffer.put((byte) messageLength);
        }
        else if (messageLength < (1 << 16)) {
            // Signal that the WS length is encoded in 2 bytes (0x7e == 126) and encode the length
            // in the following 2 bytes.
            byteBuffer.put((byte) 0x7e);
            // The short cast keeps the low 16 bits, which hold the whole value below 65536.
            byteBuffer.putShort((short) messageLength);
        }
        else {
            // Signal that the WS length is encoded in 8 bytes (0x7f == 127) and encode the length
            // as a long in the following 8 bytes.
            byteBuffer.put((byte) 0x7f);
            byteBuffer.putLong(messageLength);
        }
    }

    private final class ChannelControlFrameHandler implements ControlFrameHandler {

        @Override
        public void close(int responseCode, ByteBuffer payload) {
            // The status code and reason text are not used. Any close frame is treated as a remote
            // close request.
            WebSocketMessageChannel.this.close(MessageChannelClosedReason.REMOTE_CLOSE_REQUESTED, null);
        }

        /**
         * {@inheritDoc} Ping requests are ignored.
         */
        @Override
        public void ping(ByteBuffer payload) {
            IGNORE_CONTROL_FRAMES.ping(payload);
        }

        /**
         * {@inheritDoc} Pong responses are ignored.
         */
        @Override
        public void pong(ByteBuffer payload) {
            IGNORE_CONTROL_FRAMES.pong(payload);
        }
    }
}
