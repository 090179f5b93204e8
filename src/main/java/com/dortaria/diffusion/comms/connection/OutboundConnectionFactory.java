package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.comms.connection.request.ConnectionRequest;
import com.dortaria.diffusion.comms.connection.response.ConnectionResponse;
import com.dortaria.diffusion.messagequeue.OutboundQueueConfiguration;

import java.io.IOException;
import java.util.List;

/**
 * Connects in two stages. connectMessageChannel runs the cascade and returns the server's
 * response. PendingConnection.createConnection then builds the working connection with its queue
 * settings and callbacks.
 */
public interface OutboundConnectionFactory {

    /**
     * Connect Message channel.
     *
     * @param servers               the cascades of transports the client should attempt to connect with
     * @param connectionRequest     authentication details and headers for client
     * @param cascadeEventListener  the event listener to monitor events with in the cascade process
     * @return the pending connection
     * @throws IOException failed to establish the message channel.
     */
    PendingConnection connectMessageChannel(
            List<ServerDetails> servers,
            ConnectionRequest connectionRequest,
            CascadeEventListener cascadeEventListener) throws IOException, AuthenticationException;

    /**
     * Holds a completed handshake, so the response can be read before any connection objects are
     * built.
     */
    interface PendingConnection {

        ConnectionResponse getResponse();

        OutboundConnection createConnection(
                OutboundQueueConfiguration configuration,
                int operationTimeoutMs,
                OutboundConnectionCallbacks outboundConnectionCallbacks,
                OutboundConnectionMessageHandler messageHandler,
                Object spyMonitor) throws ConnectionException;
    }
}
