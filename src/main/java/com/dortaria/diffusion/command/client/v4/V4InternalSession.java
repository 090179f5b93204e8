/*
 * Opens a v4 client session over an outbound connection, dispatches what the server sends, and
 * drives reconnection after the connection is lost. connect builds a connection request and passes
 * it to the connection factory. It then records the session id and negotiated protocol version
 * from the response, wires in the callbacks and message handler, and moves the state to
 * CONNECTED_ACTIVE. MessageHandlerImpl routes each inbound message by its class to topic routing,
 * the service adapter or pending conversations. ConnectionCallbacksImpl moves a lost session to
 * RECOVERING_RECONNECT, schedules a timeout that fails it, and has the reconnection strategy run a
 * ReconnectionAttemptImplementation on a background thread. Outbound messages from both the
 * service locator and the service adapter go through send, which does nothing while no connection
 * exists.
 */
package com.dortaria.diffusion.command.client.v4;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.details.ClientSummary;
import com.dortaria.diffusion.client.internal.routing.TopicRouting;
import com.dortaria.diffusion.client.internal.services.MutableServiceRegistry;
import com.dortaria.diffusion.client.internal.session.AbstractInternalSession;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.internal.session.SessionConversationSetFactory;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.session.SessionEstablishmentException;
import com.dortaria.diffusion.client.session.SessionSecurityException;
import com.dortaria.diffusion.client.session.reconnect.ReconnectionStrategy;
import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.command.sender.ServiceLocator;
import com.dortaria.diffusion.command.serialisers.SerialiserVersionLookup;
import com.dortaria.diffusion.comms.connection.AuthenticationException;
import com.dortaria.diffusion.comms.connection.CascadeEventListener;
import com.dortaria.diffusion.comms.connection.ConnectionCapabilities;
import com.dortaria.diffusion.comms.connection.FatalConnectionException;
import com.dortaria.diffusion.comms.connection.OutboundConnection;
import com.dortaria.diffusion.comms.connection.OutboundConnectionCallbacks;
import com.dortaria.diffusion.comms.connection.OutboundConnectionFactory;
import com.dortaria.diffusion.comms.connection.OutboundConnectionMessageHandler;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import com.dortaria.diffusion.comms.connection.request.ConnectionRequest;
import com.dortaria.diffusion.comms.connection.response.ConnectionResponse;
import com.dortaria.diffusion.comms.connection.response.ResponseCode;
import com.dortaria.diffusion.connection.activity.monitor.SessionActivityMonitor;
import com.dortaria.diffusion.content.ContentImpl;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationSet;
import com.dortaria.diffusion.flowcontrol.ConversationSetFlowMeasurement;
import com.dortaria.diffusion.io.bytes.IBytesInputStream;
import com.dortaria.diffusion.io.serialisation.ReadSerialiser;
import com.dortaria.diffusion.io.serialisation.SerialisationContext;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.message.AbortNotificationMessage;
import com.dortaria.diffusion.message.ClientTopicMessage;
import com.dortaria.diffusion.message.InternalMessage;
import com.dortaria.diffusion.message.MessageChannelClosedReason;
import com.dortaria.diffusion.message.MessageTypes;
import com.dortaria.diffusion.message.ParseMessageException;
import com.dortaria.diffusion.message.Protocol4FetchReplyMessage;
import com.dortaria.diffusion.message.ServiceMessage;
import com.dortaria.diffusion.messagequeue.OutboundQueueConfiguration;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.util.concurrent.threads.CommonThreadPools;
import com.dortaria.diffusion.utils.tuple.Pair;
import com.dortaria.diffusion.v4.SessionDisconnectedException;
import com.dortaria.diffusion.v4.adapters.InboundServiceContext;
import com.dortaria.diffusion.v4.adapters.ServiceAdapter;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.nio.channels.ClosedChannelException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

import org.slf4j.Logger;

/**
 * Extension of the {@link AbstractInternalSession} for v4 sessions.
 */
@ThreadSafe
final class V4InternalSession extends AbstractInternalSession {

    private static final Logger LOG = I18nLogger.getLogger(V4InternalSession.class);

    /**
     * Null until connect succeeds; it is assigned once there, and reconnection reuses the same
     * object through reconnect rather than replacing it.
     */
    private volatile OutboundConnection connection;
    /**
     * Both this and protocolVersion are taken from the server's connection response in connect and
     * stay null before then; the inbound service context and the service locator read them.
     */
    private volatile InternalSessionId sessionId = null;
    private volatile ProtocolVersion protocolVersion = null;

    private final ServiceLocator commandServiceLocator;

    private final OutboundConnectionFactory connectionFactory;
    private final CommonThreadPools threadPools;
    private final OutboundQueueConfiguration queueConfiguration;
    private final List<ServerDetails> serverDetails;
    private final ReconnectionStrategy reconnectionStrategy;
    /**
     * Milliseconds, as passed to the schedule call in onLost, and also sent in the connection
     * request; zero or less means a lost connection fails the session instead of reconnecting.
     */
    private final int reconnectionTimeout;
    private final int recoveryBufferSize;
    private final SessionActivityMonitor sessionActivityMonitor;
    private final TopicRouting topicRouting;
    private final CascadeEventListener cascadeEventListener;
    private final ServiceAdapter<InternalSession> serviceAdapter;

    /**
     * Constructor.
     */
    V4InternalSession(
        OutboundConnectionFactory connectionFactory,
        CommonThreadPools threadPools,
        SerialiserVersionLookup optionalSerialisers,
        SerialisationContext commandSerialisers,
        SessionConversationSetFactory conversationSetFactory,
        ConversationSet conversationSet,
        ConversationSetFlowMeasurement measurement,
        MutableServiceRegistry serviceRegistry,
        OutboundQueueConfiguration queueConfiguration,
        List<ServerDetails> serverDetails,
        ReconnectionStrategy reconnectionStrategy,
        int reconnectionTimeout,
        int recoveryBufferSize,
        SessionActivityMonitor sessionActivityMonitor,
        TopicRouting topicRouting,
        CascadeEventListener cascadeEventListener) {

        super(conversationSetFactory, conversationSet, measurement);

        this.connectionFactory = connectionFactory;
        this.threadPools = threadPools;
        this.queueConfiguration = queueConfiguration;
        this.serverDetails = serverDetails;
        this.reconnectionStrategy = reconnectionStrategy;
        this.reconnectionTimeout = reconnectionTimeout;
        this.recoveryBufferSize = recoveryBufferSize;
        this.sessionActivityMonitor = sessionActivityMonitor;
        this.topicRouting = topicRouting;
        this.cascadeEventListener = cascadeEventListener;
        // The context is an inner class, so it reads this session's protocolVersion and sessionId
        // fields directly rather than holding copies.
        final V4ClientInboundServiceContext inboundContext = new V4ClientInboundServiceContext();
        this.serviceAdapter = new ServiceAdapter<>(
            serviceRegistry,
            optionalSerialisers,
            commandSerialisers,
            inboundContext);

        // The locator is built before any connection exists, so it gets this::send, which reads
        // the connection field at each send instead of capturing a connection now.
        this.commandServiceLocator = new V4ServiceLocator(
            this,
            optionalSerialisers,
            commandSerialisers,
            this::send);
    }

    /*
     * (non-Javadoc)
     *
     * @see InternalSession#connect
     */
    @Override
    public void connect(
        ProtocolVersion protocolVersion,
        InternalConnectionType internalConnectionType,
        String principal,
        Credentials credentials,
        Map<String, String> parameters) {

        LOG.trace("connecting {}", this);
        // Advertises all unified capabilities and carries the reconnection timeout along with the
        // principal, credentials and parameters.
        final ConnectionRequest connectionRequest = new ConnectionRequest(
            protocolVersion,
            internalConnectionType,
            ConnectionCapabilities.UNIFIED_ALL_CAPABILITIES,
            principal,
            credentials,
            parameters,
            reconnectionTimeout);

        try {
            // The pending connection carries the server's response; the session id and protocol
            // version are recorded from it before createConnection installs the handlers, so
            // messages handled on the new connection can already see them.
            final OutboundConnectionFactory.PendingConnection connection =
                connectionFactory.connectMessageChannel(
                    serverDetails,
                    connectionRequest,
                    cascadeEventListener);

            setPrincipal(principal);
            sessionId = connection.getResponse().getSessionId();
            this.protocolVersion = connection.getResponse().getProtocolVersion();
            this.connection = connection.createConnection(
                queueConfiguration,
                recoveryBufferSize,
                new ConnectionCallbacksImpl(),
                new MessageHandlerImpl(),
                topicRouting);
        }
        catch (final AuthenticationException e) {
            LOG.debug("Failed to start session {}", this, e);
            // Both failure paths first mark the session CLOSED_FAILED, then surface an
            // authentication failure as SessionSecurityException and any other I/O failure as
            // SessionEstablishmentException.
            setState(Session.State.CLOSED_FAILED);
            throw new SessionSecurityException(e);
        }
        catch (final IOException e) {
            LOG.debug("Failed to start session {}", this, e);
            setState(Session.State.CLOSED_FAILED);
            throw new SessionEstablishmentException(e);
        }
        // Reached only when createConnection returned without an exception, so the monitor is
        // handed a non-null connection.
        sessionActivityMonitor.onNewConnection(this.connection);
        // Ties a client-initiated close to closing the connection; the listener removes itself
        // after the first CLOSED_BY_CLIENT event so the connection is closed once.
        addListener(new InternalSession.InternalSessionListener() {

            @Override
            public void onSessionEvent(InternalSession internalSession, Session.State oldState, Session.State newState) {
                if (newState == Session.State.CLOSED_BY_CLIENT) {
                    V4InternalSession.this.connection.close();
                    V4InternalSession.this.removeListener(this);
                }
            }
        });
        // Set last, so the session reports CONNECTED_ACTIVE only once the connection, the activity
        // monitor and the close listener are all in place.
        setState(Session.State.CONNECTED_ACTIVE);
    }

    /**
     * Handle a fetch reply from the server.
     *
     * @param message The received message
     */
    private void handleFetchReply(Protocol4FetchReplyMessage message) {
        // The first user header holds the string form of the conversation id; the reply handed to
        // that conversation is a pair of topic path and body content.
        getConversations().respondIfPresent(
            ConversationId.fromStringRepresentation(message.getUserHeaders().get(0)),
            Pair.of(
                message.getTopicPath(),
                new ContentImpl(message.getBody())));
    }

    /**
     * Handle a message received from the server.
     *
     * @param message The received message
     */
    private void messageFromServer(ClientTopicMessage message) {
        final byte messageType = message.getMessageType();
        final int topicId = message.getTopicId();
        // Message type 5 carries a delta
        if (messageType == MessageTypes.TOPIC_DELTA) {
            // Deltas go to notifyDelta using getBodyShared; every other message type is treated as
            // a full value and passed to notifyValue with getBody.
            topicRouting.notifyDelta(this, topicId, message.getBodyShared());
        }
        else {
            topicRouting.notifyValue(this, topicId, message.getBody());
        }
    }

    /**
     * @return The connection object.
     */
    OutboundConnection getConnection() {
        return connection;
    }

    @Override
    public ServiceLocator getServiceLocator() {
        return commandServiceLocator;
    }

    @Override
    public void onSystemPing() {
        sessionActivityMonitor.onSystemPing();
    }

    @Override
    public InternalSessionId getSessionId() {
        return sessionId;
    }

    @Override
    public ProtocolVersion getProtocolVersion() {
        return protocolVersion;
    }

    @Override
    public String toString() {
        return String.format("V4InternalSession [%s, %s]", getState(), connection);
    }

    private void handleServiceMessage(ServiceMessage message) throws ParseMessageException {
        // Passes this::send so any replies produced while handling the message use the same
        // null-checked send path.
        serviceAdapter.handleServiceMessage(this, this::send, message);
    }

    private void send(InternalMessage message) {
        // Reads the volatile field once, so the null check and the send use the same reference
        // even if another thread assigns the field in between.
        final OutboundConnection c = connection;
        if (c != null) {
            c.sendMessage(message);
        }
    }

    /**
     * Handler for messages received from the server.
     */
    final class MessageHandlerImpl implements OutboundConnectionMessageHandler {

        @Override
        public void handleMessage(InternalMessage message, OutboundConnection connection) throws ParseMessageException {
            LOG.trace("{}: messageFromServer - {}", this, message);
            try {
                // Flow measurement is off for this thread only while the message is dispatched;
                // the finally block turns it back on even when a handler throws
                // ParseMessageException.
                ConversationSetFlowMeasurement.disableForThread();
                if (message instanceof ClientTopicMessage) {
                    V4InternalSession.this.messageFromServer((ClientTopicMessage) message);
                }
                else if (message instanceof ServiceMessage) {
                    V4InternalSession.this.handleServiceMessage((ServiceMessage) message);
                }
                else if (message instanceof Protocol4FetchReplyMessage) {
                    V4InternalSession.this.handleFetchReply((Protocol4FetchReplyMessage) message);
                }
                else if (message instanceof AbortNotificationMessage) {
                    // Aborts the connection passed to this handler rather than reading the
                    // session's field.
                    connection.abort();
                }
                else {
                    // Any message class not matched above is rejected, with its type byte in the
                    // exception text.
                    throw new ParseMessageException("Unknown message type: " + message.getMessageType());
                }
            }
            finally {
                ConversationSetFlowMeasurement.enableForThread();
            }
        }
    }

    /**
     * Callbacks for interaction with the outbound connection.
     */
    private final class ConnectionCallbacksImpl implements OutboundConnectionCallbacks {

        /**
         * Set by onLost when the session enters RECOVERING_RECONNECT and cleared by a successful
         * reconnection attempt; both happen while holding this callbacks object.
         */
        @GuardedBy("this")
        private ScheduledFuture<?> scheduledReconnectTimeout;

        @Override
        public void onLost() {
            synchronized (this) {
                sessionActivityMonitor.onConnectionClosed();
                // No point attempting reconnect if there's no timeout
                // Also no point attempting reconnect if the reconnect
                // timeout was zero at the time the connection was created
                // as re-connect is disabled
                if (reconnectionTimeout <= 0 && setState(Session.State.CLOSED_FAILED)) {
                    LOG.info("RECONNECT_DISABLED", connection);
                    return;
                }
                // If this transition is refused, for example on a repeat call from a failed
                // attempt, no new timeout is scheduled, but the reconnection attempt below is
                // still submitted.
                if (setState(Session.State.RECOVERING_RECONNECT)) {
                    LOG.trace("{}: scheduling timeout", V4InternalSession.this);
                    scheduledReconnectTimeout = threadPools.getBackgroundThreadPool().schedule(
                        this::onReconnectTimeout,
                        reconnectionTimeout,
                        TimeUnit.MILLISECONDS);
                }
            }

            // The above transition and schedule have to be protected by the
            // synchronized block above; the reconnect attempt itself runs
            // outside it on a background thread
            threadPools.getBackgroundThreadPool().execute(() ->
                reconnectionStrategy.performReconnection(new ReconnectionAttemptImplementation()));
        }

        /**
         * Invoked on timeout.
         */
        private void onReconnectTimeout() {
            // Fails the session and closes the connection only if the CLOSED_FAILED transition is
            // accepted; a later start call then sees a state other than RECOVERING_RECONNECT and
            // aborts.
            if (setState(Session.State.CLOSED_FAILED)) {
                LOG.info("RECONNECT_TIMEOUT_REACHED", connection);
                connection.close();
            }
        }

        @Override
        public void onMaximumMessageSizeExceeded() {
            sessionActivityMonitor.onConnectionClosed();
            // The error handler hears about an oversized message only when this call is what moved
            // the session to CLOSED_FAILED.
            if (setState(Session.State.CLOSED_FAILED)) {
                getErrorHandler().notifyError(MessageChannelClosedReason.MESSAGE_TOO_LARGE::name);
            }
        }

        @Override
        public void onClosed() {
            sessionActivityMonitor.onConnectionClosed();
            // Logs only when this call performed the transition to CLOSED_BY_SERVER.
            if (setState(Session.State.CLOSED_BY_SERVER)) {
                LOG.debug("{}: serverDisconnected", V4InternalSession.this);
            }
        }

        /**
         * Implementation of a reconnection attempt.
         */
        private final class ReconnectionAttemptImplementation implements ReconnectionStrategy.ReconnectionAttempt {

            @Override
            public void start() {
                // The state is checked on entry because the timeout or a client close may have
                // ended recovery before the strategy ran this attempt.
                if (getState() == Session.State.RECOVERING_RECONNECT) {
                    LOG.debug("{}: attempting reconnect", V4InternalSession.this);
                    try {
                        // Reconnects the existing connection object; onReconnection receives the
                        // server's response before the state is restored below.
                        connection.reconnect(this::onReconnection);

                        // Holds the same lock as onLost, so restoring CONNECTED_ACTIVE and
                        // cancelling the timeout cannot interleave with a new loss scheduling
                        // another timeout.
                        synchronized (ConnectionCallbacksImpl.this) {
                            sessionActivityMonitor.onNewConnection(connection);
                            if (setState(Session.State.CONNECTED_ACTIVE)) {
                                LOG.trace("{}: clearing timeout", V4InternalSession.this);
                                scheduledReconnectTimeout.cancel(true);
                                scheduledReconnectTimeout = null;
                            }
                        }
                    }
                    catch (final FatalConnectionException e) {
                        if (LOG.isWarnEnabled()) {
                            LOG.warn(
                                "RECONNECT_REJECTED_BY_SERVER", connection, e.getLocalizedMessage());
                        }
                        // A rejection reported as FatalConnectionException ends recovery for good
                        // instead of retrying.
                        abort();
                    }
                    catch (final IOException e) {
                        if (LOG.isWarnEnabled()) {
                            // These causes are ordinary network failures and are logged without a
                            // stack trace; any other cause is logged with the exception.
                            if (e.getCause() instanceof ConnectException
                                || e.getCause() instanceof SocketTimeoutException
                                || e.getCause() instanceof ClosedChannelException
                                || e.getCause() instanceof EOFException) {
                                LOG.warn("RECONNECT_FAILED",
                                    connection, e.getLocalizedMessage());
                            }
                            else {
                                LOG.warn("RECONNECT_FAILED",
                                    connection, e.getLocalizedMessage(), e);
                            }
                        }
                        // Other I/O failures re-enter loss handling, which submits a fresh attempt
                        // to the reconnection strategy while the original timeout keeps running.
                        ConnectionCallbacksImpl.this.onLost();
                    }
                }
                else {
                    abort();
                }
            }

            @Override
            public void abort() {
                // The connection is closed whether or not the transition to CLOSED_FAILED was
                // accepted.
                setState(Session.State.CLOSED_FAILED);
                connection.close();
            }

            private void onReconnection(ConnectionResponse connectionResponse) {
                // Only a reconnection that lost messages changes anything here: the conversation
                // set is replaced, with a SessionDisconnectedException passed to the replacement,
                // and topic routing is told all topics are unsubscribed.
                if (connectionResponse.getCode() == ResponseCode.RECONNECTED_WITH_MESSAGE_LOSS) {
                    replaceConversationSet(new SessionDisconnectedException());
                    topicRouting.notifyUnsubscriptionOfAllTopics();
                }
            }
        }
    }

    /**
     * A v4 client service context.
     */
    private final class V4ClientInboundServiceContext implements InboundServiceContext<InternalSession> {

        @Override
        public ProtocolVersion getProtocolVersion(InternalSession currentContext) {

            // Ignores its argument and returns this session's negotiated version, which is null
            // before connect.
            return protocolVersion;
        }

        @Override
        public ConversationSet getConversations(InternalSession currentContext) {
            return currentContext.getConversations();
        }

        @Override
        public ClientSummary.ClientType getClientType(InternalSession currentContext) {
            return ClientSummary.ClientType.JAVA;
        }

        @Override
        public <C, R> void onRequest(
            int requestId,
            ReadSerialiser<C> requestReader,
            ReadSerialiser<R> responseWriter,
            CommandService<C, R, ? super InternalSession> service,
            InternalSession currentContext,
            IBytesInputStream requestStream,
            CommandService.ServiceCallback<R> callback) throws IOException {

            // Decodes the request from the stream with requestReader, then hands it with the
            // callback to the service under the given context.
            service.onRequest(currentContext, requestReader.read(requestStream), callback);
        }

        @Override
        public void reportError(InternalSession currentContext, ErrorReason errorReason) {
            // Received command errors are only logged at debug level; no other action is taken.
            if (LOG.isDebugEnabled()) {
                LOG.debug(
                    "COMMAND_ERROR_RECEIVED_BY_CLIENT",
                    currentContext.getSessionId(),
                    errorReason);
            }
        }

        @Override
        public String toString() {
            // Shows this session's id, which is null until connect has run.
            return "Client service context for " + sessionId;
        }
    }
}
