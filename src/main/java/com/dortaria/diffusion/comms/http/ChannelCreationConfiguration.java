/*
 * Holds, in final fields, the five collaborators needed to create a network channel and start
 * reading from it, so that MultiplexerChannelCreator can take them all from one object. It only
 * stores them and returns them.
 */
package com.dortaria.diffusion.comms.http;

import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.comms.connection.NetworkChannelFactory;
import com.dortaria.diffusion.io.nio.NetworkContext;
import com.dortaria.diffusion.io.nio.ReadChannelHandler;
import com.dortaria.diffusion.util.concurrent.threads.ExecutionPool;

/**
 * Helper class to configure creating channels.
 *
 */
public class ChannelCreationConfiguration {
    /**
     * blockingConnect uses this factory to create the channel directly, and connect passes it to
     * NetworkChannelCreator.
     */
    private final NetworkChannelFactory networkChannelFactory;
    private final ServerDetails serverDetails;
    private final NetworkContext networkContext;
    private final ExecutionPool executionPool;
    /**
     * Passed to the selector together with the execution pool and the server details' input buffer
     * size when a new channel is registered for its initial read.
     */
    private final ReadChannelHandler initialHandler;

    /**
     * The constructor is package-private and checks nothing, so null arguments are stored as
     * given.
     */
    ChannelCreationConfiguration(
            NetworkChannelFactory networkChannelFactory,
            ServerDetails serverDetails,
            NetworkContext networkContext,
            ExecutionPool executionPool,
            ReadChannelHandler initialHandler) {
        this.executionPool = executionPool;
        this.initialHandler = initialHandler;
        this.networkChannelFactory = networkChannelFactory;
        this.serverDetails = serverDetails;
        this.networkContext = networkContext;
    }

    /**
     * @return the network channel factory
     */
    public NetworkChannelFactory getNetworkChannelFactory() {
        return networkChannelFactory;
    }

    /**
     * @return the server details
     */
    public ServerDetails getServerDetails() {
        return serverDetails;
    }

    /**
     * @return the network context
     */
    public NetworkContext getNetworkContext() {
        return networkContext;
    }

    /**
     * @return an execution pool
     */
    public ExecutionPool getExecutionPool() {
        return executionPool;
    }

    /**
     * @return the initial input channel handler
     */
    public ReadChannelHandler getInitialHandler() {
        return initialHandler;
    }
}
