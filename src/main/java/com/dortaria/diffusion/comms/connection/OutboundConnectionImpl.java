package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.comms.connection.request.ConnectOrReconnectRequest;
import com.dortaria.diffusion.comms.connection.request.ReconnectionRequest;
import com.dortaria.diffusion.comms.connection.response.ConnectionResponse;
import com.dortaria.diffusion.comms.connection.response.ResponseCode;
import com.dortaria.diffusion.exceptions.InterruptedError;
import com.dortaria.diffusion.flowcontrol.FlowControl;
import com.dortaria.diffusion.flowcontrol.PendingOperations;
import com.dortaria.diffusion.io.nio.NetworkContext;
import com.dortaria.diffusion.io.nio.ReadChannelHandler;
import com.dortaria.diffusion.io.nio.SelectorOperations;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.message.CloseRequestMessage;
import com.dortaria.diffusion.message.InternalMessage;
import com.dortaria.diffusion.message.MessageChannel;
import com.dortaria.diffusion.message.MessageChannelClosedReason;
import com.dortaria.diffusion.message.MessageChannelListener;
import com.dortaria.diffusion.message.ParseMessageException;
import com.dortaria.diffusion.messagequeue.OutboundMessageQueue;
import com.dortaria.diffusion.multiplexer.Multiplexer;
import com.dortaria.diffusion.multiplexer.MultiplexerEvent;
import com.dortaria.diffusion.multiplexer.MultiplexerState;
import com.dortaria.diffusion.multiplexer.messageclient.MessageQueueMultiplexerClientCallbacks;
import com.dortaria.diffusion.utils.Exceptions;

import java.io.EOFException;
import java.io.IOException;
import java.nio.channels.ClosedChannelException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import java8.util.function.Consumer;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

import org.slf4j.Logger;

/**
 * An outbound connection.
 *
 * <p>
 * This class spans the boundaries between the IO and Executor thread pools, ensuring that they
 * do not overlap.
 *
 */
@ThreadSafe
final class OutboundConnectionImpl implements OutboundConnection {

    private static final Logger LOG = I18nLogger.getLogger(OutboundConnectionImpl.class);

    /**
     * Lets messageReceived publish the next sequence with lazySet, an ordered write that is
     * cheaper than a volatile one. The read followed by the write is not atomic, so it relies on
     * this connection's inbound callbacks running one at a time on the thread chosen by the
     * inbound thread key.
     */
    private static final AtomicIntegerFieldUpdater<OutboundConnectionImpl> LAST_SERVER_SEQUENCE =
        AtomicIntegerFieldUpdater.newUpdater(OutboundConnectionImpl.class, "lastServerSequence");

    @GuardedBy("this")
    private MessageChannel messageChannel;

    @GuardedBy("this")
    private State state = State.CONNECTING;

    /**
     * Set when a graceful close starts and never cleared. After that, EOF or closed-channel causes
     * are not logged.
     */
    private volatile boolean expectEOF = false;

    /**
     * Opened once the channel close has been handled, or on abort; a graceful close waits on it
     * for the server to close. It has a count of one and is never reset, so once opened it stays
     * open.
     */
    private final CountDownLatch closeLatch = new CountDownLatch(1);
    private volatile int lastServerSequence = 0;

    private final OutboundConnectionFactoryParameters factoryParameters;
    private final ReconnectionParameters reconnectionParameters;
    private final OutboundConnectionParameters connectionParameters;
    private final MessageChannelListenerImpl messageListener;
    private final OutboundMultiplexerClient multiplexerClient;
    private final PendingOperations pendingOperations;
    private final FlowControl flowControl;
    /**
     * Replaced on each successful reconnect. It is volatile so that toString and getResponse can
     * read it without the lock.
     */
    private volatile ConnectionResponse lastResponse;

    /**
     * Constructor.
     *
     * @param multiplexer The real multiplexer on which the connection should run.
     * @param messageQueue The outbound queue through which messages are sent.
     * @param flowControl The flow control that will stop the inflow of messages when the outflow can not keep up.
     * @param pendingOperations Interface for reading the pending work queue depth.
     * @param factoryParameters Static parameters for the connection.
     * @param connectionParameters Additional connection parameters.
     * @param reconnectionParameters The parameters used to reconnect.
     * @param lastResponse The response from the previous connection (the initial connection if there have been no
     * reconnections.)
     * @param clientId The ID of this client, unique within the {@link Multiplexer}.
     * @param inboundThreadKey An object to create a thread affinity for inbound messages. See
     * {@link ExecutionPool#execute(Object, Runnable)}.
     */
    OutboundConnectionImpl(
        final Multiplexer multiplexer,
        final OutboundMessageQueue messageQueue,
        final FlowControl flowControl,
        PendingOperations pendingOperations,
        OutboundConnectionFactoryParameters factoryParameters,
        OutboundConnectionParameters connectionParameters,
        ReconnectionParameters reconnectionParameters,
        ConnectionResponse lastResponse,
        int clientId,
        Object inboundThreadKey) {

        this.factoryParameters = factoryParameters;
        this.reconnectionParameters = reconnectionParameters;
        this.connectionParameters = connectionParameters;

        this.messageListener = new MessageChannelListenerImpl(inboundThreadKey);
        this.multiplexerClient = new OutboundMultiplexerClient(
            multiplexer,
            new MultiplexerCallbacksImpl(),
            messageQueue,
            clientId);

        this.pendingOperations = pendingOperations;
        this.flowControl = flowControl;
        this.lastResponse = lastResponse;
    }

    @Override
    public ConnectionResponse getResponse() {
        return lastResponse;
    }

    @Override
    public void close() {

        // Captured before the state moves to CLOSING, because that transition overwrites it.
        boolean connected;
        MessageChannel localChannel;

        synchronized (this) {
            connected = state == State.CONNECTED;

            // Only the first caller gets past here. CLOSING is allowed from every state except
            // CLOSING and CLOSED.
            if (!changeState(State.CLOSING)) {
                // Already closed or closing
                return;
            }

            localChannel = messageChannel;
        }

        flowControl.stopLogging();

        try {
            // A graceful close is only attempted on a live connection. Otherwise any remaining
            // channel is closed locally, without the close exchange.
            if (connected) {
                gracefulShutdown(localChannel);
            }
            else if (localChannel != null) {
                localChannel.requestLocalClose();
            }
        }
        finally {
            // Runs even when the wait is interrupted, so the state always ends as CLOSED and
            // onClosed fires for this close.
            changeState(State.CLOSED);
            connectionParameters.getConnectionCallbacks().onClosed();
        }
    }

    /**
     * Perform a graceful shutdown of the connection.
     *
     * @param channel The channel to close if the server does not.
     */
    private void gracefulShutdown(MessageChannel channel) {
        // Set before the close request goes out, so the server's EOF in reply is not logged as
        // unexpected.
        expectEOF = true;
        // Clear the queue and send a close request to the server.
        multiplexerClient.enqueueEvent(new DropQueueAndSendClose());
        try {
            // Waits for the server to close the channel, which opens the latch. With the default
            // of 1000 ms, a server that has not closed within a second is closed locally.
            if (!closeLatch.await(factoryParameters.getServerCloseGracePeriod(), TimeUnit.MILLISECONDS)) {
                channel.requestLocalClose();
            }
        }
        catch (InterruptedException e) {
            // Closes the channel and rethrows as the unchecked InterruptedError; the finally in
            // close still records CLOSED.
            channel.close(MessageChannelClosedReason.UNEXPECTED_ERROR, e);
            throw new InterruptedError(e);
        }
    }

    @Override
    public void abort() {

        // changeState takes the lock itself. The result records whether this call moved the state
        // to CLOSING, so only that call reports onClosed.
        boolean changeState = changeState(State.CLOSING);

        // Once the multiplexer has closed and unregistered the channel, the tidy-up runs on the
        // inbound thread picked by this connection's key, the same thread used for its inbound
        // callbacks.
        multiplexerClient.closeMessageChannelAndUnregister(() -> executeInInboundThread(() -> {
            synchronized (this) {
                // This also completes a close already in progress, and the latch release lets that
                // close's wait end.
                changeState(State.CLOSED);
                messageChannel = null;
                closeLatch.countDown();
            }
            if (changeState) {
                connectionParameters.getConnectionCallbacks().onClosed();
            }
            LOG.debug("{} closed", this);
        }));
    }

    private void executeInInboundThread(final Runnable runnable) {
        // Every inbound task of this connection is keyed by the same object, so they all share
        // thread affinity.
        factoryParameters.getInboundThreadPool().execute(messageListener.inboundThreadKey, runnable::run);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void closeConnection(final MessageChannelClosedReason reason, final Throwable cause) {
        synchronized (this) {
            // The channel is read and closed under the lock so it cannot be replaced or cleared
            // meanwhile. Nothing happens when there is no channel.
            MessageChannel localChannel = messageChannel;
            if (localChannel != null) {
                localChannel.close(reason, cause);
            }
        }
    }

    /**
     * Used to notify that IO layer has closed.
     *
     * @param reason The reason that the message channel has been closed.
     * @param cause The cause of the close.
     */
    private void dispatchCloseComplete(final MessageChannelClosedReason reason, final Throwable cause) {

        LOG.trace("dispatchCloseComplete {}", reason, cause);

        // Close handling runs on this connection's inbound thread, not on the thread that reported
        // the close.
        executeInInboundThread(() -> {
            // These reasons end the connection instead of allowing a reconnect. The state goes to
            // FAILED and then closes fully, reporting onClosed rather than onLost.
            if (reason == MessageChannelClosedReason.MESSAGE_QUEUE_LIMIT_REACHED
                || reason == MessageChannelClosedReason.MESSAGES_LOST) {
                synchronized (this) {
                    changeState(State.FAILED);
                    messageChannel = null;
                }
                // Close and don't reconnect
                close();
            }
            else {
                boolean changeState;
                MessageChannel localChannel;

                synchronized (this) {
                    // Succeeds only from CONNECTING or CONNECTED. When a close is under way or the
                    // connection has already failed, the multiplexer registration is dropped here
                    // and no callback is made.
                    changeState = changeState(State.FAILED);
                    // Ensure that we don't send any more messages to the channel
                    localChannel = messageChannel;
                    messageChannel = null;
                    if (!changeState) {
                        multiplexerClient.unregister();
                    }
                    // Releases a graceful close that is waiting for the server, in either case.
                    closeLatch.countDown();
                }

                // Only the call that moved the state to FAILED reports, so each lost channel is
                // reported once.
                if (changeState) {
                    logClose(localChannel, reason, cause);
                    if (reason == MessageChannelClosedReason.MESSAGE_TOO_LARGE) {
                        connectionParameters.getConnectionCallbacks().onMaximumMessageSizeExceeded();
                    }
                    else {
                        // Closing, dropped connection or reconnecting
                        connectionParameters.getConnectionCallbacks().onLost();
                    }
                }
            }
        });
    }

    @Override
    public void sendMessage(final InternalMessage message) {

        // Flow control is applied on the caller's thread before the send is queued, so callers are
        // held back when the outflow cannot keep up.
        flowControl.apply();

        // This will be enqueued and executed in the multiplexer thread (as opposed to the user
        // thread as would be the case if we directly called the MessageChannel's sendMessage method).
        multiplexerClient.enqueueEvent(new SendMessage(message));
    }

    @Override
    public void reconnect(Consumer<ConnectionResponse> consumer) throws IOException {

        // Check that the connection was previously established
        synchronized (this) {
            // CONNECTING can be reached only from FAILED, so this throws unless the connection has
            // failed. Doing it under the lock lets only one reconnect proceed.
            if (!changeState(State.CONNECTING)) {
                throw new IllegalStateException("Not disconnected: " + this);
            }
        }

        // Compute the oldest available message sequence number
        final int availableSequence = multiplexerClient.getAvailableSequence();

        // Create request
        final ReconnectionRequest request = new ReconnectionRequest(
            lastResponse.getProtocolVersion(),
            reconnectionParameters.getConnectionType(),
            reconnectionParameters.getCapabilities(),
            lastResponse.getSessionToken(),
            availableSequence,
            lastServerSequence);

        // Reconnect
        final NetworkContext networkContext;
        networkContext = factoryParameters.getNetworkContexts().next();
        final CascadeResult result;
        try {
            result = factoryParameters.getCascadeDriver().reconnect(
                reconnectionParameters.getServerDetails(),
                networkContext,
                request,
                reconnectionParameters.getEventListener(),
                factoryParameters.getMaximumMessageSize());
        }
        catch (IOException ex) {
            // CONNECTING to FAILED is allowed, so reconnect can be called again after an IO
            // failure.
            changeState(State.FAILED);
            throw ex;
        }

        final ConnectionResponse response = result.getConnectionResponse();

        // Check the response to the reconnection request
        if (response.getCode() == ResponseCode.RECONNECTED_WITH_MESSAGE_LOSS) {
            LOG.warn("COMMS_CONNECTION_RECONNECTED_WITH_MESSAGE_LOSS", this);
            // With message loss, the server sequence and the client sequence both start over.
            lastServerSequence = 0;
            multiplexerClient.resetClientSequence();
        }
        else {
            // Passes one less than the server's recovery sequence; for example, 42 gives 41.
            multiplexerClient.recoverMessages(response.getRecoverySequence() - 1);
            LOG.info("COMMS_CONNECTION_RECONNECTED_WITH_MESSAGE_RECOVERY", this);
        }

        // Stored before completion so that the next reconnect uses this response's session token
        // and protocol version.
        lastResponse = response;

        // Complete the connection
        completeConnection(request, result, networkContext.getSelector(), consumer);
    }

    /**
     * Complete a connection after a connect or reconnect request.
     *
     * @param connectionRequest The connect or reconnect request.
     * @param cascadeResult The results of the cascading operation.
     * @param selector Selector to manage connection.
     * @param onReconnected Callback called when the connection has been completed.
     * @throws ConnectionException if the connection fails.
     */
    void completeConnection(
        final ConnectOrReconnectRequest connectionRequest,
        final CascadeResult cascadeResult,
        final SelectorOperations selector,
        Consumer<ConnectionResponse> onReconnected) throws ConnectionException {

        final MessageChannel channel = cascadeResult.getMessageChannelFactory().create(
            cascadeResult.getConnectionResponse(),
            cascadeResult.getChannel(),
            cascadeResult.getServerDetails(),
            connectionRequest.getConnectionType(),
            connectionRequest.getCapabilities(),
            multiplexerClient,
            messageListener,
            factoryParameters.getMaximumMessageSize());

        synchronized (this) {
            // The state must be CONNECTING. The channel is published under the same lock that the
            // close paths use to clear it.
            if (!changeState(State.CONNECTED)) {
                channel.requestLocalClose();
                throw new IllegalStateException("Not connecting: " + this);
            }
            messageChannel = channel;
        }

        flowControl.startLogging();

        // The multiplexer gets the channel before the callback runs, so the callback can already
        // send.
        multiplexerClient.completeConnection(channel);

        // Runs before the channel is registered for reading, so no message from this channel is
        // handled before it returns.
        onReconnected.accept(cascadeResult.getConnectionResponse());

        // We don't go through the multiplexer here, just update, but the threading model on the channel ensures
        // it remains single-threaded
        LOG.debug("Registering for initial read");
        // Bytes already read during the cascade are handed over as the initial buffer. The channel
        // from the factory must also be a ReadChannelHandler, or the cast throws
        // ClassCastException.
        selector.registerForInitialRead(
            factoryParameters.getInboundThreadPool(),
            connectionParameters.getInputBufferSize(),
            cascadeResult.getChannel().getSocketChannel(),
            (ReadChannelHandler) channel,
            cascadeResult.getInitialBuffer());
    }


    /**
     * Change state indicating control of the current connection.
     *
     * @return {@code true} if the transition was allowed.
     */
    private boolean changeState(State next) {
        // Returns false and changes nothing when a transition is not allowed. No state may move to
        // itself, which is what makes repeated close and abort calls no-ops. The lock is
        // reentrant, so callers already holding it may call this.
        State prev;
        synchronized (this) {
            prev = state;
            if (prev.allowedTransition(next)) {
                state = next;
            }
            else {
                return false;
            }
        }
        LOG.debug("{}: {} -> {}", this, prev, next);
        return true;
    }

    @Override
    public String toString() {
        ConnectionResponse currentResponse = lastResponse;
        // Falls back to the identity hash in hex while there is no response.
        String id = currentResponse != null ? currentResponse.getSessionId().toString() :
            Integer.toHexString(hashCode());
        String stateString;
        synchronized (this) {
            stateString = state.toString();
        }

        return "Connection " + id + " to " + connectionParameters + " " + stateString;
    }


    /**
     * Log if the closing has been initiated by a local request then this is expected (for a normal close) or on a
     * tear down, if the client will attempt to reconnect after this then this is expected, it is only unexpected if the
     * connection had been successful and we are not tearing down the system.
     *
     * @param channel The channel that as closed.
     * @param reason The reason the close.
     * @param cause The optional cause.
     */
    private void logClose(MessageChannel channel, MessageChannelClosedReason reason, Throwable cause) {
        // Nothing is logged when there is no cause, or for an EOF or closed channel once a
        // graceful close has begun. Causes with a known description are logged at info, and all
        // others at warn.
        if (cause != null && !(expectEOF && (cause instanceof EOFException || cause instanceof ClosedChannelException))) {
            String descriptiveCause = Exceptions.acceptableCloseDescription(cause);

            if (descriptiveCause != null) {
                LOG.info("IO_CONNECTION_LOST", this, descriptiveCause);
                LOG.debug("{} : {} {}", channel, reason, descriptiveCause, cause);
            }
            else {
                LOG.warn("IO_MESSAGECHANNEL_EXCEPTION", channel, reason, cause);
            }
        }
    }

    /**
     * Possible states of the connection.
     */
    private enum State {

        /**
         * Establishing the initial connection or re-establishing the connection to the server after an unexpected
         * disconnect.
         *
         * <p>
         * States the user can transition to from this state:
         *
         * <ul>
         *   <li>Connected</li>
         *   <li>Failed</li>
         *   <li>Closing</li>
         * </ul>
         */
        CONNECTING {
            @Override
            boolean allowedTransition(State state) {
                // CLOSED is terminal, CONNECTING is reached only from FAILED, and CLOSING is
                // reachable from every state except CLOSING and CLOSED.
                return state == CONNECTED || state == FAILED || state == CLOSING;
            }
        },

        /**
         * Completed connection to the server.
         *
         * <p>
         * States the user can transition to from this state:
         *
         * <ul>
         *   <li>Failed</li>
         *   <li>Closing</li>
         * </ul>
         */
        CONNECTED {

            @Override
            boolean allowedTransition(State state) {
                return state == FAILED || state == CLOSING;
            }
        },

        /**
         * The user has initiated close and is waiting for the close request to be sent or waiting for the close
         * request from the server if one has already been received.
         *
         * <p>
         * States the user can transition to from this state:
         *
         * <ul>
         *   <li>Closed</li>
         * </ul>
         */
        CLOSING {

            @Override
            boolean allowedTransition(State state) {
                return state == CLOSED;
            }
        },

        /**
         * User closed connection.
         *
         * <p>
         * No transitions are allowed from this state.
         */
        CLOSED {

            @Override
            boolean allowedTransition(State state) {
                return false;
            }
        },

        /**
         * Failed to connect to the server.
         *
         * <p>
         * States the user can transition to from this state:
         *
         * <ul>
         *   <li>Connecting</li>
         *   <li>Closing</li>
         * </ul>
         */
        FAILED {

            @Override
            boolean allowedTransition(State state) {
                return state == CONNECTING || state == CLOSING;
            }
        };

        /**
         * @param state The proposed next state in the lifecycle.
         * @return true if the transition is valid, otherwise false.
         */
        @SuppressWarnings("checkstyle:HiddenField")
        abstract boolean allowedTransition(State state);
    }


    /**
     * Implementation of the Multiplexer client callbacks.
     *
     */
    private final class MultiplexerCallbacksImpl implements MessageQueueMultiplexerClientCallbacks {

        @Override
        public long getReconnectPeriod() {
            return connectionParameters.getReconnectPeriod();
        }

        @Override
        public String toString() {
            return OutboundConnectionImpl.this.toString();
        }
    }


    /**
     * Send close request to server, bypassing any queued messages.
     */
    private final class DropQueueAndSendClose implements MultiplexerEvent<MultiplexerState> {

        @Override
        public void handleEvent(MultiplexerState state) {
            // First clear out the queue.
            multiplexerClient.getMessageQueue().clear();
            // Runs on the multiplexer thread. Queued messages are discarded first so the close
            // request is not stuck behind them.
            multiplexerClient.sendMessage(state, CloseRequestMessage.INSTANCE);
        }
    }


    /**
     * Encapsulates a request to send a message.
     */
    private final class SendMessage implements MultiplexerEvent<MultiplexerState> {

        private final InternalMessage message;

        /**
         * Constructor.
         *
         * @param message The message to be sent.
         */
        SendMessage(InternalMessage message) {
            this.message = message;
            // Counted when the event is built on the caller's thread and uncounted when the
            // multiplexer thread handles it, so the flow measurement includes sends still in
            // transit.
            pendingOperations.increment();
        }

        @Override
        public void handleEvent(MultiplexerState state) {
            pendingOperations.decrement();
            multiplexerClient.sendMessage(state, this.message);
        }
    }


    /**
     * Implementation of the {@link MessageChannelListener} interface.
     *
     * <p>
     * Note that a {@link MessageChannelListener} callback will always be made in the inbound thread pool thread.
     *
     */
    private final class MessageChannelListenerImpl implements MessageChannelListener {

        private final Object inboundThreadKey;

        MessageChannelListenerImpl(Object inboundThreadKey) {
            this.inboundThreadKey = inboundThreadKey;
        }

        @Override
        public void messageReceived(InternalMessage message) {

            // Increment the expected message sequence number
            LAST_SERVER_SEQUENCE.lazySet(OutboundConnectionImpl.this, lastServerSequence + 1);

            try {
                // The sequence is advanced before handling, so a message whose handling fails
                // still counts as received.
                connectionParameters.getMessageHandler().handleMessage(message, OutboundConnectionImpl.this);
            }
            catch (ParseMessageException e) {
                LOG.error("COMMS_CONNECTION_CLIENT_INBOUND_PROCESSING_FAILURE", e);
                // A message that cannot be parsed closes the channel as an unexpected error.
                closeConnection(MessageChannelClosedReason.UNEXPECTED_ERROR, e);
            }
        }

        @Override
        public void messageSendComplete(
            MultiplexerState multiplexerState,
            SendResult sendResult,
            int itemsPolled,
            int bytesPolled,
            long totalDurationNanos) {
            // Ignore
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void messageChannelClosed(final MessageChannelClosedReason reason, final Throwable cause) {
            dispatchCloseComplete(reason, cause);
        }

        @Override
        public void updateInboundStatistics(int messageCount, int byteCount) {
            // Ignore for outbound connections
        }

        @Override
        public Object inboundThreadAffinityKey() {
            return inboundThreadKey;
        }
    }
}
