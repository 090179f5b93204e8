package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.api.internal.connection.ServerDetails;

import net.jcip.annotations.Immutable;

/**
 * The connection parameters.
 *
 */
@Immutable
final class OutboundConnectionParameters {
    private final ServerDetails serverDetails;
    /**
     * Taken from the request's reconnection timeout and handed to the multiplexer as the reconnect
     * period.
     */
    private final int reconnectPeriod;
    private final OutboundConnectionMessageHandler messageHandler;
    private final OutboundConnectionCallbacks connectionCallbacks;

    OutboundConnectionParameters(
        ServerDetails serverDetails,
        int reconnectPeriod,
        OutboundConnectionMessageHandler messageHandler,
        OutboundConnectionCallbacks connectionCallbacks) {
        this.serverDetails = serverDetails;
        this.reconnectPeriod = reconnectPeriod;
        this.messageHandler = messageHandler;
        this.connectionCallbacks = connectionCallbacks;
    }

    /**
     * @return The size of buffer the required to store the expected data.
     */
    public int getInputBufferSize() {
        // Used as the read buffer size when the channel is registered for its first read.
        return serverDetails.getInputBufferSize();
    }

    /**
     * @return The host name of the server to which the client is connected.
     */
    public String getServerHost() {
        return serverDetails.getHost();
    }

    /**
     * @return the port number - the ingress port that the client connects to.
     */
    public int getServerPort() {
        return serverDetails.getPort();
    }

    /**
     * @return The message handler.
     */
    public OutboundConnectionMessageHandler getMessageHandler() {
        return messageHandler;
    }

    /**
     * @return The connection callbacks.
     */
    public OutboundConnectionCallbacks getConnectionCallbacks() {
        return connectionCallbacks;
    }

    /**
     * @return time to wait before trying to reconnect after loss of connection.
     */
    public int getReconnectPeriod() {
        return reconnectPeriod;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        switch (serverDetails.getTransport()) {
            case HTTP_POLLING:
                builder.append("xhr");
                break;
            case WEBSOCKET:
                builder.append("ws");
                break;
            default:
                builder.append("deprecated");
                break;
        }

        if (serverDetails.isSecureConnection()) {
            builder.append('s');
        }

        return builder.append("://").append(getServerHost()).append(':').append(getServerPort()).toString();
    }
}
