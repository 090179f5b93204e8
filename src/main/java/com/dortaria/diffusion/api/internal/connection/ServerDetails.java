package com.dortaria.diffusion.api.internal.connection;

import com.dortaria.diffusion.client.session.SessionAttributes;
import com.dortaria.diffusion.comms.connection.ProxyConnector;

import java.net.SocketAddress;

import javax.net.ssl.SSLContext;

/**
 * Server details for connection
 */
public interface ServerDetails {

    /**
     * Get the host.
     * 
     * @return the host
     */
    public String getHost();

    /**
     * Get the port.
     * 
     * @return the port
     */
    public int getPort();

    /**
     * Get the path.
     * 
     * @return the path
     */
    public String getPath();

    /**
     * Is a secure connection required.
     * 
     * @return true if the connection must be made over a secure connection
     */
    public boolean isSecureConnection();
    
    /**
     * Gets the connection timeout used.
     * 
     * @return Timeout in milliseconds from {@link System#currentTimeMillis()} before a connection is
     *         considered to have expired.
     */
    public long getConnectionTimeout();

    /**
     * Gets the maximum period that a write to the connection can take.
     * 
     * @return Period in milliseconds.
     */
    public long getWriteTimeout();

    /**
     * Gets the SSL context used.
     * 
     * @return The SSL context
     */
    public SSLContext getSSLContext();

    /**
     * Get the size in bytes of the read (input) buffer.
     * 
     * @return The size in bytes of the read buffer.
     */
    public int getInputBufferSize();

    /**
     * Get the size in bytes of the write (output) buffer.
     * 
     * @return The size in bytes of the write buffer.
     */
    public int getOutputBufferSize();

    /**
     * Get the address used to bind a local endpoint of a connection.
     * 
     * @return The local socket address
     */
    public SocketAddress getLocalSocketAddress();

    /**
     * Get the proxy connector container.
     */
    public ProxyConnector getProxyConnector();

    /**
     * Get the transport
     */
    public SessionAttributes.Transport getTransport();

    /**
     * Set the timeout used.
     * 
     * @param newTimeout Timeout in milliseconds from {@link System#currentTimeMillis()} before a
     *            connection is considered to have expired.
     */
    public void setConnectionTimeout(long newTimeout);

    /**
     * Sets the maximum period that a write to the connection can take.
     * 
     * @param newTimeout Period in milliseconds.
     */

    public void setWriteTimeout(long newTimeout);

    /**
     * Set the SSL context.
     * 
     * @param newSSLContext The SSL context
     */
    public void setSSLContext(SSLContext newSSLContext);

    /**
     * Set the size in bytes of the read (input) buffer.
     * 
     * @param newBufferSize The size in bytes of the read buffer.
     */
    public void setInputBufferSize(int newBufferSize);

    /**
     * Set the size in bytes of the write (output) buffer.
     * 
     * @param newBufferSize The size in bytes of the write buffer.
     */
    public void setOutputBufferSize(int newBufferSize);

    /**
     * Set the address used to bind a local endpoint of a connection.
     * 
     * @param newLocalSocketAddress The local socket address
     */
    public void setLocalSocketAddress(SocketAddress newLocalSocketAddress);

    /**
     * Set the connection proxy connector container.
     */
    public void setProxyConnector(ProxyConnector proxyConnector);
}
