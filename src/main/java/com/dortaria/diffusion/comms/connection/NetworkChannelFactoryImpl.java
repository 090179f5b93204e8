/*
 * Opens a TCP socket to a server and wraps it in a NetworkChannel. When the server details ask for
 * a secure connection, it adds a TLS layer whose handshake completes before the channel is
 * returned. Failures come back as ConnectionException carrying the server details.
 */
package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.io.nio.NetworkChannel;
import com.dortaria.diffusion.io.nio.NetworkContext;
import com.dortaria.diffusion.io.nio.SSLNetworkChannel;
import com.dortaria.diffusion.utils.io.IOUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.security.NoSuchAlgorithmException;

import net.jcip.annotations.Immutable;

@Immutable
final class NetworkChannelFactoryImpl implements NetworkChannelFactory {

    /**
     * One SocketChannelFactory per instance performs the connect for every call.
     */
    private final SocketChannelFactory socketChannelFactory = new SocketChannelFactory();

    @Override
    public NetworkChannel createChannel(
        final ServerDetails serverDetails,
        final ByteBuffer buffer,
        final NetworkContext networkContext) throws ConnectionException {

        // Try to get a connection
        SocketChannel socketChannel = socketChannelFactory.connect(serverDetails);

        // Connect using this (TCP) channel
        final NetworkChannel networkChannel = new NetworkChannel(socketChannel, networkContext);

        // The TLS handshake works through the caller's buffer, which is the cascade's shared one,
        // and is given the server's write timeout.
        if (serverDetails.isSecureConnection()) {
            try {
                SSLNetworkChannel sslNetworkChannel = new SSLNetworkChannel(
                    networkChannel,
                    serverDetails.getSSLContext(),
                    true,
                    serverDetails.getHost(),
                    serverDetails.getInputBufferSize(),
                    serverDetails.getOutputBufferSize());

                try {
                    sslNetworkChannel
                        .handShake(buffer, serverDetails.getWriteTimeout());
                } catch (IOException e) {
                    // The SSL channel is closed on handshake failure, and the cause's message is
                    // folded into the new exception text along with the server details.
                    sslNetworkChannel.close();

                    throw new ConnectionException(
                        String.format("Failed to connect to %s: %s",
                            serverDetails,
                            e.getLocalizedMessage()),
                        e);
                }

                return sslNetworkChannel;

            } catch (NoSuchAlgorithmException e) {
                // Only the raw socket is closed here, quietly, since the SSL wrapper may not have
                // been built.
                IOUtils.closeQuietly(socketChannel);
                throw new ConnectionException("Connection to " + serverDetails + " has failed", e);
            }
        }

        return networkChannel;
    }
}
