/*
 * Immutable value describing a negotiated connection: its type, capabilities, protocol version and
 * client-proposed reconnect time. Both message-channel factories in CascadeDriverImpl build one,
 * passing Integer.MAX_VALUE as the reconnect time. equals and hashCode cover all four fields, so
 * two infos match only when every field does.
 */
package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;

import net.jcip.annotations.Immutable;

/**
 * Details of the connection: type, protocol version, capabilities.
 */
@Immutable
public final class ConnectionInfo {

    private final InternalConnectionType connectionType;
    private final ProtocolVersion protocolVersion;
    private final ConnectionCapabilities capabilities;
    /**
     * Stored as given with no range check, so any int, including Integer.MAX_VALUE, is accepted.
     */
    private final int clientProposedReconnectTime;

    public ConnectionInfo(
        final InternalConnectionType connectionType,
        final ConnectionCapabilities capabilities,
        final ProtocolVersion protocolVersion,
        final int clientProposedReconnectTime) {

        this.connectionType = connectionType;
        this.capabilities = capabilities;
        this.protocolVersion = protocolVersion;
        this.clientProposedReconnectTime = clientProposedReconnectTime;
    }

    public InternalConnectionType getConnectionType() {
        return connectionType;
    }

    public ConnectionCapabilities getCapabilities() {
        return capabilities;
    }

    public ProtocolVersion getProtocolVersion() {
        return protocolVersion;
    }

    public int getClientProposedReconnectTime() {
        return clientProposedReconnectTime;
    }

    @Override
    public int hashCode() {
        // Seeds with the capabilities hash, which is its byte, then folds in each further field
        // with multiplier 31; for NO_CAPABILITIES the seed is 0.
        int hashCode = capabilities.hashCode();
        hashCode = 31 * hashCode + connectionType.hashCode();
        hashCode = 31 * hashCode + protocolVersion.hashCode();
        hashCode = 31 * hashCode + clientProposedReconnectTime;
        return hashCode;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final ConnectionInfo other = (ConnectionInfo) obj;

        // Type and version are compared with ==, while capabilities are compared with equals.
        return
            connectionType == other.connectionType
            && protocolVersion == other.protocolVersion
            && capabilities.equals(other.capabilities)
            && clientProposedReconnectTime == other.clientProposedReconnectTime;
    }

    @Override
    public String toString() {
        // Appends the display name and categories with no separator between them. Capabilities
        // print through their toString, which shows only the zlib flag.
        return
            new StringBuilder(128)
                    .append("Type=")
                    .append(connectionType.getDisplayName())
                    .append(connectionType.getCategories())
                    .append(", Version=")
                    .append(protocolVersion)
                    .append(", Capabilities=(")
                    .append(capabilities)
                    .append(", Client Reconnect Time=(")
                    .append(clientProposedReconnectTime)
                    .append(')')
                    .toString();
    }
}
