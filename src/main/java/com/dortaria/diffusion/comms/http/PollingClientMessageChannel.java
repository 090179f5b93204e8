/*
 * Runs a client session over HTTP long polling, using two keep-alive connections to the same
 * server path. PollChannel keeps one POST request with method "1" and an empty body outstanding.
 * Each response's body, optionally zlib-compressed and always base64-encoded, is split into framed
 * messages that go to the listener in order. SendChannel batches queued outbound messages into one
 * base64 POST body with method "2" and expects header-only replies. The two sides keep separate
 * busy/ready states and request sequences, and the whole channel reports its close only once both
 * sides are closed.
 */
package com.dortaria.diffusion.comms.http;

import static com.dortaria.diffusion.message.MessageChannelClosedReason.CONNECTION_LOST;
import static com.dortaria.diffusion.message.MessageChannelClosedReason.REMOTE_CLOSE_REQUESTED;
import static com.dortaria.diffusion.message.MessageChannelClosedReason.SESSION_UNKNOWN_TO_SERVER;

import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.clients.token.SessionToken;
import com.dortaria.diffusion.comms.connection.ConnectionException;
import com.dortaria.diffusion.comms.connection.ConnectionInfo;
import com.dortaria.diffusion.comms.connection.NetworkChannelFactory;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import com.dortaria.diffusion.comms.websocket.MaxMessageSizeException;
import com.dortaria.diffusion.content.encoding.ZlibCompression;
import com.dortaria.diffusion.http.HTTPConstants;
import com.dortaria.diffusion.http.HTTPHeaders;
import com.dortaria.diffusion.http.URIEncoder;
import com.dortaria.diffusion.io.base64.Base64OutputStream;
import com.dortaria.diffusion.io.http.ParseHTTPException;
import com.dortaria.diffusion.io.nio.MultiplexerExecutor;
import com.dortaria.diffusion.io.nio.NetworkChannel;
import com.dortaria.diffusion.io.nio.NetworkContext;
import com.dortaria.diffusion.io.nio.ReadChannelHandler;
import com.dortaria.diffusion.io.nio.ReadControlSource;
import com.dortaria.diffusion.io.nio.ReadControlSource.ReadControl;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.message.AbortNotificationMessage;
import com.dortaria.diffusion.message.InternalMessage;
import com.dortaria.diffusion.message.MessageChannelClosedReason;
import com.dortaria.diffusion.message.MessageChannelFeeder;
import com.dortaria.diffusion.message.MessageChannelListener;
import com.dortaria.diffusion.message.MessageEncoding;
import com.dortaria.diffusion.message.MessageLogger;
import com.dortaria.diffusion.message.MessageParser;
import com.dortaria.diffusion.message.MessageTypes;
import com.dortaria.diffusion.messagechannel.MessageChannelImpl;
import com.dortaria.diffusion.messagechannel.MessageChannelMultiplexerClient;
import com.dortaria.diffusion.multiplexer.MultiplexerState;
import com.dortaria.diffusion.util.concurrent.threads.ExecutionPool;
import com.dortaria.diffusion.utils.Base64;
import com.dortaria.diffusion.utils.CharsetUtils;
import com.dortaria.diffusion.utils.FastEncoder;
import com.dortaria.diffusion.utils.bytebuffer.DirectByteBufferPool;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.DataFormatException;

import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.NotThreadSafe;

import org.slf4j.Logger;

/**
 * A long-polling implementation of a {@link com.dortaria.diffusion.messagechannel.MessageChannel} for a client
 * (does not process HTTP requests, only HTTP responses).
 */
public final class PollingClientMessageChannel extends MessageChannelImpl
        implements ReadChannelHandler {

    /**
     * With the value "reconnect", compared ignoring case, this response header makes either
     * handler close the channel with SESSION_UNKNOWN_TO_SERVER instead of processing the response.
     */
    private static final String DIFFUSION_CONNECTION_HEADER = "diffusion-connection";
    private static final String RECONNECT_HEADER_VALUE = "reconnect";
    private static final Logger LOG = I18nLogger.getLogger(PollingClientMessageChannel.class);
    /**
     * Shared static source of ReadControl results; every handleInput here returns one of its
     * partial, complete, close or suspendedComplete values.
     */
    private static final ReadControlSource READ_CONTROL = new ReadControlSource();

    private final SessionToken token;
    private final NetworkContext networkContext;
    private final NetworkChannelFactory networkChannelFactory;
    private final ServerDetails serverDetails;
    private final ExecutionPool inboundThreadPool;
    private final MessageParser messageParser;
    /**
     * Upper bound on the declared length of each inbound frame; a larger length raises
     * MaxMessageSizeException, which closeTaskOnError maps to MESSAGE_TOO_LARGE while a poll is
     * outstanding.
     */
    private final int maximumMessageSize;
    /**
     * Read once from the system property diffusion.client.http_pipelining, so it is true only when
     * that property equals "true" ignoring case. It changes when the send side becomes ready again
     * and how many responses one read may hold.
     */
    private final boolean httpPipelining;
    private final PollChannel pollChannel;
    private final SendChannel sendChannel;

    /**
     * Create the polling channel. Note this method initiates communication for the polling channel (which is
     * essentially one-sided and only used for inbound messages), while the send channel is connected but not used
     * until the first outgoing message is available.
     *
     * @param maximumMessageSize maximum message size accepted from the server
     * @param networkContext the network context
     * @param connectionInfo the connection information for the channel
     * @param networkChannel the initial network channel connection over which messages can be received
     * @param networkChannelFactory creates network channels when needed
     * @param messageParser parser for incoming messages
     * @param token the connected session token of the diffusion channel
     * @param serverDetails the server details of the diffusion channel
     * @param inboundThreadPool the thread pool for inbound messages
     * @param multiplexerClient the multiplexer client
     * @param messageChannelListener the message channel listener
     * @throws ConnectionException if the send channel cannot be connected
     */
    public static PollingClientMessageChannel createPollingClientMessageChannel(
            int maximumMessageSize,
            NetworkContext networkContext,
            ConnectionInfo connectionInfo,
            NetworkChannel networkChannel,
            NetworkChannelFactory networkChannelFactory,
            MessageParser messageParser,
            SessionToken token,
            ServerDetails serverDetails,
            ExecutionPool inboundThreadPool,
            MessageChannelMultiplexerClient multiplexerClient,
            MessageChannelListener messageChannelListener)
            throws ConnectionException {

        // Constructing the object blocks until the send connection is up, so a ConnectionException
        // escapes from here before any poll is queued.
        final PollingClientMessageChannel pollingClientMessageChannel = new PollingClientMessageChannel(
                maximumMessageSize,
                networkContext,
                connectionInfo,
                networkChannel,
                networkChannelFactory,
                messageParser,
                token,
                serverDetails,
                inboundThreadPool,
                multiplexerClient,
                messageChannelListener);

        // Polling starts only after both channel objects exist, which means the send connection
        // has already connected.
        pollingClientMessageChannel.pollChannel.poll();

        return pollingClientMessageChannel;
    }

    private PollingClientMessageChannel(
            int maximumMessageSize,
            NetworkContext networkContext,
            ConnectionInfo connectionInfo,
            NetworkChannel networkChannel,
            NetworkChannelFactory networkChannelFactory,
            MessageParser messageParser,
            SessionToken token,
            ServerDetails serverDetails,
            ExecutionPool inboundThreadPool,
            MessageChannelMultiplexerClient multiplexerClient,
            MessageChannelListener messageChannelListener)
            throws ConnectionException {

        // The same output buffer size also sets the minimum size of each send request's buffers in
        // doSendMessages.
        super(connectionInfo, serverDetails.getOutputBufferSize(), multiplexerClient, messageChannelListener);

        this.token = token;
        this.networkContext = networkContext;
        this.networkChannelFactory = networkChannelFactory;
        this.serverDetails = serverDetails;
        this.inboundThreadPool = inboundThreadPool;
        this.messageParser = messageParser;
        this.maximumMessageSize = maximumMessageSize;
        httpPipelining = Boolean.getBoolean("diffusion.client.http_pipelining");
        pollChannel = new PollChannel(networkChannel);
        // If the send side cannot connect, the poll side is failed before the exception is
        // rethrown, because no object reaches the caller through which it could later be closed.
        try {
            sendChannel = new SendChannel();
        } catch (ConnectionException e) {
            pollChannel.fail();
            throw e;
        }
    }

    /**
     * Called when an output buffer has been written. Only with pipelining does the send side
     * become ready at this point; otherwise it waits for the server's 200 response in
     * SendChannel.handleInput.
     */
    @Override
    protected void writeBufferComplete(int i) {
        if (httpPipelining) {
            getSendChannel().setReady();
            setReadyToSend();
        }
    }

    /**
     * All outbound messages go over the send connection; the poll connection only carries empty
     * poll requests.
     */
    @Override
    protected void doSendMessages(MultiplexerState state, MessageChannelFeeder feeder, long maxAdditionalMessage,
            MultiplexerExecutor threadPool) {
        sendChannel.doSendMessages(state, feeder, maxAdditionalMessage, threadPool);
    }

    /**
     * Both checks must pass. The send channel's check may start a connection or mark itself busy,
     * and it is not evaluated at all when the base class refuses.
     */
    @Override
    public boolean prepareToSend() {
        return super.prepareToSend() && sendChannel.prepareToSend();
    }

    /**
     * The poll side reads this on close to decide whether the whole channel's close can be
     * reported yet.
     */
    boolean isSendChannelClosed() {
        return sendChannel.sendState.isClosed();
    }

    boolean isPollChannelClosed() {
        return pollChannel.pollState.isClosed();
    }

    /**
     * Fails both connection creators without waiting for any outstanding request.
     */
    @Override
    protected void forceCloseConnections() {
        pollChannel.fail();
        sendChannel.fail();
    }

    /**
     * Only the send side is closed outbound here; the poll side finishes through closeTask and
     * completeClose, which wait for this side to be closed.
     */
    @Override
    public void closeOutbound(MessageChannelClosedReason reason, MultiplexerExecutor executor,
            DirectByteBufferPool directByteBufferPool) {
        sendChannel.closeOutbound(reason, executor, directByteBufferPool);
    }

    /**
     * PollChannel registers the outer object as the poll connection's read handler, so this method
     * and the read callbacks below all refer to the poll connection; SendChannel handles its own
     * reads.
     */
    @Override
    public NetworkChannel getChannel() {
        return pollChannel.getChannel();
    }

    @Override
    public ReadControl handleInput(ByteBuffer buffer) throws IOException {
        return pollChannel.handleInput(buffer);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '['
                + outputStateToString() + ','
                + pollChannel.toString()
                + ',' + sendChannel.toString()
                + ']';
    }

    /**
     * End of stream on the poll connection does not close the channel. A new poll is queued, and
     * sendPollRequest reconnects if the connection can no longer send.
     */
    @Override
    public void handleEOF() {
        LOG.trace("PollChannel.handleEOF() {}", this);
        pollChannel.poll();
    }

    @Override
    public void closeTask() {
        LOG.trace("PollChannel.closeTask() {}", this);
        pollChannel.closeTask();
    }

    @Override
    public void closeTaskOnError(IOException error) {
        LOG.trace("PollChannel.closeTaskOnError() {}", this, error);
        pollChannel.closeTaskOnError(error);
    }

    /**
     * The poll side takes the listener's affinity key, while SendChannel returns itself as its
     * key.
     */
    @Override
    public Object inboundThreadAffinityKey() {
        return getListener().inboundThreadAffinityKey();
    }

    /**
     * Runs setReadyToSend inside the multiplexer instead of calling it directly. It is used when
     * the send side becomes usable after a response or after a completed connect.
     */
    private void setPollingChannelReadyToSend() {
        getMultiplexerClient().executeInMultiplexer(directByteBufferPool -> setReadyToSend());
    }

    /**
     * Channel for long poll requests.
     */
    final class PollChannel {
        /**
         * Value of the message-sequence header of poll requests. It starts at 0, is
         * post-incremented for each request written, and is counted separately from SendChannel's
         * sequence.
         */
        private int sequence = 0;

        /**
         * Busy while a poll request is outstanding and ready once its response has been handled;
         * handleInput rejects any input while it is not busy.
         */
        private final RequestBistable pollState = new RequestBistable();
        /**
         * Creator for the poll connection, with the outer object as read handler; sendPollRequest
         * asks it to reconnect when its channel can no longer send.
         */
        private final MultiplexerChannelCreator channel;


        /**
         * The given network channel is already connected and is adopted as is, not opened again.
         */
        PollChannel(NetworkChannel channel) {
            LOG.trace("PollChannel({}) opened", channel);

            this.channel = new MultiplexerChannelCreator(
                new ChannelCreationConfiguration(
                    networkChannelFactory,
                    serverDetails,
                    networkContext,
                    inboundThreadPool,
                    PollingClientMessageChannel.this
                ),
                getMultiplexerClient());

            this.channel.setNetworkChannel(channel);
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + pollState + channel;
        }

        /**
         * Busy is set before the request is queued, so handleInput accepts the response that the
         * queued sendPollRequest provokes; the request itself is written later in the multiplexer.
         */
        private void poll() {
            setBusy();
            getMultiplexerClient().enqueueEvent(this::sendPollRequest);
        }

        /**
         * Mark polling channel as ready to perform a poll operation.
         *
         * @return <code>true</code> if the connection is open and can immediately perform a poll operation
         */
        boolean setReady() {
            return pollState.setReady();
        }

        private boolean setBusy() {
            return pollState.setBusy();
        }

        /**
         * Normal close: the creator is closed first, then any remaining network channel is closed
         * inbound before completeClose runs. If there is no channel left, completion happens at
         * once.
         */
        private void closeTask() {
            channel.close();
            final NetworkChannel networkChannel = channel.getChannelToClose();
            if (networkChannel == null) {
                completeClose(null);
            } else {
                closeInbound(networkChannel, () -> completeClose(null));
            }
        }

        /**
         * With a poll outstanding, the error closes the whole channel. With none outstanding, for
         * example after a failed write has set the state to ready, the connection is shut down and
         * polling restarts, unless the send side is already closed and pollState.close() succeeds.
         */
        private void closeTaskOnError(IOException error) {
            if (pollState.isBusy()) {
                if (error instanceof MaxMessageSizeException) {
                    close(MessageChannelClosedReason.MESSAGE_TOO_LARGE, error);
                } else {
                    close(MessageChannelClosedReason.READ_ERROR, error);
                }
            } else {
                pollChannel.closeNetworkChannel();
                // The close completes only once the send channel is closed too; otherwise poll again
                if (isSendChannelClosed() && pollState.close()) {
                    onCloseCompleted(MessageChannelClosedReason.CONNECTION_LOST);
                } else {
                    pollChannel.poll();
                }
            }
        }

        /**
         * channel.completeClose runs in every case, whether or not the channel's close is reported
         * here.
         */
        private void completeClose(IOException error) {
            LOG.trace("PollChannel.completeClose({}), {}", error, this);
            // The close completes only once the send channel is closed too
            if (isSendChannelClosed() && pollState.close()) {
                onCloseCompleted(CONNECTION_LOST);
            }
            channel.completeClose();
        }

        private void closeNetworkChannel() {
            channel.shutdown();
        }

        private void fail() {
            channel.fail();
        }

        /**
         * Handle a poll response.
         * @param buffer containing the response
         * @return how reading from the channel should continue
         * @throws IOException if there is no open poll request or the response cannot be read
         */
        public ReadControl handleInput(ByteBuffer buffer) throws IOException {
            LOG.trace("PollChannel data received for {}", this);
            if (!pollState.isBusy()) {
                throw new IOException("Poll response without a request");
            }

            // Kept so that, if the body is incomplete, the position can be rewound and the headers
            // parsed again on the next call.
            final int requestPosition = buffer.position();
            final HTTPHeaders response = HTTPHeaders.parseBuffer(buffer);

            if (response == null) {
                // Incomplete headers. Compact the buffer for the next input operation
                buffer.compact();
                return READ_CONTROL.partial();
            }

            // A poll response must declare its body length, so a body framed any other way fails
            // with ParseHTTPException.
            final String contentLengthHeader = response.find("content-length");

            if (contentLengthHeader == null) {
                throw new ParseHTTPException("The 'content-length:' header is missing");
            }

            // A non-numeric value makes Integer.parseInt throw NumberFormatException, which is not
            // an IOException.
            final int bodyLength = Integer.parseInt(contentLengthHeader, 10);

            // If the entire body is not yet in the buffer, restore the position and compact the buffer for the next
            // read operation
            if (bodyLength - buffer.remaining() > 0) {
                // For example, content-length 100 with only 60 bytes after the headers gives 40 >
                // 0. The buffer goes back to the start of the response, and the whole response is
                // parsed again once more bytes arrive.
                buffer.position(requestPosition);
                buffer.compact();
                return READ_CONTROL.partial();
            }

            // diffusion-connection: reconnect if the session is unknown to this server
            final String reply = response.find(DIFFUSION_CONNECTION_HEADER);
            // This check comes after the full body has arrived but before it is decoded, so a
            // redirected session never delivers that body's messages.
            if (reply != null && RECONNECT_HEADER_VALUE.equalsIgnoreCase(reply)) {
                // this is not the server we connected to. Disconnect.
                LOG.trace("Poll request received by wrong server. Attempting reconnect");
                close(SESSION_UNKNOWN_TO_SERVER, null);
                return READ_CONTROL.close();
            }

            // Confines decoding to this response's body. For example, a body starting at position
            // 120 with length 100 gives a limit of 220, so any following bytes stay unread.
            buffer.limit(buffer.position() + bodyLength);

            // Reading the body advances the buffer position to the new limit; all parsing then
            // works on a separate decoded buffer.
            final ByteBuffer responseBuffer = getDecodedResponseBuffer(buffer, response);
            final boolean carryOn = parseAndNotifyMessages(responseBuffer);

            if (!carryOn) {
                // If an abort has been received then the channel has to be closed
                LOG.trace("PollChannel.handleInput() {}, read ABORT", this);
                // The ABORT message has already reached the listener; the channel closes as
                // requested by the remote side, and no new poll is issued.
                close(REMOTE_CLOSE_REQUESTED, null);
                return READ_CONTROL.complete();
            } else {
                // If the current connection can still send, it is reused: the state flips back to
                // ready and the next poll is queued immediately.
                if (channel.isConnectedOutbound()) {

                    LOG.trace("Poll response received for {}", PollingClientMessageChannel.this);

                    // The outstanding poll request has been answered
                    setReady();

                    // Then create the next poll request, using the same connection we just read data from
                    poll();

                } else {
                    LOG.trace(
                        "Poll response received, but no channel for {}", PollingClientMessageChannel.this);

                    // The poll channel cannot send, so a network channel is created before polling again
                    final CompletableFuture<NetworkChannel> completableFuture = new CompletableFuture<>();
                    // This worker creates a fresh network channel and completes the future with
                    // it, or with the failure.
                    final NetworkChannelCreator connectionWorker = new NetworkChannelCreator(
                            networkChannelFactory,
                            serverDetails,
                            networkContext,
                            completableFuture);

                    // The lambda's channel parameter hides the creator field. On success poll()
                    // lets sendPollRequest reconnect through the creator; on failure the whole
                    // channel closes with CONNECTION_LOST.
                    completableFuture.whenComplete((channel, throwable) -> {
                        if (channel != null) {
                            LOG.trace("Connected poll channel for {}", PollingClientMessageChannel.this);
                            // The poll channel reconnects through its own creator, so this
                            // channel is closed rather than left open.
                            channel.close();
                            poll();
                        } else {
                            LOG.trace("Failed to connect poll channel for {}", PollingClientMessageChannel.this);
                            close(CONNECTION_LOST, throwable);
                        }
                    });

                    // The connection attempt runs outside the multiplexer thread. The returned
                    // control ties the handling of further input on this connection to the same
                    // future.
                    getMultiplexerClient().dispatchInNonMultiplexerThread(connectionWorker);
                    return READ_CONTROL.suspendedComplete(completableFuture);

                }

                // Reached only when the existing connection was reused for the next poll.
                return READ_CONTROL.complete();
            }
        }

        /**
         * Each frame has a one-byte header holding type and encoding and a four-byte big-endian
         * length. From protocol 12 the length comes first, before that the header byte. Every
         * parsed message reaches the listener, including an ABORT. After an ABORT the method
         * returns false and leaves any later frames unread.
         */
        private boolean parseAndNotifyMessages(ByteBuffer buffer) throws IOException {

            boolean carryOn = true;

            while (buffer.hasRemaining()) {
                final InternalMessage message;
                final byte messageHeader;
                final int messageLength;

                // Parse the headers of the parts
                if (getConnectionInfo().getProtocolVersion().isAtLeast(ProtocolVersion.PROTOCOL_12_VERSION)) {
                    // From Protocol version 12 messages are encoded length first, then type and encoding.
                    messageLength = buffer.getInt();
                    messageHeader = buffer.get();
                } else {
                    messageHeader = buffer.get();
                    messageLength = buffer.getInt();
                }

                // The size is checked before the limit is narrowed, so an oversized frame stops
                // the whole response and no more of its messages are delivered.
                if (messageLength > maximumMessageSize) {
                    throw MaxMessageSizeException.logWithoutStackTrace("Received message length of " + messageLength
                            + " bytes exceeding the configured maximum message size of " + maximumMessageSize
                            + " bytes");
                }

                // Limit the buffer to the current message
                buffer.limit(buffer.position() + messageLength);

                // Because the limit was narrowed to messageLength, the parser can only see this
                // message's bytes.
                message = messageParser.parseMessage(MessageEncoding.extractMessageType(messageHeader),
                        MessageEncoding.extractMessageEncoding(messageHeader), buffer);

                getListener().messageReceived(message);

                // Resetting to capacity is correct here because the decoded buffer is a fresh wrap
                // of the decoded array, so its capacity equals the decoded length and no extra
                // bytes become visible.
                buffer.limit(buffer.capacity());

                // Abort notification
                if (message.getMessageType() == MessageTypes.ABORT) {
                    carryOn = false;
                    break;
                }
            }

            return carryOn;
        }

        /**
         * The polling response buffer is in BASE64 and might be compressed.
         *
         * @param buffer The original buffer
         * @param response The response headers
         * @return The unzipped and unencoded buffer
         * @throws IOException Any unexpected decompression problems
         */
        private ByteBuffer getDecodedResponseBuffer(ByteBuffer buffer, HTTPHeaders response) throws IOException {
            // Only whether a content-encoding header is present is tested, not its value; any
            // encoding is decompressed with zlib first and base64-decoded afterwards.
            ByteBuffer responseBuffer;
            final String contentEncodingHeader = response.find("content-encoding");
            if (contentEncodingHeader != null) {
                final ZlibCompression zlibCompression = ZlibCompression.forThread();
                try {
                    final byte[] data = new byte[buffer.remaining()];
                    buffer.get(data);
                    responseBuffer = decodeBase64(zlibCompression.decompress(
                        data,
                        0,
                        data.length).toByteArray());
                } catch (DataFormatException e) {
                    // Turned into an IOException so that it follows the same read-error close path
                    // as other bad input.
                    throw new IOException("Fail to decompress the response body", e);
                }
            } else {
                final byte[] data = new byte[buffer.remaining()];
                buffer.get(data);
                responseBuffer = decodeBase64(data);
            }
            return responseBuffer;
        }

        public NetworkChannel getChannel() {
            return channel.getChannel();
        }

        /**
         * The bytes are read as ASCII text, base64-decoded, and wrapped without a further copy, so
         * position 0 and limit equal the decoded length.
         */
        private ByteBuffer decodeBase64(byte[] data) {
            return ByteBuffer.wrap(Base64.decode(CharsetUtils.asciiToString(data)));
        }

        /**
         * Runs in the multiplexer as a queued event. When output is closed it returns without
         * writing, and pollState stays busy.
         */
        private void sendPollRequest(MultiplexerState state) {
            if (!isOutputOpen()) {
                return;
            }

            // If the channel cannot send, drop a connected channel and poll again, give up on a failed one,
            // or start connecting.
            if (!channel.isConnectedOutbound()) {
                // If a connection exists but cannot send, it is dropped and a new poll is queued,
                // provided setReady reports that one can start now.
                if (channel.isConnected()) {
                    closeNetworkChannel();
                    if (setReady()) {
                        poll();
                    }
                } else if (channel.isFailed()) {
                    LOG.trace("Error sending poll request for {}", this);
                    close(CONNECTION_LOST, null);
                } else if (!channel.isConnectionPending()) {
                    channel.connect().whenComplete((connected, throwable) -> {
                        if (throwable != null) {
                            close(CONNECTION_LOST, throwable);
                        } else {
                            if (setReady()) {
                                poll();
                            }
                        }
                    });
                }
                return;
            }

            final NetworkChannel pollingChannel = channel.getChannel();

            LOG.trace("PollChannel Sending a new poll request to server for {}", this);

            // The write buffer is requested with at least 1024 bytes for the request line and
            // headers, since a poll request has no body.
            final ByteBuffer writeBuffer = pollingChannel.bufferForWriting(state.getDirectByteBufferPool(), 1024);

            encodeRequestLine(writeBuffer, serverDetails.getPath());
            // Method "1" marks a poll request; because of the post-increment, the first poll
            // carries sequence 0, the next 1, and so on.
            formatMessageHeaders(writeBuffer, "1", sequence++);

            // nothing else so the content-length must be zero
            writeBuffer.put(HTTPConstants.ZERO_CONTENT_LENGTH_CRLF_BYTES);
            writeBuffer.put(HTTPConstants.CRLF);

            // The buffer is flipped from filling to draining so the write sends exactly the bytes
            // placed above.
            writeBuffer.flip();

            // Only a failure is handled here; after a successful write the state stays busy until
            // handleInput gets the response.
            pollingChannel.nonBlockingWrite(
                writeBuffer,
                state.getDirectByteBufferPool(),
                getMultiplexerClient()).whenComplete((success, throwable) -> {
                // if this leads to a closeTaskOnError() then pollState gets cleared meaning that the request is no
                // longer 'busy' and closeTaskOnError will simply retry creating the connection
                if (throwable != null) {
                    LOG.trace("Poll request failed: {}", this);
                    if (setReady()) {
                        poll();
                    }
                }
            });
        }
    }

    /**
     * This class is used by the polling client message channel to send messages to server.
     */
    @NotThreadSafe
    final class SendChannel implements ReadChannelHandler {
        /**
         * Bytes reserved for the request line and headers in addition to the path length; for a
         * 10-character path the reserve is 266 bytes.
         */
        private static final int HTTP_OVERHEAD = 256;

        /**
         * Value of the message-sequence header of send requests, counted apart from the poll
         * side's sequence.
         */
        private int sequence = 0;
        /**
         * Busy from a successful prepareToSend until a 200 response, or until a completed write
         * when pipelining. Its closed state is what the poll side checks before reporting the
         * close.
         */
        private final RequestBistable sendState = new RequestBistable();
        private final MultiplexerChannelCreator channel;

        /**
         * The connect blocks, so the outer constructor sees a ConnectionException right away and
         * can fail the poll side.
         */
        private SendChannel() throws ConnectionException {
            this.channel = new MultiplexerChannelCreator(
                new ChannelCreationConfiguration(
                    networkChannelFactory,
                    serverDetails,
                    networkContext,
                    inboundThreadPool,
                    this
                ),
                getMultiplexerClient());

            channel.blockingConnect();
        }

        private boolean isBusy() {
            return sendState.isBusy();
        }

        boolean setReady() {
            return sendState.setReady();
        }

        /**
         * Returns true only when a request can be written now, and marks the state busy in that
         * case. It returns false if output or this side is closed, or while a connection is
         * pending. Otherwise it starts a connection, whose completion later marks the side ready
         * and signals the multiplexer.
         */
        private boolean prepareToSend() {
            LOG.trace("SendChannel.prepareToSend(): {}", this);

            if (!isOutputOpen()) {
                return false;
            }

            if (isSendChannelClosed()) {
                return false;
            }

            if (channel.isConnectedOutbound()) {
                sendState.setBusy();
                return true;
            } else if (channel.isConnectionPending()) {
                return false;
            } else {
                // The lambda's channel parameter hides the creator field. A connect failure closes
                // the whole channel with CONNECTION_LOST.
                channel.connect().whenComplete((channel, error) -> {
                    if (error != null) {
                        close(CONNECTION_LOST, error);
                    } else {
                        setReady();
                        setPollingChannelReadyToSend();
                    }
                });

                // The connect may already have finished by this point, so the pending state is
                // checked again and, if it is no longer pending, the send goes ahead now.
                if (channel.isConnectionPending()) {
                    return false;
                } else {
                    sendState.setBusy();
                    return true;
                }
            }
        }

        @Override
        public NetworkChannel getChannel() {
            return channel.getChannel();
        }

        @Override
        public String toString() {
            return getClass().getSimpleName()
                    + sendState
                    + channel;
        }

        /**
         * Reads header-only responses to send requests; when pipelining, one buffer may hold
         * several of them and the loop handles each one in turn.
         */
        @Override
        public ReadControl handleInput(ByteBuffer buffer) throws IOException {
            LOG.trace("SendChannel data received for {}", this);

            if (!buffer.hasRemaining()) {
                return READ_CONTROL.partial();
            }

            boolean ok = false;

            while (buffer.hasRemaining()) {
                final HTTPHeaders response = HTTPHeaders.parseBuffer(buffer);

                if (response == null) {
                    // This does not care about keep alive or other headers so we can simply return on
                    // a partial header
                    if (ok) {
                        setPollingChannelReadyToSend();
                    }

                    return READ_CONTROL.partial();
                }

                // Without pipelining exactly one header-only response is expected per read, so
                // leftover bytes, whether a body or a second response, are rejected.
                if (buffer.hasRemaining() && !httpPipelining) {
                    throw new IOException("The server is not expected to send a body with this response");
                }

                final String status = response.getFirstLine();

                // The status is matched as a substring of the first line, for example "HTTP/1.1
                // 200 OK".
                if (status.contains("200 OK")) {
                    // diffusion-connection: reconnect if the session is unknown to this server
                    final String reply = response.find(DIFFUSION_CONNECTION_HEADER);
                    if (reply != null && RECONNECT_HEADER_VALUE.equalsIgnoreCase(reply)) {
                        // this is not the server we connected to. Disconnect.
                        LOG.trace("Send request received by wrong server. Attempting reconnect");
                        close(SESSION_UNKNOWN_TO_SERVER, null);
                        return READ_CONTROL.close();
                    }

                    ok = true;
                } else if (status.contains("413 Request Entity Too Large")) {
                    // An oversized request reported by the server becomes MaxMessageSizeException;
                    // closeTaskOnError then closes with CONNECTION_LOST if a send was outstanding.
                    throw MaxMessageSizeException.logWithoutStackTrace("The server received a message whose length "
                            + "exceeded the configured maximum message size");
                } else {
                    throw new IOException("Unexpected HTTP response code: " + status);
                }
            }

            // All responses in the buffer were 200, so the send side is ready again and the
            // multiplexer is told it may send more.
            if (ok) {
                setReady();
                setPollingChannelReadyToSend();
            }

            return READ_CONTROL.complete();
        }

        @Override
        public void handleEOF() {
            LOG.trace("SendChannel.handleEOF() {}", this);
        }

        @Override
        public void closeTask() {
            LOG.trace("SendChannel.closeTask() {}", this);

            channel.close();
            if (isBusy()) {
                LOG.trace("SendChannel.closeTask() busy close {}", this);
                close(CONNECTION_LOST, null);
            } else {
                final NetworkChannel networkChannel = channel.getChannelToClose();
                if (networkChannel == null) {
                    channel.completeClose();
                } else {
                    closeInbound(networkChannel, channel::completeClose);
                }
            }
        }

        private void closeNetworkChannel() {
            channel.shutdown();
        }

        private void fail() {
            channel.fail();
        }

        @Override
        public void closeTaskOnError(IOException error) {
            LOG.trace("SendChannel.closeTaskOnError() {}", this, error);
            if (isBusy()) {
                close(CONNECTION_LOST, error);
            } else {
                closeNetworkChannel();
            }
        }

        /**
         * Closes the creator first, then closes the remaining network channel outbound, if any,
         * and records the outbound close once that write side has closed.
         */
        private void closeOutbound(MessageChannelClosedReason reason, MultiplexerExecutor executor,
                DirectByteBufferPool directByteBufferPool) {

            channel.close();

            final NetworkChannel networkChannel = channel.getChannelToClose();

            if (networkChannel != null) {
                networkChannel.nonBlockingCloseOutbound(directByteBufferPool, executor).whenComplete((integer, throwable) -> {
                    completeCloseOutbound(reason, throwable);
                });
            } else {
                // With no network channel to close, the outbound close is recorded straight away,
                // followed by the creator's completion.
                completeCloseOutbound(reason, null);
                channel.completeClose();
            }
        }

        /**
         * Marking sendState closed is what lets a later poll-side close report the channel as
         * closed.
         */
        private void completeCloseOutbound(MessageChannelClosedReason reason, Throwable error) {
            LOG.trace("SendChannel.completeClose({}, {}), {}", reason, error, this);
            sendState.close();
            onCloseOutbound(reason, error);
        }

        private void writeMessageToBuffer(ConnectionInfo connectionInfo, InternalMessage message,
                Base64OutputStream destinationBuffer) throws IOException {

            message.writeWithPollingHeader(destinationBuffer, connectionInfo);
        }

        /**
         * The first queued message is always written, in a buffer big enough for it even beyond
         * the output buffer size. An abort is sent alone with result ABORT. Otherwise further
         * messages are added while base64Output has space for them; the loop ends with
         * QUEUE_DRAINED when the queue empties, or MESSAGES_PENDING when the next message does not
         * fit.
         */
        void doSendMessages(MultiplexerState state, MessageChannelFeeder messageChannelFeeder, long maxAdditionalMessage,
            MultiplexerExecutor threadPool) {
            LOG.trace("SendChannel.doSendMessages(): {}", this);

            final NetworkChannel channel = getChannel();

            final InternalMessage firstMessage = messageChannelFeeder.peekMessage();

            if (firstMessage == null) {
                LOG.trace("SendChannel.doSendMessages(): Nothing to write: {}", this);
                return;
            }

            final ConnectionInfo connectionInfo = getConnectionInfo();
            // Taking the larger of the two sizes ensures a single large first message always fits
            // after base64 expansion.
            final ByteBuffer dataBuffer = ByteBuffer.allocate(Math.max(
                serverDetails.getOutputBufferSize(),
                Base64OutputStream.encodedSize(messageSize(connectionInfo, firstMessage))));

            int messagesSent;
            final MessageChannelListener.SendResult sendResult;

            try (Base64OutputStream base64Output = new Base64OutputStream(dataBuffer)) {
                // Each message is removed from the feeder before it is written, so only messages
                // already taken from the queue are counted in messagesSent.
                removePolled(messageChannelFeeder, firstMessage);
                firstMessage.writeWithPollingHeader(base64Output, connectionInfo);
                MessageLogger.appendMessage(firstMessage);

                if (firstMessage == AbortNotificationMessage.INSTANCE) {
                    messagesSent = 1;
                    sendResult = MessageChannelListener.SendResult.ABORT;
                } else {
                    messagesSent = 1;

                    while (true) {
                        final InternalMessage nextMessage = messageChannelFeeder.peekMessage();

                        if (nextMessage == null) {
                            sendResult = MessageChannelListener.SendResult.QUEUE_DRAINED;
                            break;
                        }

                        if (!base64Output.hasSpaceFor(messageSize(connectionInfo, nextMessage))) {
                            sendResult = MessageChannelListener.SendResult.MESSAGES_PENDING;
                            break;
                        }

                        removePolled(messageChannelFeeder, nextMessage);
                        writeMessageToBuffer(connectionInfo, nextMessage, base64Output);
                        MessageLogger.appendMessage(nextMessage);
                        messagesSent++;
                    }
                }
            } catch (IOException e) {
                // Should never happen
                throw new AssertionError(e);
            }

            // Pre-allocate room for the request line and headers.
            final int offset = HTTP_OVERHEAD + serverDetails.getPath().length();

            // Flipped so that its remaining bytes are exactly the base64 body, which also sets the
            // content-length below.
            dataBuffer.flip();

            // The request buffer holds the body plus the reserved header space, or the output
            // buffer size if that is larger.
            final ByteBuffer writeBuffer = channel.bufferForWriting(
                state.getDirectByteBufferPool(),
                Math.max(
                    serverDetails.getOutputBufferSize(),
                    dataBuffer.remaining() + offset));

            formatForHTTP(dataBuffer, writeBuffer);

            writeBuffer.flip();

            // Logs the messagesSent messages just taken from the feeder.
            MessageLogger.logMessages(messageChannelFeeder, messagesSent);

            // Writes the request and passes sendResult and messagesSent on, so the caller knows
            // whether more messages are queued.
            writeBufferToChannel(
                channel,
                state,
                writeBuffer,
                messageChannelFeeder,
                sendResult,
                messagesSent,
                maxAdditionalMessage,
                threadPool);

            LOG.trace("SendChannel.doSendMessages(): {}: sent {} messages", this, messagesSent);
        }

        /**
         * Method "2" marks a send request. The first CRLF ends the content-length line, for
         * example "1200" for a 1200-byte body, and the second ends the header block before the
         * body bytes.
         */
        private void formatForHTTP(ByteBuffer dataBuffer, ByteBuffer writeBuffer) {
            encodeRequestLine(writeBuffer, serverDetails.getPath());
            formatMessageHeaders(writeBuffer, "2", sequence++);

            writeBuffer.put(HTTPConstants.CONTENT_LENGTH_BYTES);
            FastEncoder.asciiEncode(Integer.toString(dataBuffer.remaining()), writeBuffer);
            writeBuffer.put(HTTPConstants.CRLF);
            writeBuffer.put(HTTPConstants.CRLF);

            writeBuffer.put(dataBuffer);
        }

        @Override
        public Object inboundThreadAffinityKey() {
            // Each send channel returns itself as the key, unlike the poll side, which uses the
            // listener's key.
            return this;
        }

        @Override
        public boolean isConnectionHandler() {
            return false;
        }
    }

    /**
     * Shared by poll and send requests, which differ only in method and sequence. Headers are
     * written in a fixed order as name, a colon with no space, the value and CRLF.
     */
    private void formatMessageHeaders(ByteBuffer writeBuffer, String method, int sequence) {
        encodeHost(writeBuffer, serverDetails);
        encodeHeader(writeBuffer, HTTPConstants.VERSION_HEADER_BYTES, getConnectionInfo().getProtocolVersion().asByte());
        encodeSessionToken(writeBuffer, token);
        encodeHeader(writeBuffer, HTTPConstants.METHOD_HEADER_BYTES, method);
        encodeHeader(writeBuffer, HTTPConstants.MESSAGE_SEQUENCE_BYTES, sequence);
        encodeHeader(writeBuffer, HTTPConstants.CONNECTION_BYTES, "keep-alive");
    }

    /**
     * The 5 bytes match the one-byte type/encoding header and the four-byte length that
     * parseAndNotifyMessages reads from each inbound frame; a message of size 100 counts as 105.
     */
    private static int messageSize(ConnectionInfo connectionInfo, InternalMessage message) {
        // Message size plus the polling header
        return message.size(connectionInfo) + 5;
    }

    /**
     * Writes the POST request line: the method bytes, the percent-encoded path, then the HTTP
     * version and CRLF.
     */
    private static void encodeRequestLine(ByteBuffer writeBuffer, String path) {
        writeBuffer.put(PollingClientOutboundHandshake.POST_BYTES);
        URIEncoder.percentEncodePath(path, writeBuffer);
        writeBuffer.put(HTTPConstants.HTTP_VERSION_CRLF_BYTES);
    }

    /**
     * The value comes from toString, so strings, boxed ints and the protocol version byte all
     * encode as ASCII text.
     */
    private static void encodeHeader(ByteBuffer writeBuffer, byte[] headerName, Object o) {
        writeBuffer.put(headerName);
        writeBuffer.put((byte) ':');
        FastEncoder.asciiEncode(o.toString(), writeBuffer);
        writeBuffer.put(HTTPConstants.CRLF);
    }

    /**
     * The host is percent-encoded and followed by the port in decimal, so port 8080 ends the
     * header value with ":8080".
     */
    private static void encodeHost(ByteBuffer writeBuffer, ServerDetails serverDetails) {
        writeBuffer.put(HTTPConstants.HOST_BYTES);
        URIEncoder.percentEncode(serverDetails.getHost(), writeBuffer);
        writeBuffer.put((byte) ':');
        FastEncoder.asciiEncode(Integer.toString(serverDetails.getPort()), writeBuffer);
        writeBuffer.put(HTTPConstants.CRLF);
    }

    /**
     * The token's bytes are copied as they are, without ASCII encoding.
     */
    private static void encodeSessionToken(ByteBuffer writeBuffer, SessionToken token) {
        writeBuffer.put(HTTPConstants.SESSION_TOKEN_HEADER_BYTES);
        writeBuffer.put((byte) ':');
        token.toBytes().copyTo(writeBuffer);
        writeBuffer.put(HTTPConstants.CRLF);
    }

    @Override
    public boolean isConnectionHandler() {
        return false;
    }

    /**
     * Package-private access to the two sides.
     */
    PollChannel getPollChannel() {
        return pollChannel;
    }

    SendChannel getSendChannel() {
        return sendChannel;
    }
}
