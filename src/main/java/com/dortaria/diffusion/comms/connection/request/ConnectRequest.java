package com.dortaria.diffusion.comms.connection.request;

import com.dortaria.diffusion.client.types.Credentials;

import java.util.Map;

/**
 * Represents a connect request made by the client to initiate a connection to
 * the server.
 *
 * <p> This request is constructed from the information contained in the CONNECT
 * message sent from the client to the server and therefore will only ever be
 * received by the server.
 *
 * <p> This request can also be constructed by a client to establish peer
 * connections with other servers. Here the client simply corresponds to the
 * server wanting to establish a peer connection to another server; it does not
 * have the same role as a regular client with the {@link
 * com.dortaria.diffusion.api.ServerPrincipal} of the vendor package but
 * rather with the {@code AbstractServerPrincipal} of the internal package.
 *
 * <p> For a peer connection, the {@link #getPrincipal() principal} of this
 * class represents the name of the peer to which a connection should be
 * established. The actual instance of the ConnectRequest can be created with a
 * connection type of CONTROL (for regular peer) or CONTROL_MASTER (for master
 * peer) etc. </p>
 *
 * @see ConnectOrReconnectRequest
 */
public interface ConnectRequest extends ConnectOrReconnectRequest {

    /**
     * @return the principal which is associated with this connect request.
     */
    String getPrincipal();

    /**
     * @return the clear text credentials from the connect request.
     */
    Credentials getCredentials();

    /**
     * @return A map of session properties that are proposed by the client on the connect request.
     */
    Map<String, String> getProposedSessionProperties();

}
