package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.util.concurrent.threads.ExecutionPool;

import net.jcip.annotations.Immutable;

/**
 * Contains parameter objects that are used both by the connection and the connection factory.
 *
 *
 */
@Immutable
final class OutboundConnectionFactoryParameters {

    /**
     * Read once per instance, in the constructor, and used as milliseconds. Integer.getInteger
     * falls back to 1000 when the property is absent or not an integer.
     */
    private static final String SERVER_CLOSE_GRACE_PERIOD_PROPERTY = "diffusion.client.close.timeout2";

    /**
     * Shared by every connection from one factory; connections read them through the getters.
     */
    private final ExecutionPool inboundThreadPool;
    private final NetworkContextPool networkContexts;
    private final int maximumMessageSize;
    private final CascadeDriver cascadeDriver;
    private final int serverCloseGracePeriod;

    /**
     * Constructor.
     *
     * @param inboundThreadPool The executor service for inbound tasks.
     * @param networkContexts Pool of network contexts.
     * @param cascadeDriver The driver that initiates a connection.
     * @param maximumMessageSize The maximum size of message that can be sent to the server.
     */
    OutboundConnectionFactoryParameters(
        ExecutionPool inboundThreadPool,
        NetworkContextPool networkContexts,
        int maximumMessageSize,
        CascadeDriver cascadeDriver) {
        this.inboundThreadPool = inboundThreadPool;
        this.networkContexts = networkContexts;
        this.maximumMessageSize = maximumMessageSize;
        this.cascadeDriver = cascadeDriver;
        // A zero or negative value makes the close wait return at once, so the channel is closed
        // locally without waiting for the server.
        this.serverCloseGracePeriod = Integer.getInteger(SERVER_CLOSE_GRACE_PERIOD_PROPERTY, 1000);
    }

    /**
     * @return The network context pool.
     */
    public NetworkContextPool getNetworkContexts() {
        return networkContexts;
    }

    /**
     * @return The executor service for inbound tasks.
     */
    public ExecutionPool getInboundThreadPool() {
        return inboundThreadPool;
    }

    /**
     * @return The time after which the client will assume that the server is not intending to close the
     * connection. This will happen if the client started the close. The server may have missed the close frame.
     */
    public int getServerCloseGracePeriod() {
        return serverCloseGracePeriod;
    }

    /**
     * @return The maximum size of message that can be sent to the server.
     */
    public int getMaximumMessageSize() {
        return maximumMessageSize;
    }

    /**
     * @return The driver that initiates a connection.
     */
    public CascadeDriver getCascadeDriver() {
        return cascadeDriver;
    }
}
