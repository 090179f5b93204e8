package com.dortaria.diffusion.client.details;

import java.util.Set;

/**
 * Information about a client session. An instance of this object is populated
 * when passed to {@link Callback} and {@link ContextCallback}
 * implementations by the client.
 *
 */
@Deprecated
public interface SessionDetails {

    /**
     * Gets the connector name used to establish the session.
     *
     * @return the name of the connector used to establish the session.
     */
    String getConnectorName();

    /**
     * Gets the host name of the server to which the session connected.
     *
     * @return the host name of the server to which the session connected
     */
    String getServerName();

    /**
     * Gets the information about the geographical location of the client (if
     * available).
     *
     * @return the location of the client.
     */
    ClientLocation getLocation();

    /**
     * Gets the summary of the client.
     *
     * @return the client summary.
     */
    ClientSummary getSummary();

    /**
     * Returns the operations for which details are available. This can be used
     * to determine which of the previous methods will return valid detail and
     * which will return null values.
     * @return the operations for which detail is available.
     */
    Set<DetailType> availableDetails();

    /**
     * Enumeration of the types of details available for the client.
     */
    enum DetailType {
        /** Client summary details. */
        SUMMARY,
        /** Geographical location of client. */
        LOCATION,
        /** Connector associated with session. */
        CONNECTOR_NAME,
        /** Hostname of Diffusion server instance. */
        SERVER_NAME
    }

}
