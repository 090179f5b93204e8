package com.dortaria.diffusion.client.session;

import com.dortaria.diffusion.client.session.proxy.HTTPProxyAuthentication;
import com.dortaria.diffusion.client.session.reconnect.ReconnectionStrategy;

import java.net.SocketAddress;
import java.util.List;

import javax.net.ssl.SSLContext;

/**
 * All of the session attributes.
 */
public interface SessionAttributes {

    /**
     * Default connection timeout in milliseconds.
     */
    int DEFAULT_CONNECTION_TIMEOUT = 2000;

    /**
     * Sessions start with this sized input buffer (receive buffer) for network
     * traffic unless otherwise specified.
     */
    int DEFAULT_INPUT_BUFFER_SIZE = 128 * 1024;

    /**
     * Sessions use a message size limit, unless otherwise specified, of the
     * number of bytes the client is prepared to accept from the server. Note
     * that this does not include overhead for envelopes and other holding
     * structures. This is the absolute upper limit and is not particularly
     * recommended. This is an internal property.
     */
    int DEFAULT_MAXIMUM_MESSAGE_SIZE = Integer.MAX_VALUE;

    /**
     * Sessions set a default send buffer limit, unless otherwise specified.
     * This is an internal property.
     */
    int DEFAULT_MAXIMUM_QUEUE_SIZE = 1000;

    /**
     * Sessions start with this sized output buffer (transmit buffer) for
     * network traffic unless otherwise specified.
     */
    int DEFAULT_OUTPUT_BUFFER_SIZE = 128 * 1024;

    /**
     * The default reconnection timeout, in milliseconds.
     *
     * Sessions try reconnection by default.
     */
    int DEFAULT_RECONNECTION_TIMEOUT = 60000;

    /**
     * Sessions set a default number of recovery buffers instances, unless
     * otherwise specified. Every stream holds a recovery buffer to handle
     * reconnections.
     */
    int DEFAULT_RECOVERY_BUFFER_SIZE = 128;

    /**
     * Default request path used to initiate a connection.
     */
    String DEFAULT_REQUEST_PATH = "/diffusion";

    /**
     * Sessions start with this duration for write timeout
     */
    int DEFAULT_WRITE_TIMEOUT = 2000;

    /**
     * Minimum value for message size.
     */
    int MAXIMUM_MESSAGE_SIZE_MIN = 1024;

    /**
     * Get the local socket address the session will use.
     */
    SocketAddress getLocalSocketAddress();

    /**
     * Gets the reconnection timeout in milliseconds.
     *
     * @return the reconnection timeout in milliseconds
     */
    int getReconnectionTimeout();

    /**
     * Returns the maximum queue size configuration value.
     *
     * @return The maximum queue size.
     */
    int getMaximumQueueSize();

    /**
     * Returns the recovery buffer sized configuration value.
     *
     * @return The recovery buffer size.
     */
    int getRecoveryBufferSize();

    /**
     * Get the write timeout in milliseconds
     *
     * @return the timeout
     */
    int getWriteTimeout();

    /**
     * Get the connection timeout in milliseconds.
     *
     * @return the connection timeout
     */
    int getConnectionTimeout();

    /**
     * Get the list of requested transports.
     *
     * @return The transport types
     */
    List<Transport> getRequestedTransports();

    /**
     * Gets the server host.
     *
     * @return The host name, domain name or IP address, where session attempts
     *         to connect.
     */
    String getServerHost();

    /**
     * Gets the value which determines whether the client protocol should
     * utilise security.
     *
     * @return True if security is set, false otherwise.
     */
    boolean isTransportSecure();

    /**
     * Gets the reconnection strategy in use.
     *
     * @return The reconnection strategy.
     */
    ReconnectionStrategy getReconnectionStrategy();

    /**
     * Gets the configured request path.
     *
     * @return The request path.
     */
    String getRequestPath();

    /**
     * Gets the server port.
     *
     * @return The port number for which session attempts to connect.
     */
    int getServerPort();

    /**
     * Gets the HTTP proxy authentication scheme in use.
     *
     * @return The HTTP proxy authentication scheme, can be null if no
     *         authentication is set.
     */
    HTTPProxyAuthentication getHttpProxyAuth();

    /**
     * Gets the input buffer size.
     *
     * @return The input buffer size in bytes.
     */
    int getInputBufferSize();

    /**
     * Gets the output buffer size.
     *
     * @return The output buffer size in bytes.
     */
    int getOutputBufferSize();

    /**
     * Gets the maximum message size.
     *
     * @return The maximum message size in bytes.
     */
    int getMaximumMessageSize();

    /**
     * Gets the HTTP proxy host, domain name of the proxy host.
     *
     * @return The HTTP proxy host or null if no proxy is used.
     */
    String getHttpProxyHost();

    /**
     * Gets the HTTP proxy port number.
     *
     * @return The port which the proxy uses or 0 if no proxy is used.
     */
    int getHttpProxyPort();

    /**
     * Get the SSLContext that will be used to secure the connection.
     *
     * @return The SSL context
     */
    SSLContext getSslContext();

    /**
     * Gets the server URL.
     *
     * @return The server URL to connect sessions to.
     */
    String getServerURL();

    /**
     * Types of transport for sessions.
     */
    public enum Transport {

        /**
         * The session can try to obtain a websocket connection.
         */
        WEBSOCKET,

        /**
         * The session can use HTTP long-polling to connect or as
         * backup if something fails with a real connection.
         */
        HTTP_POLLING;

    }

}
