/*
 * Holds one immutable snapshot of the session settings. SessionAttributesBuilder.build() and
 * build(String) are where this class is constructed, and they pass in values they have already
 * checked and resolved. Every getter returns the stored value exactly as given, and nothing
 * changes after construction.
 */
package com.dortaria.diffusion.client.session.impl;

import com.dortaria.diffusion.client.session.SessionAttributes;
import com.dortaria.diffusion.client.session.proxy.HTTPProxyAuthentication;
import com.dortaria.diffusion.client.session.reconnect.ReconnectionStrategy;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;

import net.jcip.annotations.Immutable;

/**
 * Provides a set of {@link SessionAttributes} to be used when using the
 * Builder
 *
 */
@Immutable
final class SessionAttributesImpl implements SessionAttributes {

    /**
     * From build(String), this is the caller's URL text as given. From build(), it is a URI
     * assembled from the host, the resolved port, the first requested transport, the secure flag
     * and the request path.
     */
    private final String theServerURL;
    private final int theConnectionTimeout;
    private final int theWriteTimeout;
    private final int theInputBufferSize;
    private final int theOutputBufferSize;
    private final int theMaximumMessageSize;
    /**
     * Can be null, because the builder's defaults leave it null and only reconnectionStrategy()
     * sets a non-null value.
     */
    private final ReconnectionStrategy reconnectionStrategy;
    private final int reconnectionTimeout;
    private final SocketAddress theLocalSocketAddress;
    /**
     * The builder passes either the configured context or SSLContext.getDefault(), so a built
     * instance never holds null here.
     */
    private final SSLContext theSSLContext;
    /**
     * Null by default; httpProxy(host, port) stores NullHTTPProxyAuthentication.INSTANCE instead.
     */
    private final HTTPProxyAuthentication theProxyAuth;
    private final String theProxyHost;
    /**
     * Stays -1 in the builder defaults unless httpProxy() supplies a port between 0 and 65535.
     */
    private final int theProxyPort;
    private final String serverHost;
    /**
     * The builder's -1 default is resolved before it arrives here: build() turns it into 443 when
     * secure or 80 otherwise, and build(String) takes the port from the parsed URI.
     */
    private final int serverPort;
    private final List<Transport> requestedTransports;
    private final boolean isTransportSecure;
    private final String requestPath;
    private final int recoveryBufferSize;
    private final int theMaximumQueueSize;

    /**
     * Does no validation of its own; the range and null checks all happen in the builder methods.
     */
    SessionAttributesImpl(
        String theServerURL,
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
        List<Transport> transports,
        boolean isTransportSecure,
        String requestPath,
        int recoveryBufferSize_,
        int theMaximumQueueSize_) {

        this.theServerURL = theServerURL;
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
        // The builder's list can be an Arrays.asList view over a caller's varargs array. Copying
        // it here means later writes to that array cannot show through, and a null element fails
        // at this copy.
        this.requestedTransports =
            Collections.unmodifiableList(
                new ArrayList<Transport>(transports));
        this.isTransportSecure = isTransportSecure;
        this.requestPath = requestPath;
        this.recoveryBufferSize = recoveryBufferSize_;
        this.theMaximumQueueSize = theMaximumQueueSize_;
    }

    @Override
    public String getServerURL() {
        return theServerURL;
    }

    @Override
    public int getConnectionTimeout() {
        return theConnectionTimeout;
    }

    @Override
    public int getInputBufferSize() {
        return theInputBufferSize;
    }

    @Override
    public int getOutputBufferSize() {
        return theOutputBufferSize;
    }

    @Override
    public int getWriteTimeout() {
        return theWriteTimeout;
    }

    @Override
    public SocketAddress getLocalSocketAddress() {
        return theLocalSocketAddress;
    }

    @Override
    public SSLContext getSslContext() {
        return theSSLContext;
    }

    @Override
    public int getMaximumMessageSize() {
        return theMaximumMessageSize;
    }

    @Override
    public HTTPProxyAuthentication getHttpProxyAuth() {
        return theProxyAuth;
    }

    @Override
    public String getHttpProxyHost() {
        return theProxyHost;
    }

    @Override
    public int getHttpProxyPort() {
        return theProxyPort;
    }

    @Override
    public int getReconnectionTimeout() {
        return reconnectionTimeout;
    }

    @Override
    public ReconnectionStrategy getReconnectionStrategy() {
        return reconnectionStrategy;
    }

    @Override
    public String getServerHost() {
        return serverHost;
    }

    @Override
    public int getServerPort() {
        return serverPort;
    }

    @Override
    public List<Transport> getRequestedTransports() {
        // Returns the unmodifiable view, so add or remove calls throw
        // UnsupportedOperationException.
        return requestedTransports;
    }

    @Override
    public boolean isTransportSecure() {
        return isTransportSecure;
    }

    @Override
    public String getRequestPath() {
        return requestPath;
    }

    @Override
    public int getRecoveryBufferSize() {
        // The builder rejects negative sizes, so zero is the smallest value that can be stored
        // here.
        return recoveryBufferSize;
    }

    @Override
    public int getMaximumQueueSize() {
        return theMaximumQueueSize;
    }

}
