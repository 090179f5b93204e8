/*
 * Connects a session to one of a list of servers in two steps, first a connect and then a build.
 * connectMessageChannel takes the next network context from the pool and has the cascade driver
 * connect over the server list. It wraps the result in a pending connection. That pending
 * connection can then be asked for the server's response and told once to build the full
 * connection. The build creates a message queue, a pending-operations counter and flow control. It
 * places the connection on the next multiplexer and completes it on the same network context's
 * selector. The factory and each connection it builds share the same
 * OutboundConnectionFactoryParameters.
 */
package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.comms.connection.request.ConnectionRequest;
import com.dortaria.diffusion.comms.connection.response.ConnectionResponse;
import com.dortaria.diffusion.flowcontrol.FlowControl;
import com.dortaria.diffusion.flowcontrol.FlowControlBuilder;
import com.dortaria.diffusion.flowcontrol.PendingOperationsImpl;
import com.dortaria.diffusion.io.nio.NetworkContext;
import com.dortaria.diffusion.messagequeue.ClientOutboundMessageQueueFactory;
import com.dortaria.diffusion.messagequeue.OutboundMessageQueue;
import com.dortaria.diffusion.messagequeue.OutboundQueueConfiguration;
import com.dortaria.diffusion.multiplexer.MultiplexerSource;
import com.dortaria.diffusion.multiplexer.messageclient.MultiplexerFlowMeasurement;
import com.dortaria.diffusion.util.concurrent.threads.ExecutionPool;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.jcip.annotations.Immutable;

/**
 * Factory for outbound connections.
 *
 */
@Immutable
public final class OutboundConnectionFactoryImpl implements OutboundConnectionFactory {

    private final MultiplexerSource<?> multiplexerSource;
    private final ClientOutboundMessageQueueFactory messageQueueFactory;
    private final FlowControlBuilder flowControlBuilder;
    /**
     * Holds the inbound pool, context pool, maximum message size and cascade driver for the
     * factory; each built connection receives this same instance.
     */
    private final OutboundConnectionFactoryParameters factoryParameters;

    /**
     * Factory method creating an outbound connection factory.
     *
     * @param networkContexts The network context pool producing {@link NetworkContext selectors} and
     * associated channel readers.
     * @param multiplexerSource The source of {@link Multiplexer} instances.
     * @param messageQueueFactory The {@link ClientOutboundMessageQueueFactory}.
     * @param flowControlBuilder The flow control builder.
     * @param inboundThreadPool The executor service for inbound tasks.
     * @param cascadeDriver The driver that initiates a connection.
     * @param maximumMessageSize The maximum size of message that can be sent to the server.
     * @return The new factory.
     */
    public static OutboundConnectionFactoryImpl createOutboundConnectionFactory(
        NetworkContextPool networkContexts,
        MultiplexerSource<?> multiplexerSource,
        ClientOutboundMessageQueueFactory messageQueueFactory,
        FlowControlBuilder flowControlBuilder,
        ExecutionPool inboundThreadPool,
        CascadeDriver cascadeDriver,
        int maximumMessageSize) {
        // Groups four arguments into one parameters object; its constructor also reads the close
        // grace period once from a system property, defaulting to 1000 ms.
        return new OutboundConnectionFactoryImpl(
            multiplexerSource,
            messageQueueFactory,
            flowControlBuilder,
            new OutboundConnectionFactoryParameters(
                inboundThreadPool,
                networkContexts,
                maximumMessageSize,
                cascadeDriver));
    }

    /**
     * Constructor.
     *
     * Use static factory method.
     *
     * @param multiplexerSource The source of multiplexers.
     * @param messageQueueFactory The message queue factory.
     * @param flowControlBuilder The flow control builder.
     * @param factoryParameters The connection factory parameters.
     */
    OutboundConnectionFactoryImpl(final MultiplexerSource<?> multiplexerSource,
        final ClientOutboundMessageQueueFactory messageQueueFactory,
        final FlowControlBuilder flowControlBuilder,
        OutboundConnectionFactoryParameters factoryParameters) {
        this.multiplexerSource = multiplexerSource;
        this.messageQueueFactory = messageQueueFactory;
        this.flowControlBuilder = flowControlBuilder;
        this.factoryParameters = factoryParameters;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PendingConnection connectMessageChannel(
        List<ServerDetails> serverList,
        ConnectionRequest connectionRequest,
        CascadeEventListener cascadeEventListener) throws IOException {

        final NetworkContext networkContext;
        // The pending connection keeps this context, because createConnection later registers the
        // channel with this context's selector.
        networkContext = factoryParameters.getNetworkContexts().next();
        // The cascade runs here, before any pending connection exists, so an IOException from it
        // propagates and nothing is returned to release.
        CascadeResult cascader = factoryParameters.getCascadeDriver().connect(serverList,
            networkContext,
            connectionRequest,
            cascadeEventListener,
            factoryParameters.getMaximumMessageSize());

        return new PendingConnectionImpl(cascader,
            networkContext,
            connectionRequest,
            serverList,
            cascadeEventListener);
    }

    /**
     * Non-static so that createConnection can use the factory's queue factory, flow control
     * builder and multiplexer source.
     */
    private final class PendingConnectionImpl implements PendingConnection {
        private final CascadeResult cascadeResult;
        private final NetworkContext networkContext;
        private final ConnectionRequest connectionRequest;
        private final List<ServerDetails> serverDetailsList;
        private final CascadeEventListener cascadeEventListener;
        /**
         * Starts false and is set by the first createConnection call, which limits each pending
         * connection to one built connection.
         */
        private final AtomicBoolean created;

        private PendingConnectionImpl(CascadeResult cascadeResult,
            NetworkContext networkContext,
            ConnectionRequest connectionRequest,
            List<ServerDetails> serverDetailsList,
            CascadeEventListener cascadeEventListener) {
            this.cascadeResult = cascadeResult;
            this.networkContext = networkContext;
            this.connectionRequest = connectionRequest;
            this.serverDetailsList = serverDetailsList;
            this.cascadeEventListener = cascadeEventListener;
            this.created = new AtomicBoolean(false);
        }

        @Override
        public ConnectionResponse getResponse() {
            // Lets the caller inspect the server's response before deciding whether to build the
            // connection.
            return cascadeResult.getConnectionResponse();
        }

        @Override
        public OutboundConnection createConnection(
            final OutboundQueueConfiguration outboundQueueConfiguration,
            final int clientId,
            final OutboundConnectionCallbacks outboundConnectionCallbacks,
            final OutboundConnectionMessageHandler outboundConnectionMessageHandler,
            final Object inboundThreadKey) throws ConnectionException {

            // Ensure the connection is only created once
            if (!created.compareAndSet(false, true)) {
                // The flag is set before any build step runs, so a later call fails here even if
                // the first attempt threw partway through.
                throw new IllegalStateException("The connection has already been created");
            }

            final ConnectionResponse connectionResponse = cascadeResult.getConnectionResponse();

            // Each connection gets its own queue. Flow control measures this queue, and the
            // multiplexer client owns it for sending.
            final OutboundMessageQueue outboundMessageQueue =
                messageQueueFactory.create(outboundQueueConfiguration);

            // This counter is shared with the connection, which increments it when a send is
            // queued and decrements it when the multiplexer handles the send. Flow control can
            // therefore see sends still waiting for the multiplexer.
            final PendingOperationsImpl pendingServerOperations = new PendingOperationsImpl();

            final FlowControl flowControl = flowControlBuilder.with(
                new MultiplexerFlowMeasurement(
                    outboundMessageQueue,
                    pendingServerOperations)).build();

            // Keeps the full server list and the listener so that reconnect can cascade over the
            // same servers with the original type and capabilities.
            final ReconnectionParameters reconnectionParameters =
                new ReconnectionParameters(serverDetailsList,
                    cascadeEventListener,
                    connectionRequest.getConnectionType(),
                    connectionRequest.getCapabilities());

            // The server details come from the cascade result, meaning the server actually
            // reached, not the whole list. The request's reconnection timeout becomes the
            // connection's reconnect period. The response is passed as lastResponse, and reconnect
            // later reads its protocol version and session token.
            final OutboundConnectionImpl connection = new OutboundConnectionImpl(
                multiplexerSource.nextMultiplexer(),
                outboundMessageQueue,
                flowControl,
                pendingServerOperations,
                factoryParameters,
                new OutboundConnectionParameters(
                    cascadeResult.getServerDetails(),
                    connectionRequest.getReconnectionTimeout(),
                    outboundConnectionMessageHandler,
                    outboundConnectionCallbacks),
                reconnectionParameters,
                connectionResponse,
                clientId,
                inboundThreadKey);

            // Complete the connection synchronously with a no-op callback
            connection.completeConnection(
                connectionRequest,
                cascadeResult,
                networkContext.getSelector(),
                cr -> {});

            // By this point completeConnection has moved the state from CONNECTING to CONNECTED
            // and registered the socket for its first read. If that step had thrown, the exception
            // would have left this method with no connection returned.
            return connection;
        }
    }
}
