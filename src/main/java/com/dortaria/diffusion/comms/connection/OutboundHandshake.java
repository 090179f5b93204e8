package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.comms.connection.request.ConnectionRequest;
import com.dortaria.diffusion.comms.connection.request.ReconnectionRequest;
import com.dortaria.diffusion.comms.connection.response.ConnectionResponse;
import com.dortaria.diffusion.io.nio.NetworkChannel;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The client side of the handshake that opens a connection to the server.
 */
public interface OutboundHandshake {

    /**
     * @param channel the connected channel
     * @param request the connection request
     * @param parsing a buffer for the response; bytes read past the response stay in it
     * @return the server's response
     * @throws IOException if the handshake fails
     */
    ConnectionResponse connect(NetworkChannel channel, ConnectionRequest request, ByteBuffer parsing)
        throws IOException;

    /**
     * @param channel the connected channel
     * @param request the reconnection request
     * @param parsing a buffer for the response; bytes read past the response stay in it
     * @return the server's response
     * @throws IOException if the handshake fails
     */
    ConnectionResponse reconnect(NetworkChannel channel, ReconnectionRequest request, ByteBuffer parsing)
        throws IOException;
}
