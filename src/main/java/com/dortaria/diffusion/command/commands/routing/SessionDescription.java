package com.dortaria.diffusion.command.commands.routing;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import java.util.Set;

/**
 * A description of a session that a request is made on behalf of.
 */
public interface SessionDescription {

    /**
     * @return the principal
     */
    String getPrincipal();

    /**
     * @return the roles assigned to the session
     */
    Set<String> getAssignedRoles();

    /**
     * @return the connection type
     */
    InternalConnectionType getConnectionType();

    /**
     * @return the protocol version
     */
    ProtocolVersion getProtocolVersionInternal();

    /**
     * @return the session id
     */
    InternalSessionId getSessionId();
}
