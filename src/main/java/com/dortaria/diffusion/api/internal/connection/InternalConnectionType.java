/*
 * Fixed catalogue of connection kinds. Each constant pairs a display name, a short header code, a
 * ClientSummary transport type and client type, and one or more categories. When the enum class
 * initialises, the header codes are indexed once into a static map, so byHeader can resolve a code
 * from an incoming header to its constant. The ConnectionType methods expose only the display name
 * and categories, while getClientType, getTransportType and getHeaderValue give the remaining
 * fields.
 */
package com.dortaria.diffusion.api.internal.connection;

import com.dortaria.diffusion.api.ConnectionCategory;
import com.dortaria.diffusion.api.ConnectionType;
import com.dortaria.diffusion.client.details.ClientSummary;
import com.dortaria.diffusion.client.details.ClientSummary.ClientType;
import com.dortaria.diffusion.client.details.ClientSummary.TransportType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Type of a connection to the server.
 */
public enum InternalConnectionType implements ConnectionType {
    /**
     * UNSPECIFIED_CLIENT reports the WEBSOCKET category even though its transport type is OTHER,
     * so isCategory(WEBSOCKET) is true for it.
     */
    UNSPECIFIED_CLIENT("Unspecified Client", "X", ClientSummary.TransportType.OTHER, ClientType.OTHER,
            ConnectionCategory.CLIENT, ConnectionCategory.WEBSOCKET),
    HTTP_BROWSER_CLIENT("HTTP Browser Client", "B", ClientSummary.TransportType.HTTP_LONG_POLL,
            ClientType.JAVASCRIPT_BROWSER, ConnectionCategory.CLIENT, ConnectionCategory.HTTP, ConnectionCategory.BROWSER),
    HTTP_DOTNET_CLIENT("HTTP .Net Client", "N", ClientSummary.TransportType.HTTP_LONG_POLL, ClientType.DOTNET,
            ConnectionCategory.CLIENT, ConnectionCategory.HTTP, ConnectionCategory.BROWSER),

    /**
     * Client type and transport do not identify a constant on their own: WEBSOCKET_JAVA_CLIENT,
     * WEBSOCKET_FANOUT_CLIENT and CLUSTER_PEER_CLIENT all pair WEBSOCKET with JAVA, and only the
     * header code tells them apart.
     */
    WEBSOCKET_JAVA_CLIENT("WebSocket Java Client", "WJ", ClientSummary.TransportType.WEBSOCKET, ClientType.JAVA,
            ConnectionCategory.CLIENT, ConnectionCategory.WEBSOCKET),
    WEBSOCKET_BROWSER_CLIENT("WebSocket Browser Client", "WB", ClientSummary.TransportType.WEBSOCKET,
            ClientType.JAVASCRIPT_BROWSER, ConnectionCategory.CLIENT, ConnectionCategory.WEBSOCKET, ConnectionCategory.BROWSER),
    WEBSOCKET_DOTNET_CLIENT("WebSocket DOTNET Client", "WN", ClientSummary.TransportType.WEBSOCKET, ClientType.DOTNET,
            ConnectionCategory.CLIENT, ConnectionCategory.WEBSOCKET),
    WEBSOCKET_IOS_CLIENT("WebSocket iOS Client", "WIOS", ClientSummary.TransportType.WEBSOCKET, ClientType.IOS,
            ConnectionCategory.CLIENT, ConnectionCategory.WEBSOCKET, ConnectionCategory.MOBILE),
    WEBSOCKET_C_CLIENT("WebSocket C Client", "WC", ClientSummary.TransportType.WEBSOCKET, ClientType.C,
            ConnectionCategory.CLIENT, ConnectionCategory.WEBSOCKET),
    WEBSOCKET_FANOUT_CLIENT("WebSocket Fanout Client", "WSFC", ClientSummary.TransportType.WEBSOCKET, ClientType.JAVA,
            ConnectionCategory.CLIENT, ConnectionCategory.WEBSOCKET),

    JAVA_POLLING_CLIENT("Java polling Client", "JXHR", ClientSummary.TransportType.HTTP_LONG_POLL, ClientType.JAVA,
            ConnectionCategory.CLIENT, ConnectionCategory.HTTP),
    POLLING_FANOUT_CLIENT("Polling Fanout Client", "JPFC", ClientSummary.TransportType.HTTP_LONG_POLL, ClientType.JAVA,
            ConnectionCategory.CLIENT, ConnectionCategory.HTTP),

    /**
     * This is the only constant without the CLIENT category, so isCategory(CLIENT) is false for it
     * alone.
     */
    CLUSTER_PEER_CLIENT("Cluster peer Client", "CPC", ClientSummary.TransportType.WEBSOCKET, ClientType.JAVA,
            ConnectionCategory.WEBSOCKET);

    /**
     * Keyed by header code. Only the static block writes to it and only byHeader reads it, so it
     * does not change after class initialisation.
     */
    private static final Map<String, InternalConnectionType> BY_HEADER = new HashMap<>();

    /**
     * Enum constants are constructed before later static initialisers run, so values() already
     * holds every constant here. The shown codes are all distinct, so each constant gets its own
     * entry; a repeated code would let the later constant replace the earlier one.
     */
    static
    {
        for( InternalConnectionType type : values())
        {
            if( type.headerValue != null )
            {
                BY_HEADER.put( type.headerValue, type );
            }
        }
    }

    private final String displayName;

    private final String headerValue;

    private final ClientType clientType;

    private final TransportType transportType;

    private final List<ConnectionCategory> categories;

    private InternalConnectionType(String displayName, String headerValue, TransportType transportType, ClientType clientType,
            ConnectionCategory category, ConnectionCategory... moreCategories) {
        this.displayName = displayName;
        this.headerValue = headerValue;
        this.transportType = transportType;
        this.clientType = clientType;
        // EnumSet removes duplicates and orders categories by declaration order, not argument
        // order. HTTP_BROWSER_CLIENT lists CLIENT, HTTP, BROWSER, but getCategories returns
        // CLIENT, BROWSER, HTTP.
        final EnumSet<ConnectionCategory> categoriesSet = EnumSet.of( category, moreCategories );
        // The copy is wrapped read-only, so getCategories hands every caller the same list, and
        // any attempt to modify it throws UnsupportedOperationException.
        categories = Collections.unmodifiableList( new ArrayList<>( categoriesSet ) );
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean isCategory(ConnectionCategory category) {
        // Linear search over at most three entries; a null category returns false.
        return categories.contains( category );
    }

    @Override
    public List<ConnectionCategory> getCategories() {
        return categories;
    }

    /**
     * Get the client type.
     * 
     * @return the client type
     */
    public ClientType getClientType() {
        return clientType;
    }

    /**
     * Get the transport type.
     * 
     * @return the transport type
     */
    public TransportType getTransportType() {
        return transportType;
    }

    /**
     * Get the header value used to identify the connection type in the custom
     * header.
     * 
     * @return the header value (<code>null</code> for types that aren't
     *         identified by a header value)
     */
    public String getHeaderValue() {
        return headerValue;
    }

    /**
     * Lookup the connection type using the header.
     * 
     * @param value the header
     * @return <code>null</code> if no match otherwise the connection type
     */
    public static InternalConnectionType byHeader(String value) {
        // Lookup is exact and case-sensitive: "WJ" finds WEBSOCKET_JAVA_CLIENT, while "wj" or null
        // returns null.
        return BY_HEADER.get( value );
    }

}
