package com.dortaria.diffusion.comms.connection;

import java.nio.channels.SocketChannel;

/**
 * Opens connections through a proxy.
 */
public interface ProxyConnector {

    /**
     * @param host the host to reach through the proxy
     * @param port the port
     * @return a channel connected through the proxy to the host
     * @throws ConnectionException if the proxy does not connect
     */
    SocketChannel sendConnectRequest(String host, int port) throws ConnectionException;
}
