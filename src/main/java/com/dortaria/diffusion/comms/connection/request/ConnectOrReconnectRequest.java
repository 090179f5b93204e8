package com.dortaria.diffusion.comms.connection.request;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.comms.connection.ConnectionCapabilities;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;

/**
 * What connection and reconnection requests have in common.
 */
public interface ConnectOrReconnectRequest {

    /**
     * @return the protocol version asked for
     */
    ProtocolVersion getProtocolVersion();

    /**
     * @return the type of client
     */
    InternalConnectionType getConnectionType();

    /**
     * @return the client's capabilities
     */
    ConnectionCapabilities getCapabilities();

    /**
     * @param protocolVersion another protocol version
     * @return the same request for that version
     */
    ConnectOrReconnectRequest withProtocolVersion(ProtocolVersion protocolVersion);
}
