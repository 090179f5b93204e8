/*
 * Immutable value holding a client's principal, client type and transport type. Equality is by
 * value, so summaries decoded from the stream compare equal when their fields do.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.details.ClientSummary;

import net.jcip.annotations.Immutable;

/**
 * Summary details of a connected client.
 */
@Immutable
public final class ClientSummaryImpl implements ClientSummary {

    private final String principal;
    private final ClientType clientType;
    private final TransportType transportType;

    /**
     * Constructor.
     *
     * @param principal the client principal
     * @param clientType the client type
     * @param transportType the client transport type
     */
    public ClientSummaryImpl(String principal, ClientType clientType, TransportType transportType) {
        this.principal = principal;
        this.clientType = clientType;
        this.transportType = transportType;
    }

    @Override
    public String getPrincipal() {
        return principal;
    }

    @Override
    public ClientType getClientType() {
        return clientType;
    }

    @Override
    public TransportType getTransportType() {
        return transportType;
    }

    /**
     * Mixes the same three fields that equals compares, multiplying by 31 at each step.
     */
    @Override
    public int hashCode() {
        int result = principal.hashCode();
        result = 31 * result + clientType.hashCode();
        result = 31 * result + transportType.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final ClientSummaryImpl other = (ClientSummaryImpl) o;

        // The enum fields compare by identity and are checked before the principal string. Class
        // equality rather than instanceof keeps other ClientSummary implementations unequal to
        // this one.
        return clientType == other.clientType &&
            transportType == other.transportType &&
            principal.equals(other.principal);
    }

    @Override
    public String toString() {
        // Produces text such as Principal=p, Type=JAVA, Transport=WEBSOCKET.
        final StringBuilder sb = new StringBuilder(50);
        sb.append("Principal=");
        sb.append(principal);
        sb.append(", Type=");
        sb.append(clientType);
        sb.append(", Transport=");
        sb.append(transportType);
        return sb.toString();
    }
}
