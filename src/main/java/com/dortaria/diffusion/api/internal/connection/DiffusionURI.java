package com.dortaria.diffusion.api.internal.connection;

import com.dortaria.diffusion.client.session.SessionAttributes;
import com.dortaria.diffusion.client.session.SessionAttributes.Transport;

import java.net.URI;
import java.net.URISyntaxException;

import net.jcip.annotations.Immutable;

/**
 * Parses a diffusion URI and prepares it for creating server details
 */
@Immutable
public final class DiffusionURI {

    /**
     * The transport
     */
    private final Transport transport;
    /**
     * The host
     */
    private final String host;
    /**
     * The port
     */
    private final int port;
    /**
     * secured transport
     */
    private final boolean isSecure;
    /**
     * the path
     */
    private final String path;

    /***
     * parses string to get diffusion connection url.
     * Also canonicalises URL to ensure diffusion path.
     *
     * @param theConnectionString the connection string
     * @return the parsed URI
     */
    public static DiffusionURI parse( String theConnectionString ) {
        final URI uri = canonicaliseConnectionURI( theConnectionString );
        final String scheme = uri.getScheme();

        // A string with no scheme fails here, before the constructor's switch, with a message
        // showing the canonical URI.
        if( scheme == null ) {
            throw new IllegalArgumentException( "No scheme: " + uri );
        }
        return new DiffusionURI( scheme, uri );
    }

    private DiffusionURI( String scheme, final URI uri ){
        this.host = uri.getHost();

        // Scheme matching is exact and case-sensitive: ws and xhr are plain, wss and xhrs are
        // secure, and anything else, including WS, throws IllegalArgumentException.
        switch( scheme ) {
            case "ws":
                this.transport = Transport.WEBSOCKET;
                this.isSecure = false;
                this.port = portOrHTTPDefault( uri );
                this.path =  uri.getPath();
                break;

            case "wss":
                this.transport = Transport.WEBSOCKET;
                this.isSecure = true;
                this.port = portOrHTTPSDefault( uri );
                this.path =  uri.getPath();
                break;

            case "xhr":
                this.transport = Transport.HTTP_POLLING;
                this.isSecure = false;
                this.port = portOrHTTPDefault( uri );
                this.path =  uri.getPath();
                break;

            case "xhrs":
                this.transport = Transport.HTTP_POLLING;
                this.isSecure = true;
                this.port = portOrHTTPSDefault( uri );
                this.path =  uri.getPath();
                break;

            default :
                throw new IllegalArgumentException( "Unknown scheme: "+scheme );
        }

    }
    private static int portOrHTTPDefault(URI theUri) {
        final int port = theUri.getPort();
        return port == -1 ? 80 : port;
    }

    /**
     * Same rule for the secure schemes, but the default is 443.
     */
    private static int portOrHTTPSDefault(URI theUri) {
        final int port = theUri.getPort();
        return port == -1 ? 443 : port;
    }

    public Transport getTransport() {
        return transport;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public boolean isSecure() {
        return isSecure;
    }

    public String getPath() {
        return path;
    }

    private static URI canonicaliseConnectionURI(String theConnection) {
        final URI theURI;
        try {
            final URI uri = new URI( theConnection );
            // A string like ws:host parses as opaque with no host, so prefixing the
            // scheme-specific part with // makes it hierarchical and exposes host and port. Both
            // branches drop any fragment.
            if( uri.getHost() == null )
            {
                theURI = new URI( uri.getScheme(), "//" + uri.getSchemeSpecificPart(), null );
            }
            else
            {
                theURI = new URI( uri.getScheme(), uri.getSchemeSpecificPart(), null );
            }

            if( !theURI.getPath().contains( SessionAttributes.DEFAULT_REQUEST_PATH ) )
            {
                return URI
                        .create(
                                new URI( theURI.getScheme(), null, theURI.getHost(), theURI.getPort(), null, null, null )
                                        .toString() + SessionAttributes.DEFAULT_REQUEST_PATH );
            }

            return theURI;

        }
        catch( URISyntaxException e ) {
            // Malformed strings come out as IllegalArgumentException wrapping the syntax error,
            // the same exception type as an unknown scheme.
            throw new IllegalArgumentException( e );
        }
    }

}
