/*
 * Tries each server in a supplied list in order until one accepts a connect or reconnect
 * handshake, and returns the open network channel, the server's response and a message-channel
 * factory for that server's transport. connect and reconnect differ only in the handshake lambda
 * they pass to beginCascade. beginCascade borrows one buffer from the network context's pool,
 * shares it across every attempt, and releases it only if the cascade throws. For each server,
 * cascade opens a network channel and creates a transport-specific outbound handshake using the
 * background pool captured by start. It retries once on a DOWNGRADE response, using the server's
 * protocol version. A fatal connection error stops the cascade at once; other I/O failures move on
 * to the next server, and when no server is left the last failure is thrown.
 */
package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.api.internal.connection.OutboundHandshakeFactory;
import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.client.session.SessionAttributes.Transport;
import com.dortaria.diffusion.comms.connection.request.ConnectOrReconnectRequest;
import com.dortaria.diffusion.comms.connection.request.ConnectionRequest;
import com.dortaria.diffusion.comms.connection.request.ReconnectionRequest;
import com.dortaria.diffusion.comms.connection.response.ConnectionResponse;
import com.dortaria.diffusion.comms.connection.response.ResponseCode;
import com.dortaria.diffusion.comms.http.PollingClientMessageChannel;
import com.dortaria.diffusion.comms.http.PollingClientOutboundHandshake;
import com.dortaria.diffusion.comms.websocket.MessageToClientParser;
import com.dortaria.diffusion.comms.websocket.WebSocketFrameDeserialiser;
import com.dortaria.diffusion.comms.websocket.WebSocketMessageChannel;
import com.dortaria.diffusion.comms.websocket.WebSocketOutboundHandshake;
import com.dortaria.diffusion.io.nio.NetworkChannel;
import com.dortaria.diffusion.io.nio.NetworkContext;
import com.dortaria.diffusion.message.MessageChannel;
import com.dortaria.diffusion.message.MessageChannelListener;
import com.dortaria.diffusion.messagechannel.MessageChannelMultiplexerClient;
import com.dortaria.diffusion.messagechannel.ws.WebSocketMessageDeserialiser;
import com.dortaria.diffusion.util.concurrent.threads.CommonThreadPools;
import com.dortaria.diffusion.util.concurrent.threads.ExecutionPool;
import com.dortaria.diffusion.utils.bytebuffer.DirectByteBufferPool;
import org.picocontainer.Startable;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import net.jcip.annotations.Immutable;

@Immutable
public final class CascadeDriverImpl implements CascadeDriver, Startable {

    /**
     * Creates the outbound handshake for a server; the public constructor uses
     * compositeHandshakeFactory, which picks one by transport.
     */
    private final OutboundHandshakeFactory handshakeFactory;
    /**
     * Holds one factory per transport. It is looked up with the successful server's transport and
     * handed back in the CascadeResult; a transport with no entry yields null.
     */
    private final Map<Transport, ClientMessageChannelFactory> messageChannelFactories;
    private final NetworkChannelFactory networkChannelFactory;
    /**
     * Null until start runs, so handshakes created before start receive a null executor. The field
     * is volatile so that the pool set by start is seen by threads that later call connect or
     * reconnect.
     */
    private volatile ScheduledExecutorService backgroundThreadPool;
    private final CommonThreadPools threadPools;

    public CascadeDriverImpl(
        final CommonThreadPools threadPools,
        final NetworkContextPool networkContextPool) {

        this.threadPools = threadPools;

        // The same network channel factory is used by the cascade and is also passed to the
        // polling message-channel factory.
        networkChannelFactory = new NetworkChannelFactoryImpl();
        messageChannelFactories =
            createMessageChannelFactories(
                new MessageToClientParser(),
                networkChannelFactory,
                networkContextPool,
                threadPools);
        // The method reference fits OutboundHandshakeFactory because compositeHandshakeFactory
        // takes the server, reconnect time and executor and returns the handshake.
        handshakeFactory = CascadeDriverImpl::compositeHandshakeFactory;
    }

    /**
     * Takes every collaborator ready-made, so no transport map or network context pool is built
     * here; the map given decides which transports get a message-channel factory.
     */
    CascadeDriverImpl(
        final NetworkChannelFactory networkChannelFactory,
        final Map<Transport, ClientMessageChannelFactory> messageChannelFactories,
        final CommonThreadPools commonPools,
        final OutboundHandshakeFactory handshakeFactory) {

        this.networkChannelFactory = networkChannelFactory;
        this.messageChannelFactories = messageChannelFactories;
        this.threadPools = commonPools;
        this.handshakeFactory = handshakeFactory;
    }

    @Override
    public void start() {
        // Captures the pool once; every handshake created afterwards gets this same reference.
        backgroundThreadPool = threadPools.getBackgroundThreadPool();
    }

    @Override
    public void stop() {
    }

    @Override
    public CascadeResult connect(
        final List<? extends ServerDetails> servers,
        final NetworkContext networkContext,
        final ConnectionRequest connectionRequest,
        final CascadeEventListener cascadeEventListener,
        final int clientProposedReconnectTime) throws IOException {

        // The cast holds because beginCascade passes along the ConnectionRequest given here. After
        // a downgrade it passes the request returned by withProtocolVersion, which must then also
        // be a ConnectionRequest.
        return beginCascade(
            (buffer,
            networkChannel,
            outboundHandshake,
            request) -> outboundHandshake.connect(networkChannel, (ConnectionRequest) request, buffer),
            servers,
            networkContext,
            cascadeEventListener,
            clientProposedReconnectTime,
            connectionRequest);
    }

    @Override
    public CascadeResult reconnect(
        final List<? extends ServerDetails> servers,
        final NetworkContext networkContext,
        final ReconnectionRequest reconnectionRequest,
        final CascadeEventListener cascadeEventListener,
        final int clientProposedReconnectTime) throws IOException {

        // Same cascade as connect, but the handshake calls reconnect and the request is cast to
        // ReconnectionRequest.
        return beginCascade(
            (buffer, networkChannel, outboundHandshake, request) -> outboundHandshake.reconnect(
                networkChannel,
                (ReconnectionRequest) request,
                buffer),
                servers,
                networkContext,
                cascadeEventListener,
                clientProposedReconnectTime,
                reconnectionRequest);
    }

    /**
     * Precondition: servers must be non-empty. The buffer size is read from the first server, and
     * get(0) throws on an empty list before anything is borrowed.
     */
    private CascadeResult beginCascade(
        final PerformHandshake handshake,
        final List<? extends ServerDetails> servers,
        final NetworkContext networkContext,
        final CascadeEventListener cascadeEventListener,
        final int clientProposedReconnectTime,
        final ConnectOrReconnectRequest connectOrReconnectRequest) throws IOException {

        DirectByteBufferPool bufferPool = networkContext.getBufferPool();
        // One buffer, sized by the first server, serves all attempts, even when later servers name
        // a different input buffer size.
        ByteBuffer buffer = bufferPool.provide(servers.get(0).getInputBufferSize());
        try {
            return cascade(
                handshake,
                servers,
                networkContext,
                cascadeEventListener,
                buffer,
                clientProposedReconnectTime,
                connectOrReconnectRequest);
        } catch (Exception e) {
            // On failure the buffer goes back to the pool; on success it is not released here
            // because it travels on in the CascadeResult. Rethrowing the caught Exception compiles
            // because only IOException and unchecked exceptions can reach this catch.
            bufferPool.release(buffer);
            throw e;
        }
    }

    /**
     * Servers are tried strictly in list order. The first handshake response whose code is not
     * DOWNGRADE is returned as is, whatever that code is.
     */
    private CascadeResult cascade(
        final PerformHandshake handshake,
        final List<? extends ServerDetails> servers,
        final NetworkContext networkContext,
        final CascadeEventListener cascadeEventListener,
        final ByteBuffer buffer,
        final int clientReconnectTime,
        final ConnectOrReconnectRequest connectOrReconnectRequest) throws IOException {

        // Track the last exception
        IOException lastException = null;

        for (ServerDetails server : servers) {
            Transport transport = server.getTransport();

            // Reported before the channel is opened, so each server tried produces one attempt
            // event, even if opening its channel fails.
            cascadeEventListener.onConnectionAttempt(transport);

            NetworkChannel networkChannel;
            try {
                networkChannel = networkChannelFactory.createChannel(server, buffer, networkContext);
            } catch (IOException e) {
                // A server that cannot be reached is skipped. Clearing the buffer discards
                // anything a partial TLS handshake left in it before the next server uses it.
                lastException = e;
                buffer.clear();
                continue;
            }

            OutboundHandshake outboundHandshake;
            try {
                outboundHandshake = handshakeFactory.create(
                    server,
                    clientReconnectTime,
                    backgroundThreadPool);
            } catch (RuntimeException e) {
                // A failure to build the handshake, such as an unsupported transport, does not
                // move on to the next server. The channel is closed and the exception ends the
                // cascade, after which beginCascade releases the buffer.
                networkChannel.close();
                throw e;
            }

            // Looked up before the handshake so it can be returned with the result; null when the
            // map has no entry for this transport.
            ClientMessageChannelFactory messageChannelFactory = messageChannelFactories.get(transport);

            ConnectionResponse response;
            try {
                response = handshake.performHandshake(
                    buffer,
                    networkChannel,
                    outboundHandshake,
                    connectOrReconnectRequest);

                // On a downgrade, reconnect and retry with the protocol version offered by the server
                if (response.getCode() == ResponseCode.DOWNGRADE) {
                    // The first channel is not reused: it is closed, the buffer is emptied and a
                    // fresh channel is opened to the same server before the same request is
                    // retried.
                    networkChannel.close();
                    buffer.clear();
                    networkChannel = networkChannelFactory.createChannel(server, buffer, networkContext);

                    response =
                        handshake.performHandshake(
                            buffer,
                            networkChannel,
                            outboundHandshake,
                            connectOrReconnectRequest.withProtocolVersion(response.getProtocolVersion()));
                }

                // Only one retry is allowed. A second DOWNGRADE becomes a
                // FatalConnectionException, which the catch below turns into an end of the whole
                // cascade rather than a move to the next server.
                if (response.getCode() == ResponseCode.DOWNGRADE) {
                    throw new FatalConnectionException("Connection downgrade failed.");
                }

                // Connected
                cascadeEventListener.onConnection();

                // The channel and buffer now belong to the result; neither is closed nor cleared
                // on this path.
                return new CascadeResult(
                    networkChannel,
                    buffer,
                    response,
                    server,
                    messageChannelFactory);
            } catch (FatalConnectionException e) {
                // This catch must precede the IOException catch because FatalConnectionException
                // is a subclass of IOException. The listener is told before the channel is closed
                // and the cascade ends.
                cascadeEventListener.onFatalConnectionException();
                networkChannel.close();
                throw e;
            } catch (IOException e) {
                // Any other I/O failure, including one while opening the channel for the downgrade
                // retry, records the error, closes the channel and empties the buffer, then moves
                // on to the next server.
                lastException = e;
                networkChannel.close();
                buffer.clear();
            }
        }

        // All servers tried without success
        cascadeEventListener.onTransportsExhausted();

        // Non-null here: with a non-empty list, every iteration that reaches the loop end has
        // stored its failure, so this is the last server's error.
        throw lastException;
    }

    /**
     * Builds the transport map for the public constructor. Only HTTP_POLLING and WEBSOCKET get
     * entries, keyed in an EnumMap by the Transport enum.
     */
    private static Map<Transport, ClientMessageChannelFactory> createMessageChannelFactories(
        final MessageToClientParser messageParser,
        final NetworkChannelFactory networkChannelFactory,
        final NetworkContextPool networkContextPool,
        final CommonThreadPools commonPools) {

        final Map<Transport, ClientMessageChannelFactory> map = new EnumMap<>(Transport.class);
        map.put(Transport.HTTP_POLLING, new ClientMessageChannelFactory() {
            @Override
            public MessageChannel create(
                ConnectionResponse response, NetworkChannel networkChannel,
                ServerDetails server,
                InternalConnectionType connectionType,
                ConnectionCapabilities capabilities,
                MessageChannelMultiplexerClient messageChannelMultiplexerClient,
                MessageChannelListener messageChannelListener,
                int clientReconnectTime)
                throws ConnectionException {

                // Fetched each time a channel is created, so every polling channel gets the
                // current default inbound pool.
                final ExecutionPool inboundThreadPool = commonPools.getDefaultInboundThreadPool();
                // Both transports record Integer.MAX_VALUE as the info's reconnect time, while the
                // real clientReconnectTime is passed as its own argument.
                ConnectionInfo connectionInfo =
                    new ConnectionInfo(
                        connectionType,
                        capabilities,
                        response.getProtocolVersion(),
                        Integer.MAX_VALUE);
                // Each polling channel takes the next network context from the pool, together with
                // the session token from the response and the shared network channel factory.
                return PollingClientMessageChannel.createPollingClientMessageChannel(
                    clientReconnectTime,
                    networkContextPool.next(),
                    connectionInfo,
                    networkChannel,
                    networkChannelFactory,
                    messageParser,
                    response.getSessionToken(),
                    server,
                    inboundThreadPool,
                    messageChannelMultiplexerClient,
                    messageChannelListener);
            }
        });
        map.put(
            Transport.WEBSOCKET,
            new ClientMessageChannelFactory() {
                @Override
                public MessageChannel create(
                    ConnectionResponse response, NetworkChannel networkChannel, ServerDetails server,
                    InternalConnectionType connectionType,
                    ConnectionCapabilities capabilities,
                    MessageChannelMultiplexerClient messageChannelMultiplexerClient,
                    MessageChannelListener messageChannelListener,
                    int clientReconnectTime)
                    throws ConnectionException {

                    // Builds a new frame deserialiser for each channel, wrapping a message
                    // deserialiser built on the shared parser.
                    WebSocketFrameDeserialiser deserialiser = new WebSocketFrameDeserialiser(
                        new WebSocketMessageDeserialiser(messageParser), clientReconnectTime, true);
                    ConnectionInfo connectionInfo =
                        new ConnectionInfo(
                            connectionType,
                            capabilities,
                            response.getProtocolVersion(),
                            Integer.MAX_VALUE);
                    // The channel's write side is sized by the server's output buffer size.
                    return new WebSocketMessageChannel(
                        networkChannel,
                        connectionInfo,
                        deserialiser,
                        server.getOutputBufferSize(),
                        messageChannelMultiplexerClient,
                        messageChannelListener);
                }
            });
        return map;
    }

    /**
     * Chooses the transport's own handshake factory and delegates to it. Any transport other than
     * WEBSOCKET or HTTP_POLLING raises IllegalArgumentException, for which cascade closes the
     * channel and rethrows.
     */
    private static OutboundHandshake compositeHandshakeFactory(
        final ServerDetails server,
        final int clientProposedReconnectTime,
        final ScheduledExecutorService executor) {

        final Transport transport = server.getTransport();
        final OutboundHandshakeFactory factory;
        switch (transport) {
            case WEBSOCKET:
                factory = WebSocketOutboundHandshake.FACTORY;
                break;

            case HTTP_POLLING:
                factory = PollingClientOutboundHandshake.FACTORY;
                break;

            default:
                throw new IllegalArgumentException("Unsupported transport: " + transport);
        }

        return factory.create(server, clientProposedReconnectTime, executor);
    }

    /**
     * Lets connect and reconnect share one cascade: each supplies a lambda that calls the matching
     * OutboundHandshake method.
     */
    private interface PerformHandshake {

        ConnectionResponse performHandshake(
            ByteBuffer buffer,
            NetworkChannel networkChannel,
            OutboundHandshake outboundHandshake,
            ConnectOrReconnectRequest request) throws IOException;
    }
}
