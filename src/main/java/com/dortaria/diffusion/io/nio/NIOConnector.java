package com.dortaria.diffusion.io.nio;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.channels.SocketChannel;

/**
 * Implementations own the responders they create, and stop must tear down whatever start set up.
 * ignoresErrorsFrom lets callers suppress connection error logging per remote address.
 */
public interface NIOConnector {

    /**
     * @return the name of the connector, used to identify this connector for debugging
     * and logging purposes
     */
    String getName();

    /**
     * Start the server. The connector is responsible for setting up any
     * responders necessary to handle incoming connections.
     */
    void start() throws IOException;

    /**
     * Stop server.
     *
     * The connector is responsible for stopping any responders that it has started.
     */
    void stop();

    /**
     * Configure an external channel ready to connect to the connector.
     * @param channel to setup
     */
    void channelSetup(SocketChannel channel);

    /**
     * Does this connector expects any connection errors from the specified {@code InetAddress}.
     * <br>
     * This allows the connector to prevent noisy logging in cases such as valid probes presenting
     * which may not present a transport header.
     *
     * @param remoteAddress remote address
     * @return {@code true} for errors from remote address having to be ignored
     */
    public boolean ignoresErrorsFrom(final InetAddress remoteAddress);
}
