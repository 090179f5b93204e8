package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.api.internal.connection.ServerDetails;

import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * What a connection keeps to reconnect: the servers, the listener and the connection details.
 */
@Immutable
public final class ReconnectionParameters {
    private final List<ServerDetails> serverDetails;
    private final CascadeEventListener eventListener;
    private final InternalConnectionType connectionType;
    private final ConnectionCapabilities capabilities;

    /**
     * @param serverDetails the servers
     * @param eventListener told of each attempt
     * @param connectionType the connection type
     * @param capabilities the capabilities
     */
    public ReconnectionParameters(
        List<ServerDetails> serverDetails,
        CascadeEventListener eventListener,
        InternalConnectionType connectionType,
        ConnectionCapabilities capabilities) {
        this.serverDetails = serverDetails;
        this.eventListener = eventListener;
        this.connectionType = connectionType;
        this.capabilities = capabilities;
    }

    /**
     * @return the servers
     */
    public List<ServerDetails> getServerDetails() {
        return serverDetails;
    }

    /**
     * @return the listener
     */
    public CascadeEventListener getEventListener() {
        return eventListener;
    }

    /**
     * @return the connection type
     */
    public InternalConnectionType getConnectionType() {
        return connectionType;
    }

    /**
     * @return the capabilities
     */
    public ConnectionCapabilities getCapabilities() {
        return capabilities;
    }
}
