/*
 * Holds the fixed address of one server connection (transport, host, port, secure flag and path,
 * all set once in the constructor) alongside mutable connection settings: buffer sizes, write and
 * connection timeouts, SSL context, proxy connector and local socket address. Each setting starts
 * at a default and can be changed through its setter. Buffer setters filter their input, and
 * timeout setters pass each value through LimitTimeouts with a label naming the setting. toString
 * renders only the fixed address fields as a URI.
 */
package com.dortaria.diffusion.api.internal.connection;

import com.dortaria.diffusion.client.session.SessionAttributes;
import com.dortaria.diffusion.comms.connection.ProxyConnector;
import com.dortaria.diffusion.configuration.LimitTimeouts;

import java.net.SocketAddress;

import javax.net.ssl.SSLContext;

import net.jcip.annotations.NotThreadSafe;

/**
 * Details of a server connection.
 */
@NotThreadSafe
public final class ServerDetailsImpl implements ServerDetails {

    /**
     * Lower bound for a stored buffer size; requested sizes from 0 to 7 are ignored by both buffer
     * setters.
     */
    public static final int MINIMUM_MESSAGE_SIZE = 8;

    private final SessionAttributes.Transport transport;
    private final String host;
    private final int port;
    private final boolean secure;
    private final String path;
    private SSLContext theSSLContext;
    /**
     * -1 marks "not set", so the getter returns its default instead.
     */
    private int theInputBufferSize = -1;
    private int theOutputBufferSize = -1;
    private ProxyConnector theProxyConnector = null;
    private long theWriteTimeout = SessionAttributes.DEFAULT_WRITE_TIMEOUT;
    private SocketAddress theLocalSocketAddress = null;
    private long theConnectionTimeout = SessionAttributes.DEFAULT_CONNECTION_TIMEOUT;

    /**
     * Constructor.
     *
     * @param transport Transport
     * @param host String
     * @param port int
     * @param secure boolean
     * @param path String
     */
    public ServerDetailsImpl(
        SessionAttributes.Transport transport,
        String host,
        int port,
        boolean secure,
        String path) {
        this.transport = transport;
        this.host = host;
        this.port = port;
        this.secure = secure;
        this.path = path;
    }

    @Override
    public int getInputBufferSize() {
        // The setter only ever stores -1 or a value of at least 8, so -1 is the only sentinel to
        // test for. For example, after setInputBufferSize(-5) this returns 131072.
        return theInputBufferSize == -1
            ? 131072
            : theInputBufferSize;
    }

    @Override
    public void setInputBufferSize(int bufferSize) {
        // Three cases: 8 or more is stored, any negative resets to the default, and 0 to 7 leaves
        // the previous value unchanged. For example, setting 4 after 4096 keeps 4096.
        if (bufferSize >= MINIMUM_MESSAGE_SIZE) {
            theInputBufferSize = bufferSize;
        } else if (bufferSize < 0) {
            theInputBufferSize = -1;
        }
    }

    @Override
    public int getOutputBufferSize() {
        // Tests < 0 rather than == -1, which gives the same result because the setter stores only
        // -1 or values of at least 8.
        return theOutputBufferSize < 0
            ? 131072
            : theOutputBufferSize;
    }

    @Override
    public void setOutputBufferSize(int bufferSize) {
        if (bufferSize >= MINIMUM_MESSAGE_SIZE) {
            theOutputBufferSize = bufferSize;
        } else if (bufferSize < 0) {
            theOutputBufferSize = -1;
        }
    }

    @Override
    public long getWriteTimeout() {
        return theWriteTimeout;
    }

    @Override
    public void setWriteTimeout(long timeout) {
        // The label names this setting in LimitTimeouts, and the field holds whatever value that
        // call returns.
        this.theWriteTimeout = LimitTimeouts.limitTimeout(
            "write timeout",
            timeout);
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public void setProxyConnector(ProxyConnector connector) {
        this.theProxyConnector = connector;
    }

    @Override
    public ProxyConnector getProxyConnector() {
        return theProxyConnector;
    }

    @Override
    public SSLContext getSSLContext() {
        return theSSLContext;
    }

    @Override
    public void setSSLContext(SSLContext sslContext) {
        this.theSSLContext = sslContext;
    }

    @Override
    public void setConnectionTimeout(long timeout) {
        this.theConnectionTimeout = LimitTimeouts.limitTimeout(
            "connection timeout",
            timeout);
    }

    @Override
    public long getConnectionTimeout() {
        return theConnectionTimeout;
    }

    @Override
    public SocketAddress getLocalSocketAddress() {
        return theLocalSocketAddress;
    }

    @Override
    public void setLocalSocketAddress(SocketAddress localSocketAddress) {
        this.theLocalSocketAddress = localSocketAddress;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public SessionAttributes.Transport getTransport() {
        return transport;
    }

    @Override
    public boolean isSecureConnection() {
        return secure;
    }

    @Override
    public String toString() {
        // Only the constructor fields are used, so buffer sizes, timeouts, proxy and SSL settings
        // never appear in the string.
        return ServerDetailsFactory.getURI(
            host,
            port,
            transport,
            secure,
            path);
    }
}
