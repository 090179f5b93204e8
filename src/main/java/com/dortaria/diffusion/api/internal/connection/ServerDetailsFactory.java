package com.dortaria.diffusion.api.internal.connection;

import com.dortaria.diffusion.client.session.SessionAttributes;

import java.util.ArrayList;
import java.util.List;

import net.jcip.annotations.Immutable;

@Immutable
public final class ServerDetailsFactory {

    /**
     * Create or expand the server details using a connection string.
     * 
     * @param theConnection Connection string <uri>://host:port . uri : ws | wss | xhr | xhrs
     * @return The details
     */
    public ServerDetails create(String theConnection) {
        // Transport, host, port, security and path come from the parsed URI. Timeouts, buffer
        // sizes, SSL context and local address are not set here.
        DiffusionURI uri = DiffusionURI.parse( theConnection );

        SessionAttributes.Transport transport = uri.getTransport();
        return new ServerDetailsImpl(transport, uri.getHost(), uri.getPort(), uri.isSecure(), uri.getPath() );
    }

    /**
     * Create a list of server details.
     * 
     * @param attributes the attributes
     * @return the details
     */
    public List<ServerDetails> create(SessionAttributes attributes) {
        // Produces one entry per requested transport, in the order given, all sharing host, port,
        // security flag and path. An empty transport list gives an empty result. The proxy
        // connector is not set.
        final List<ServerDetails> servers = new ArrayList<>();
        for (SessionAttributes.Transport transport : attributes.getRequestedTransports()) {
            ServerDetails sd = new ServerDetailsImpl(
                    transport, 
                    attributes.getServerHost(), 
                    attributes.getServerPort(), 
                    attributes.isTransportSecure(), 
                    attributes.getRequestPath() );
            sd.setConnectionTimeout( attributes.getConnectionTimeout() );
            sd.setWriteTimeout( attributes.getWriteTimeout() );
            sd.setInputBufferSize( attributes.getInputBufferSize() );
            sd.setOutputBufferSize( attributes.getOutputBufferSize() );
            sd.setLocalSocketAddress( attributes.getLocalSocketAddress() );
            sd.setSSLContext( attributes.getSslContext() );
            servers.add( sd );
        }
        return servers;
    }

    /**
     * Get the URI.
     * 
     * @param host the host
     * @param port the port
     * @param transport the transport
     * @param secure is the connection secure
     * @param path the path
     * @return the URI
     */
    public static String getURI(String host, int port, SessionAttributes.Transport transport, boolean secure, String path) {
        final String scheme = getScheme(transport, secure);
        if (secure && port == 443 || !secure && port == 80) {
            return scheme+host + path;
        }
        return scheme+host+ ":" + port + path;
    }

    /** 
     * @return the uri scheme
     */
    private static String getScheme(SessionAttributes.Transport transport, boolean secure) {

        // Only WEBSOCKET and HTTP_POLLING have schemes, the same four that DiffusionURI accepts.
        // Any other transport throws.
        switch (transport) {
        case WEBSOCKET:
            return secure ? "wss://" : "ws://";
        case HTTP_POLLING:
            return secure ? "xhrs://" : "xhr://";
        default:
            throw new IllegalArgumentException("The protocol " + transport + " is not supported");
        }

    }
}
