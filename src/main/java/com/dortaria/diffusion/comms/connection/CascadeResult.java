/*
 * Immutable holder for what a successful cascade produced: the open channel, the buffer used
 * during the handshake, the server's response, the chosen server and the message-channel factory
 * for its transport. CascadeDriverImpl builds one only on success and does not release the buffer
 * on that path, so the buffer stays with whoever holds this result.
 */
package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.comms.connection.response.ConnectionResponse;
import com.dortaria.diffusion.io.nio.NetworkChannel;

import java.nio.ByteBuffer;

import net.jcip.annotations.Immutable;

/**
 * Result of trying to connect a network connection.
 */
@Immutable
public final class CascadeResult {

    private final NetworkChannel channel;
    private final ByteBuffer initialBuffer;
    private final ConnectionResponse connectionResponse;
    private final ServerDetails serverDetails;
    /**
     * Looked up by the server's transport; it is null when the driver's map has no entry for that
     * transport.
     */
    private final ClientMessageChannelFactory messageChannelFactory;

    public CascadeResult(
        final NetworkChannel channel,
        final ByteBuffer initialBuffer,
        final ConnectionResponse connectionResponse,
        final ServerDetails serverDetails,
        final ClientMessageChannelFactory messageChannelFactory) {

        this.channel = channel;
        this.initialBuffer = initialBuffer;
        this.connectionResponse = connectionResponse;
        this.serverDetails = serverDetails;
        this.messageChannelFactory = messageChannelFactory;
    }

    public NetworkChannel getChannel() {
        return channel;
    }

    public ByteBuffer getInitialBuffer() {
        return initialBuffer;
    }

    public ConnectionResponse getConnectionResponse() {
        return connectionResponse;
    }

    public ServerDetails getServerDetails() {
        return serverDetails;
    }

    public ClientMessageChannelFactory getMessageChannelFactory() {
        return messageChannelFactory;
    }
}
