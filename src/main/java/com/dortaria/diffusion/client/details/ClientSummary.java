package com.dortaria.diffusion.client.details;

/**
 * Summary information about a client.
 *
 */
@Deprecated
public interface ClientSummary {

    /**
     * Enumeration representing the type of client, such as Android, C,
     * JavaScript etc.
     */
    enum ClientType {
        /** Diffusion JavaScript client. */
        JAVASCRIPT_BROWSER,
        /** Diffusion Android client. */
        ANDROID,
        /** Diffusion iOS client. */
        IOS,
        /** Diffusion Java client. */
        JAVA,
        /** Diffusion .NET client. */
        DOTNET,
        /** Diffusion C client. */
        C,
        /** Other client. */
        OTHER
    }

    /**
     * Enumeration representing the transport type used by the client to connect
     * to the Diffusion server. For example for JavaScript clients WebSocket and
     * HTTP longpoll are both supported.
     */
    enum TransportType {
        /** HTML 5 WebSocket transport. */
        WEBSOCKET,
        /** HTTP longpoll transport. */
        HTTP_LONG_POLL,
        /** Any other transport. */
        OTHER
    }

    /**
     * Gets the security principal under which the client connected.
     *
     * @return the security principal under which the client connected. This is
     *         the security principal associated with the credentials supplied
     *         when connecting. The string will be empty if the client connected
     *         anonymously.
     */
    String getPrincipal();

    /**
     * Gets the client type.
     *
     * @return the client type.
     * @see ClientType
     */
    ClientType getClientType();

    /**
     * Gets the transport type used to connect.
     *
     * @return the transport used by the client to connect to the server.
     * @see TransportType
     */
    TransportType getTransportType();
}
