package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.comms.connection.request.ConnectionRequest;
import com.dortaria.diffusion.comms.connection.request.ReconnectionRequest;
import com.dortaria.diffusion.io.nio.NetworkContext;

import java.io.IOException;
import java.util.List;

/**
 * Tries each server in turn until one accepts the connection.
 */
public interface CascadeDriver {

    /**
     * @param servers the servers, in order
     * @param networkContext the network context
     * @param connectionRequest the request
     * @param cascadeEventListener told of each attempt
     * @param maximumMessageSize the largest message accepted
     * @return the first successful connection
     * @throws IOException if no server accepts
     */
    CascadeResult connect(
        List<? extends ServerDetails> servers,
        NetworkContext networkContext,
        ConnectionRequest connectionRequest,
        CascadeEventListener cascadeEventListener,
        int maximumMessageSize) throws IOException;

    /**
     * @param servers the servers, in order
     * @param networkContext the network context
     * @param reconnectionRequest the request
     * @param cascadeEventListener told of each attempt
     * @param maximumMessageSize the largest message accepted
     * @return the first successful connection
     * @throws IOException if no server accepts
     */
    CascadeResult reconnect(
        List<? extends ServerDetails> servers,
        NetworkContext networkContext,
        ReconnectionRequest reconnectionRequest,
        CascadeEventListener cascadeEventListener,
        int maximumMessageSize) throws IOException;
}
