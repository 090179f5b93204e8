package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.comms.connection.response.ConnectionResponse;
import com.dortaria.diffusion.message.InternalMessage;
import com.dortaria.diffusion.message.MessageChannelClosedReason;

import java.io.IOException;

import java8.util.function.Consumer;

/**
 * An outbound connection that has been established.
 */
public interface OutboundConnection {

    /**
     * Close connection.
     */
    void close();

    /**
     * @return the response the client received from the server.
     */
    ConnectionResponse getResponse();

    /**
     * Abort the connection.
     */
    void abort();

    /**
     * Close a connection with given reason.
     *
     * @param closedReason reason.
     * @param throwable the cause .
     */
    void closeConnection(MessageChannelClosedReason closedReason, Throwable throwable);

    /**
     * Sends an Internal message.
     * @param message the message to send
     */
    void sendMessage(InternalMessage message);

    /**
     * Reconnect the message channel.
     * @param responseCallback the callback which will receive the new connection response
     */
    void reconnect(Consumer<ConnectionResponse> responseCallback) throws IOException;
}
