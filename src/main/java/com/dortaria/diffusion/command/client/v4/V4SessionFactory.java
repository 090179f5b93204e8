/*
 * Builds V4 client sessions by turning session attributes into the connection, reconnection and
 * flow-control parts that a V4InternalSession needs. The constructor stores shared infrastructure
 * and creates its own message queue factory and server details factory; these are reused by every
 * call to create. Each create call derives server details, optionally fits each server with an
 * HTTP proxy negotiator, chooses a reconnection strategy, and builds one conversation set with its
 * flow measurement. It then wires these into an outbound connection factory and passes everything
 * to the new session.
 */
package com.dortaria.diffusion.command.client.v4;

import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.api.internal.connection.ServerDetailsFactory;
import com.dortaria.diffusion.client.internal.routing.TopicRouting;
import com.dortaria.diffusion.client.internal.services.MutableServiceRegistry;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.internal.session.InternalSessionFactory;
import com.dortaria.diffusion.client.internal.session.SessionConversationSetFactory;
import com.dortaria.diffusion.client.session.SessionAttributes;
import com.dortaria.diffusion.client.session.proxy.HTTPProxyAuthentication;
import com.dortaria.diffusion.client.session.reconnect.ReconnectionStrategy;
import com.dortaria.diffusion.command.client.v4.reconnect.DelayedReconnectionStrategy;
import com.dortaria.diffusion.command.client.v4.reconnect.ImmediateAbortReconnectionStrategy;
import com.dortaria.diffusion.command.serialisers.SerialiserVersionLookup;
import com.dortaria.diffusion.comms.connection.CascadeDriver;
import com.dortaria.diffusion.comms.connection.CascadeEventListener;
import com.dortaria.diffusion.comms.connection.NetworkContextPool;
import com.dortaria.diffusion.comms.connection.OutboundConnectionFactoryImpl;
import com.dortaria.diffusion.connection.activity.monitor.SessionActivityMonitor;
import com.dortaria.diffusion.conversation.ConversationIdGenerator;
import com.dortaria.diffusion.conversation.ConversationSet;
import com.dortaria.diffusion.conversation.ConversationSetFactory;
import com.dortaria.diffusion.flowcontrol.ConversationSetFlowMeasurement;
import com.dortaria.diffusion.flowcontrol.FlowControlBuilder;
import com.dortaria.diffusion.io.serialisation.SerialisationContext;
import com.dortaria.diffusion.messagequeue.ClientOutboundMessageQueueFactory;
import com.dortaria.diffusion.messagequeue.ClientOutboundMessageQueueFactoryImpl;
import com.dortaria.diffusion.messagequeue.OutboundQueueConfiguration;
import com.dortaria.diffusion.multiplexer.Multiplexer;
import com.dortaria.diffusion.multiplexer.MultiplexerSource;
import com.dortaria.diffusion.proxy.HTTPProxyNegotiator;
import com.dortaria.diffusion.util.concurrent.threads.CommonThreadPools;

import java.util.List;

/**
 * Client session factory for V4 sessions.
 *
 */
public class V4SessionFactory implements InternalSessionFactory {

    /**
     * Collaborators from the constructor are held here and handed to each session that create
     * builds, either directly or through the connection factory it makes, so all sessions from one
     * factory share them.
     */
    private final CommonThreadPools threadPools;
    private final SerialiserVersionLookup serialiserLookup;
    private final SerialisationContext serialisers;
    private final ConversationSetFactory conversationSetFactory;
    private final FlowControlBuilder flowControlBuilder;
    private final MultiplexerSource<Multiplexer> multiplexerSource;
    private final NetworkContextPool networkContexts;
    private final CascadeDriver cascadeDriver;
    private final ClientOutboundMessageQueueFactory messageQueueFactory;
    private final ServerDetailsFactory serverDetailsFactory;

    /**
     * Constructor.
     *
     * @param threadPools
     * @param serialiserLookup
     * @param serialisers
     * @param conversationSetFactory
     * @param flowControlBuilder
     * @param multiplexerSource
     * @param networkContexts
     * @param cascadeDriver
     */
    public V4SessionFactory(
            CommonThreadPools threadPools,
            SerialiserVersionLookup serialiserLookup,
            SerialisationContext serialisers,
            ConversationSetFactory conversationSetFactory,
            FlowControlBuilder flowControlBuilder,
            MultiplexerSource<Multiplexer> multiplexerSource,
            NetworkContextPool networkContexts,
            CascadeDriver cascadeDriver) {
        // Only stores its arguments; nothing is validated or started here.
        this.threadPools = threadPools;
        this.serialiserLookup = serialiserLookup;
        this.serialisers = serialisers;
        this.conversationSetFactory = conversationSetFactory;
        this.flowControlBuilder = flowControlBuilder;
        this.multiplexerSource = multiplexerSource;
        this.networkContexts = networkContexts;
        this.cascadeDriver = cascadeDriver;
        // The queue factory is made once per session factory, so every connection factory built by
        // create receives the same instance.
        this.messageQueueFactory = new ClientOutboundMessageQueueFactoryImpl();
        // Converts session attributes into the list of servers a session may connect to.
        serverDetailsFactory = new ServerDetailsFactory();
    }

    /**
     * Each call builds a fresh conversation set, flow measurement, connection factory and session;
     * only the collaborators held in fields are shared between calls.
     */
    @Override
    public InternalSession create(
            SessionAttributes attributes,
            MutableServiceRegistry serviceRegistry,
            SessionActivityMonitor sessionActivityMonitor,
            TopicRouting topicRouting,
            CascadeEventListener cascadeEventListener) {

        // Create the server details
        final List<ServerDetails> serverDetails = serverDetailsFactory.create(attributes);

        // Configure HTTP proxy
        final String httpProxyHost = attributes.getHttpProxyHost();
        // Proxy setup needs both values. A null host, or a negative port such as -1, skips it
        // entirely, while port 0 still passes the test.
        final int httpProxyPort = attributes.getHttpProxyPort();
        if(httpProxyHost != null && httpProxyPort >= 0)  {
            // One challenge handler is created per session, and the same instance is given to the
            // negotiator of every server in the list.
            HTTPProxyAuthentication.ChallengeHandler challengeHandler = attributes.getHttpProxyAuth()
                    .createHandler(attributes);
            // Each server entry gets its own negotiator built from the same host, port, handler
            // and buffer sizes. If the server list is empty, nothing is attached.
            for (final ServerDetails details : serverDetails) {
                details.setProxyConnector(
                        new HTTPProxyNegotiator(
                                httpProxyHost,
                                httpProxyPort,
                                challengeHandler,
                                2000,
                                attributes.getOutputBufferSize(),
                                attributes.getInputBufferSize()));
            }
        }

        // Configure reconnection strategy
        final int reconnectionTimeout = attributes.getReconnectionTimeout();
        // A strategy set in the attributes is used as given. Only when it is null does the timeout
        // choose one: a positive timeout such as 5 gives a delayed strategy run on the common
        // thread pools, while 0 or a negative value gives an immediate abort. The timeout is
        // passed to the session in either case.
        ReconnectionStrategy reconnectionStrategy = attributes.getReconnectionStrategy();
        if (reconnectionStrategy == null) {
            if (reconnectionTimeout > 0) {
                reconnectionStrategy = new DelayedReconnectionStrategy(threadPools);
            } else {
                reconnectionStrategy = new ImmediateAbortReconnectionStrategy();
            }
        }

        // Factory for new conversation sets for each connection
        final SessionConversationSetFactory newConversationSetFactory =
            new SessionConversationSetFactory(
                    conversationSetFactory,
                    new ConversationIdGenerator());

        // The conversation set to be shared across connections
        final ConversationSet conversationSet = newConversationSetFactory.newConversationSet();

        // Configure the conversation set flow measurement
        final int maximumQueueSize = attributes.getMaximumQueueSize();
        // The measurement watches the single shared conversation set against the queue limit from
        // the attributes. The same limit also sets the outbound queue configuration given to the
        // session, so both use one value.
        final ConversationSetFlowMeasurement conversationSetFlowMeasurement =
                new ConversationSetFlowMeasurement(conversationSet, maximumQueueSize);

        // The maximum message size reaches only the connection factory and is not given to the
        // session.
        final int maximumMessageSize = attributes.getMaximumMessageSize();

        // Flow control is bound to this session's own measurement, and inbound work is handed to
        // the default inbound thread pool.
        final OutboundConnectionFactoryImpl connectionFactory =
                OutboundConnectionFactoryImpl.createOutboundConnectionFactory(
                        networkContexts,
                        multiplexerSource,
                        messageQueueFactory,
                        flowControlBuilder.with(conversationSetFlowMeasurement),
                        threadPools.getDefaultInboundThreadPool(),
                        cascadeDriver,
                        maximumMessageSize);

        // The session receives the conversation set factory as well as the set already made from
        // it, so it can create further sets on the same fresh ID generator. The recovery buffer
        // size is passed straight from the attributes.
        return new V4InternalSession(
                connectionFactory,
                threadPools,
                serialiserLookup,
                serialisers,
                newConversationSetFactory,
                conversationSet,
                conversationSetFlowMeasurement,
                serviceRegistry,
                OutboundQueueConfiguration
                    .DEFAULT_QUEUE_CONFIGURATION
                    .withMaximumQueueSize(maximumQueueSize),
                serverDetails,
                reconnectionStrategy,
                reconnectionTimeout,
                attributes.getRecoveryBufferSize(),
                sessionActivityMonitor,
                topicRouting,
                cascadeEventListener);
    }

}
