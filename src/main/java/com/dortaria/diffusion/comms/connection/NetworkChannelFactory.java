package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.io.nio.NetworkChannel;
import com.dortaria.diffusion.io.nio.NetworkContext;

import java.nio.ByteBuffer;

/**
 * Opens network channels to servers.
 */
public interface NetworkChannelFactory {

    /**
     * @param serverDetails the server
     * @param buffer a buffer for any handshake the channel needs (TLS)
     * @param networkContext the network context of the channel
     * @return a connected channel
     * @throws ConnectionException if the channel cannot be opened
     */
    NetworkChannel createChannel(ServerDetails serverDetails, ByteBuffer buffer, NetworkContext networkContext)
        throws ConnectionException;
}
