package com.dortaria.diffusion.comms.connection.request;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.comms.connection.ConnectionCapabilities;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;

import net.jcip.annotations.Immutable;

/**
 * Base class for both {@link ConnectionRequest} and {@link ReconnectionRequest} containing
 * properties that are common to both.
 *
 * All subclasses must be immutable, like this class already is.
 */
@Immutable
abstract class AbstractConnectRequest implements ConnectOrReconnectRequest {

    /**
     * Fields are final and set once; subclasses must also keep their state final to honour the
     * immutability contract.
     */
    private final ProtocolVersion protocolVersion;
    private final InternalConnectionType type;
    private final ConnectionCapabilities capabilties;

    /**
     * No null checks; whatever is passed, including null, is returned by the getters.
     */
    protected AbstractConnectRequest(ProtocolVersion protocolVersion, InternalConnectionType type,
                                     ConnectionCapabilities capabilties) {
        this.protocolVersion = protocolVersion;
        this.type = type;
        this.capabilties = capabilties;
    }

    /**
     * The getters are final so subclasses cannot change how the shared properties are reported.
     */
    @Override
    public final ProtocolVersion getProtocolVersion() {
        return protocolVersion;
    }

    @Override
    public final InternalConnectionType getConnectionType() {
        return type;
    }

    @Override
    public final ConnectionCapabilities getCapabilities() {
        return capabilties;
    }
}
