package com.dortaria.diffusion.client.session.impl;

import com.dortaria.diffusion.api.internal.connection.DiffusionURI;
import com.dortaria.diffusion.api.internal.connection.ServerDetailsFactory;
import com.dortaria.diffusion.client.session.SessionAttributes;
import com.dortaria.diffusion.client.session.SessionAttributes.Transport;
import com.dortaria.diffusion.client.session.proxy.HTTPProxyAuthentication;
import com.dortaria.diffusion.client.session.reconnect.ReconnectionStrategy;
import com.dortaria.diffusion.configuration.LimitTimeouts;
import com.dortaria.diffusion.proxy.NullHTTPProxyAuthentication;

import java.net.SocketAddress;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import java8.util.Objects;

import javax.net.ssl.SSLContext;

import net.jcip.annotations.Immutable;

/**
 * Builder for {@link SessionAttributes}.
 *
 */
@Immutable
final class SessionAttributesBuilder {

    /**
     * Default values.
     */
    public static final SessionAttributesBuilder DEFAULTS = new SessionAttributesBuilder(
        SessionAttributes.DEFAULT_CONNECTION_TIMEOUT, SessionAttributes.DEFAULT_WRITE_TIMEOUT,
        SessionAttributes.DEFAULT_INPUT_BUFFER_SIZE, SessionAttributes.DEFAULT_OUTPUT_BUFFER_SIZE,
        SessionAttributes.DEFAULT_MAXIMUM_MESSAGE_SIZE,
        SessionAttributes.DEFAULT_RECONNECTION_TIMEOUT, null, null, null,
        null, null, -1,
        null, -1, Collections.singletonList(Transport.WEBSOCKET), false, SessionAttributes.DEFAULT_REQUEST_PATH,
        SessionAttributes.DEFAULT_RECOVERY_BUFFER_SIZE, SessionAttributes.DEFAULT_MAXIMUM_QUEUE_SIZE);

    /**
     * Every field is final and each setter returns a new builder, so DEFAULTS and any builder
     * already handed out are never changed by later setter calls.
     */
    private final int theConnectionTimeout;
    private final int theWriteTimeout;
    private final int theInputBufferSize;
    private final int theOutputBufferSize;
    private final int theMaximumMessageSize;
    /**
     * This field is set from the seventh constructor argument, after reconnectionTimeout, so the
     * field order and the parameter order differ here; keep that in mind when adding arguments.
     */
    private final ReconnectionStrategy reconnectionStrategy;
    private final int reconnectionTimeout;
    private final SocketAddress theLocalSocketAddress;
    private final SSLContext theSSLContext;
    private final HTTPProxyAuthentication theProxyAuth;
    private final String theProxyHost;
    private final int theProxyPort;
    private final String serverHost;
    private final int serverPort;
    /**
     * Only requestedTransports rejects an empty or null-bearing array, which keeps get(0) in
     * getDisplayURI from failing on a configured list. The list is stored as given here and copied
     * only when SessionAttributesImpl is built.
     */
    private final List<Transport> requestedTransports;
    private final boolean isSecure;
    private final String requestPath;
    private final int recoveryBufferSize;
    private final int theMaximumQueueSize;

    private SessionAttributesBuilder(
        int theConnectionTimeout,
        int theWriteTimeout,
        int theInputBufferSize,
        int theOutputBufferSize,
        int theMaximumMessageSize,
        int reconnectionTimeout,
        ReconnectionStrategy reconnectionStrategy,
        SocketAddress theLocalSocketAddress,
        SSLContext theSSLContext,
        HTTPProxyAuthentication theProxyAuth,
        String theProxyHost,
        int theProxyPort,
        String serverHost,
        int serverPort,
        List<Transport> requestedTransports,
        boolean isSecure,
        String requestPath,
        int recoveryBufferSize,
        int theMaximumQueueSize) {

        // The constructor does no validation. Each setter checks only its own argument and passes
        // every other field through unchanged.
        this.theConnectionTimeout = theConnectionTimeout;
        this.theWriteTimeout = theWriteTimeout;
        this.theInputBufferSize = theInputBufferSize;
        this.theOutputBufferSize = theOutputBufferSize;
        this.theMaximumMessageSize = theMaximumMessageSize;
        this.reconnectionStrategy = reconnectionStrategy;
        this.reconnectionTimeout = reconnectionTimeout;
        this.theLocalSocketAddress = theLocalSocketAddress;
        this.theSSLContext = theSSLContext;
        this.theProxyAuth = theProxyAuth;
        this.theProxyHost = theProxyHost;
        this.theProxyPort = theProxyPort;
        this.serverHost = serverHost;
        this.serverPort = serverPort;
        this.requestedTransports = requestedTransports;
        this.isSecure = isSecure;
        this.requestPath = requestPath;
        this.recoveryBufferSize = recoveryBufferSize;
        this.theMaximumQueueSize = theMaximumQueueSize;
    }

    /**
     * Set the connection timeout in milliseconds.
     * @param timeout value must be greater than 0
     * @return SessionAttributes Builder
     * @throws IllegalArgumentException if the value is not greater than 0
     * @see SessionAttributes#getConnectionTimeout()
     */
    public SessionAttributesBuilder connectionTimeout(final int timeout)
            throws IllegalArgumentException {
        // Zero and negative values are refused. An accepted value is then passed through
        // LimitTimeouts.limitTimeout, so the stored timeout may differ from the argument.
        if (timeout < 1) {
            throw new IllegalArgumentException("Invalid timeout");
        }
        return new SessionAttributesBuilder(
            LimitTimeouts.limitTimeout("connection timeout", timeout),
            theWriteTimeout,
            theInputBufferSize,
            theOutputBufferSize,
            theMaximumMessageSize,
            reconnectionTimeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            theSSLContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverHost,
            serverPort,
            requestedTransports,
            isSecure,
            requestPath,
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * Set the size of the client inbound buffer in bytes.
     * @param size value must be at least 1024 bytes
     * @return SessionAttributes Builder
     * @throws IllegalArgumentException if the value is less than 1024
     * @see SessionAttributes#getInputBufferSize()
     */
    public SessionAttributesBuilder inputBufferSize(final int size)
            throws IllegalArgumentException {
        // The lower bound is 1024 bytes, while the default of 128 * 1024 is 131072 bytes.
        if (size < 1024) {
            throw new IllegalArgumentException("Invalid size");
        }
        return new SessionAttributesBuilder(
            theConnectionTimeout,
            theWriteTimeout,
            size,
            theOutputBufferSize,
            theMaximumMessageSize,
            reconnectionTimeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            theSSLContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverHost,
            serverPort,
            requestedTransports,
            isSecure,
            requestPath,
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * Set the size of the client outbound buffer in bytes.
     * @param size value must be at least 1024 bytes
     * @return SessionAttributes Builder
     * @throws IllegalArgumentException if the value is less than 1024
     * @see SessionAttributes#getOutputBufferSize()
     */
    public SessionAttributesBuilder outputBufferSize(final int size)
            throws IllegalArgumentException {
        // This uses the same 1024 byte lower bound as the input buffer. The two sizes are checked
        // separately and are never compared with each other.
        if (size < 1024) {
            throw new IllegalArgumentException("Invalid size");
        }
        return new SessionAttributesBuilder(
            theConnectionTimeout,
            theWriteTimeout,
            theInputBufferSize,
            size,
            theMaximumMessageSize,
            reconnectionTimeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            theSSLContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverHost,
            serverPort,
            requestedTransports,
            isSecure,
            requestPath,
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * Set the address to bind the client socket to.
     * @param address {@link SocketAddress}
     * @return SessionAttributes Builder
     * @see SessionAttributes#getLocalSocketAddress()
     */
    public SessionAttributesBuilder localSocketAddress(SocketAddress address) {
        // A null address is accepted and stored as given, and build passes it on unchanged.
        return new SessionAttributesBuilder(
            theConnectionTimeout,
            theWriteTimeout,
            theInputBufferSize,
            theOutputBufferSize,
            theMaximumMessageSize,
            reconnectionTimeout,
            reconnectionStrategy,
            address,
            theSSLContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverHost,
            serverPort,
            requestedTransports,
            isSecure,
            requestPath,
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * Set the SSL context. If no SSL Context is configured each new Diffusion
     * connection will use the Default SSL context of the JVM. Allows you to
     * configure connection specific trust stores , key stores or any other
     * SSL context configuration.
     *
     * @param context a {@link SSLContext}. Must not be null.
     * @return SessionAttributes Builder
     * @see SessionAttributes#getSslContext()
     */
    public SessionAttributesBuilder sslContext(SSLContext context) {
        // Null is refused here. DEFAULTS leaves the context null, and build replaces that null
        // with the JVM default context through getSslContext.
        return new SessionAttributesBuilder(
            theConnectionTimeout,
            theWriteTimeout,
            theInputBufferSize,
            theOutputBufferSize,
            theMaximumMessageSize,
            reconnectionTimeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            Objects.requireNonNull(context, "context is null"),
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverHost,
            serverPort,
            requestedTransports,
            isSecure,
            requestPath,
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * Set the write timeout in milliseconds.
     * @param timeout value in ms to wait for a write to complete
     * @return SessionAttributes Builder
     * @throws IllegalArgumentException if the value is not greater than 0
     * @see SessionAttributes#getWriteTimeout()
     */
    public SessionAttributesBuilder writeTimeout(final int timeout)
            throws IllegalArgumentException {
        // This has the same rule as connectionTimeout: values below 1 throw, and accepted values
        // are limited by LimitTimeouts.
        if (timeout < 1) {
            throw new IllegalArgumentException("Invalid timeout");
        }
        return new SessionAttributesBuilder(
            theConnectionTimeout,
            LimitTimeouts.limitTimeout("write timeout", timeout),
            theInputBufferSize,
            theOutputBufferSize,
            theMaximumMessageSize,
            reconnectionTimeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            theSSLContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverHost,
            serverPort,
            requestedTransports,
            isSecure,
            requestPath,
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * Sets the maximum message size in bytes.
     *
     * @param size the maximum message size;
     *             value must be at least 1024 bytes
     * @return SessionAttributes Builder
     * @throws IllegalArgumentException if the value is not greater than or
     * equal to 1024
     * @see SessionAttributes#getMaximumMessageSize()
     */
    public SessionAttributesBuilder maximumMessageSize(final int size)
        throws IllegalArgumentException {

        // The default is Integer.MAX_VALUE, so the only limit a caller can set is a lower one of
        // at least 1024.
        if (size < SessionAttributes.MAXIMUM_MESSAGE_SIZE_MIN) {
            throw new IllegalArgumentException("Invalid size");
        }
        return new SessionAttributesBuilder(
            theConnectionTimeout,
            theWriteTimeout,
            theInputBufferSize,
            theOutputBufferSize,
            size,
            reconnectionTimeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            theSSLContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverHost,
            serverPort,
            requestedTransports,
            isSecure,
            requestPath,
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * Set the reconnection strategy.
     * @param strategy a {@link ReconnectionStrategy}. Must not be null.
     * @return SessionAttributes Builder
     * @see SessionAttributes#getReconnectionStrategy()
     */
    public SessionAttributesBuilder reconnectionStrategy(ReconnectionStrategy strategy) {
        // Null is refused here, even though DEFAULTS holds a null strategy until one is set.
        return new SessionAttributesBuilder(
            theConnectionTimeout,
            theWriteTimeout,
            theInputBufferSize,
            theOutputBufferSize,
            theMaximumMessageSize,
            reconnectionTimeout,
            Objects.requireNonNull(strategy, "strategy is null"),
            theLocalSocketAddress,
            theSSLContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverHost,
            serverPort,
            requestedTransports,
            isSecure,
            requestPath,
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * Set the reconnection timeout in milliseconds.
     * @param timeout limit in ms for which to attempt a reconnection
     * @return SessionAttributes Builder
     * @see SessionAttributes#getReconnectionTimeout()
     */
    public SessionAttributesBuilder reconnectionTimeout(final int timeout)
            throws IllegalArgumentException {
        // No range check is made, so zero or negative values are stored as given. The default is
        // 60000 ms.
        return new SessionAttributesBuilder(
            theConnectionTimeout,
            theWriteTimeout,
            theInputBufferSize,
            theOutputBufferSize,
            theMaximumMessageSize,
            timeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            theSSLContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverHost,
            serverPort,
            requestedTransports,
            isSecure,
            requestPath,
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * Set the HTTP Proxy host and port. This will enable the configuration of
     * an HTTP proxy host. When configuring values through this method no proxy
     * authentication will be used.
     * @param host proxy host. Must not be null.
     * @param port proxy port. Must be between 0 and 65535 inclusive.
     * @return SessionAttributes Builder
     * @see SessionAttributes#getHttpProxyHost()
     * @throws IllegalArgumentException if the port is not valid
     */
    public SessionAttributesBuilder
            httpProxy(final String host, final int port)
                    throws IllegalArgumentException {
        // Passing NullHTTPProxyAuthentication.INSTANCE means a proxy set through this overload
        // always carries a non-null auth object.
        return this.httpProxy(host, port, NullHTTPProxyAuthentication.INSTANCE);
    }

    /**
     * Set the HTTP Proxy host, port and authentication credentials object.
     * This will enable the configuration of an HTTP proxy host.
     * @param host proxy host. Must not be null.
     * @param port proxy port. Must be between 0 and 65535 inclusive.
     * @param authentication HTTPProxyAuthentication object.
     * @return SessionAttributes Builder
     * @see SessionAttributes#getHttpProxyHost()
     * @see SessionAttributes#getHttpProxyAuth()
     * @throws IllegalArgumentException if the port is not valid
     */
    public SessionAttributesBuilder httpProxy(
            final String host,
            final int port,
            final HTTPProxyAuthentication authentication) throws IllegalArgumentException {
        // The port range 0 to 65535 is checked before the host null check, so a bad port throws
        // IllegalArgumentException even when the host is null. The authentication argument itself
        // is not checked for null.
        if (port < 0 || port > 65535) {
            throw new IllegalArgumentException("Invalid proxy port : " + port);
        }
        return new SessionAttributesBuilder(
            theConnectionTimeout,
            theWriteTimeout,
            theInputBufferSize,
            theOutputBufferSize,
            theMaximumMessageSize,
            reconnectionTimeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            theSSLContext,
            authentication,
            Objects.requireNonNull(host), port,
            serverHost,
            serverPort,
            requestedTransports,
            isSecure,
            requestPath,
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * Set the server host.
     *
     * @param host the host. Must not be null.
     * @return Builder
     * @see SessionAttributes#getServerHost()
     */
    public SessionAttributesBuilder serverHost(final String host) {
        // Null is refused. A builder whose host was never set keeps the null from DEFAULTS, and
        // build() rejects it.
        return new SessionAttributesBuilder(
            theConnectionTimeout,
            theWriteTimeout,
            theInputBufferSize,
            theOutputBufferSize,
            theMaximumMessageSize,
            reconnectionTimeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            theSSLContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            Objects.requireNonNull(host, "host is null"),
            serverPort,
            requestedTransports,
            isSecure,
            requestPath,
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * Set the server port.
     *
     * @param port the port. Must be between 0 and 65535 inclusive.
     *
     * @return Builder
     * @throws IllegalArgumentException if the port is invalid
     * @see SessionAttributes#getServerPort()
     */
    public SessionAttributesBuilder serverPort(final int port) {
        // Only 0 to 65535 can be set. The default of -1 cannot be restored through this method,
        // and getTargetServerPort treats -1 as "pick by security".
        if (port < 0 || port > 65535) {
            throw new IllegalArgumentException("Invalid server port : " + port);
        }

        return new SessionAttributesBuilder(
            theConnectionTimeout,
            theWriteTimeout,
            theInputBufferSize,
            theOutputBufferSize,
            theMaximumMessageSize,
            reconnectionTimeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            theSSLContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverHost,
            port,
            requestedTransports,
            isSecure,
            requestPath,
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * Set the requested transports. If not specified the default is
     * {@code WebSocket}. The first transport listed will be used first
     * when connecting to the server.
     *
     * @param transports the transports. Must not be empty.
     * @return Builder
     * @see SessionAttributes#getRequestedTransports()
     */
    public SessionAttributesBuilder requestedTransports(
            final Transport... transports) {
        // The array is checked for null first, then for length, then for null elements, so each
        // fault gets its own exception type and message.
        Objects.requireNonNull(transports, "transports is null");
        if (transports.length <= 0) {
            throw new IllegalArgumentException("No transports requested");
        }
        // Arrays.asList wraps the caller's array without copying it, so later writes to that array
        // show through this builder until build copies the list.
        List<Transport> list = Arrays.asList(transports);
        if (list.contains(null)) {
            throw new NullPointerException(
                "The requested transports include null");
        }

        return new SessionAttributesBuilder(
            theConnectionTimeout,
            theWriteTimeout,
            theInputBufferSize,
            theOutputBufferSize,
            theMaximumMessageSize,
            reconnectionTimeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            theSSLContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverHost,
            serverPort,
            list,
            isSecure,
            requestPath,
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * Specify that a secure transport should be used. If {@code true} then a
     * secure transport will be used. The transport might be either an HTTPS
     * transport or WSS transport depending on what was requested and what
     * the server supports.
     *
     * @param isTransportSecure if the transport should be secure
     * @return Builder
     * @see SessionAttributes#isTransportSecure()
     */
    public SessionAttributesBuilder secureTransport(
            final boolean isTransportSecure) {
        return new SessionAttributesBuilder(
            theConnectionTimeout,
            theWriteTimeout,
            theInputBufferSize,
            theOutputBufferSize,
            theMaximumMessageSize,
            reconnectionTimeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            theSSLContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverHost,
            serverPort,
            requestedTransports,
            isTransportSecure,
            requestPath,
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * Specify the path to the Diffusion service. If not specified then the
     * default value will be used. If specified then the value must begin with
     * '/' and end with '/diffusion'.
     * @param path to the diffusion service
     * @return Builder
     */
    public SessionAttributesBuilder requestPath(final String path) {
        // Both ends are checked, so "/diffusion" alone and "/a/diffusion" pass, while "diffusion"
        // or "/diffusion/" throw.
        Objects.requireNonNull(path, "path is null");
        if (!path.startsWith("/")) {
            throw new IllegalArgumentException(
                "The request path must begin with '/'");
        }
        if (!path.endsWith("/diffusion")) {
            throw new IllegalArgumentException(
                "The request path must end with '/diffusion'");
        }
        return new SessionAttributesBuilder(
            theConnectionTimeout,
            theWriteTimeout,
            theInputBufferSize,
            theOutputBufferSize,
            theMaximumMessageSize,
            reconnectionTimeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            theSSLContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverHost,
            serverPort,
            requestedTransports,
            isSecure,
            path,
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * Sets the recovery buffer size.
     *
     * @param size recovery buffer size (&gt;= 0)
     * @return Builder
     */
    public SessionAttributesBuilder recoveryBufferSize(final int size) {
        // Zero is allowed here. The default is 128.
        if (size < 0) {
            throw new IllegalArgumentException(
                "The recovery buffer size cannot be negative [" + size + "]");
        }

        return new SessionAttributesBuilder(
            theConnectionTimeout,
            theWriteTimeout,
            theInputBufferSize,
            theOutputBufferSize,
            theMaximumMessageSize,
            reconnectionTimeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            theSSLContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverHost,
            serverPort,
            requestedTransports,
            isSecure,
            requestPath,
            size,
            theMaximumQueueSize);
    }

    /**
     * Sets the maximum queue size.
     *
     * @param size maximum queue size (&gt; 0)
     * @return Builder
     */
    public SessionAttributesBuilder maximumQueueSize(final int size) {
        // Zero is refused, unlike the recovery buffer size. The default is 1000.
        if (size < 1) {
            throw new IllegalArgumentException(
                "The maximum queue size must be positive [" + size + "]");
        }

        return new SessionAttributesBuilder(
            theConnectionTimeout,
            theWriteTimeout,
            theInputBufferSize,
            theOutputBufferSize,
            theMaximumMessageSize,
            reconnectionTimeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            theSSLContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverHost,
            serverPort,
            requestedTransports,
            isSecure,
            requestPath,
            recoveryBufferSize,
            size);
    }

    /**
     * Build a new {@link SessionAttributes} instance using a
     * {@link DiffusionURI}. The values configured for the URI will be used
     * in preference to any previously configured values.
     *
     * @param serverURL the Diffusion URI
     *
     * @return immutable SessionAttributes instance
     * @throws IllegalArgumentException  if the server URI is invalid
     * @throws IllegalStateException if the default SSL context cannot be
     * obtained
     */
    public SessionAttributes build(final String serverURL)
        throws IllegalArgumentException, IllegalStateException {

        // The SSL context is fetched before the URL is parsed, so an unobtainable default context
        // throws IllegalStateException even when the URL is also bad.
        SSLContext sslContext = getSslContext();
        // Host, port, security, path and a single transport are taken from the parsed URI. The
        // builder's serverHost, serverPort, isSecure, requestPath and requestedTransports are all
        // ignored on this path.
        DiffusionURI serverURI = DiffusionURI.parse(serverURL);

        Transport transport = serverURI.getTransport();
        return new SessionAttributesImpl(
            Objects.requireNonNull(serverURL, "serverURL is null"),
            theConnectionTimeout,
            theWriteTimeout,
            theInputBufferSize,
            theOutputBufferSize,
            theMaximumMessageSize,
            reconnectionTimeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            sslContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverURI.getHost(),
            serverURI.getPort(),
            Collections.singletonList(transport),
            serverURI.isSecure(),
            serverURI.getPath(),
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * Build an immutable new {@link SessionAttributes} instance.
     *
     * @return immutable SessionAttributes instance
     * @throws IllegalStateException if the default SSL context cannot be
     * obtained, or if the server host has not been configured
     *
     */
    public SessionAttributes build() {
        // build() with no URL needs a host, because the display URI and the connection both depend
        // on it.
        if (serverHost == null) {
            throw new IllegalStateException("The server host must be configured"
                + " or a URI provided");
        }

        // The resolved port, not -1, is used both in the display URI and in the stored server
        // port.
        int targetServerPort = getTargetServerPort();
        SSLContext sslContext = getSslContext();

        return new SessionAttributesImpl(
            getDisplayURI(targetServerPort, requestPath),
            theConnectionTimeout,
            theWriteTimeout,
            theInputBufferSize,
            theOutputBufferSize,
            theMaximumMessageSize,
            reconnectionTimeout,
            reconnectionStrategy,
            theLocalSocketAddress,
            sslContext,
            theProxyAuth,
            theProxyHost,
            theProxyPort,
            serverHost,
            targetServerPort,
            requestedTransports,
            isSecure,
            requestPath,
            recoveryBufferSize,
            theMaximumQueueSize);
    }

    /**
     * @return Get the configured SSL context or obtain the default one.
     *
     * @throws IllegalStateException if the default SSL context cannot be
     * obtained
     */
    private SSLContext getSslContext() throws IllegalStateException {
        // The default context is fetched on each build and is not cached, so each built attributes
        // object gets whatever SSLContext.getDefault returns at that moment.
        SSLContext sslContext = theSSLContext;
        if (sslContext == null) {
            try {
                sslContext = SSLContext.getDefault();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(
                    "Unable to get default SSL context", e);
            }
        }
        return sslContext;
    }

    /**
     * -1 means "no port given". For example, with secure true and port -1 the result is 443; with
     * secure false it is 80. Any other value is returned unchanged.
     */
    private int getTargetServerPort() {
        int targetServerPort = serverPort;
        if (targetServerPort == -1) {
            if (isSecure) {
                targetServerPort = 443;
            } else {
                targetServerPort = 80;
            }
        }
        return targetServerPort;
    }

    private String getDisplayURI(int targetServerPort, String requestPath) {
        // Only the first requested transport appears in the display URI, matching the rule that
        // the first transport is tried first.
        Transport transport = requestedTransports.get(0);
        return ServerDetailsFactory.getURI(
            serverHost,
            targetServerPort,
            transport,
            isSecure,
            requestPath);
    }

}
