package com.dortaria.diffusion.comms.connection.request;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.comms.connection.ConnectionCapabilities;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;

import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Represents a connection request made by the client to initiate a connection
 * to the server.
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
 * established. The actual instance of the ConnectionRequest can be created with
 * a connection type of CONTROL (for regular peer) or CONTROL_MASTER (for master
 * peer) etc. </p>
 */
@Immutable
public final class ConnectionRequest extends AbstractConnectRequest implements ConnectRequest {

    /**
     * The map is stored as given and not copied, so immutability holds only if callers never
     * change it afterwards.
     */
    private final String principal;
    private final Credentials credentials;
    private final Map<String, String> proposedSessionProperties;
    private final int reconnectionTimeout;

    /**
     * Constructor.
     *
     * @param protocolVersion
     * @param type
     * @param capabilties
     * @param principal
     * @param credentials
     * @param proposedSessionProperties
     * @param reconnectionTimeout
     */
    public ConnectionRequest(
            ProtocolVersion protocolVersion,
            InternalConnectionType type,
            ConnectionCapabilities capabilties,
            String principal,
            Credentials credentials,
            Map<String, String> proposedSessionProperties,
            int reconnectionTimeout) {
        // Common properties are held by the base class and read back through its getters.
        super(protocolVersion, type, capabilties);
        this.principal = principal;
        this.credentials = credentials;
        this.proposedSessionProperties = proposedSessionProperties;
        this.reconnectionTimeout = reconnectionTimeout;
    }

    @Override
    public String getPrincipal() {
        return principal;
    }

    @Override
    public Credentials getCredentials() {
        return credentials;
    }

    @Override
    public Map<String, String> getProposedSessionProperties() {
        return proposedSessionProperties;
    }

    /**
     * Returns a new request with every other field copied, leaving this instance unchanged to keep
     * it immutable.
     */
    @Override
    public ConnectionRequest withProtocolVersion(ProtocolVersion protocolVersion) {
        return new ConnectionRequest(
                protocolVersion,
                getConnectionType(),
                getCapabilities(),
                getPrincipal(),
                getCredentials(),
                getProposedSessionProperties(),
                getReconnectionTimeout());
    }

    /**
     * Unlike the other properties, this getter is not part of ConnectRequest and is available only
     * on this class.
     */
    public int getReconnectionTimeout() {
        return reconnectionTimeout;
    }

    /**
     * The output includes the credentials object, so logging this request logs whatever that
     * object's toString shows.
     */
    @Override
    public String toString() {
        return String.format(
                "%s(%s, %s, %s, %s, %s, %s, %s)",
                getClass().getSimpleName(),
                getProtocolVersion(),
                getConnectionType(),
                getCapabilities(),
                getPrincipal(),
                getCredentials(),
                getProposedSessionProperties(),
                getReconnectionTimeout());
    }

}
