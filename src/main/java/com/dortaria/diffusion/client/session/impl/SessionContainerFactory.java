package com.dortaria.diffusion.client.session.impl;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.SessionAttributes;
import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import org.picocontainer.MutablePicoContainer;

import java.util.Map;

import java8.util.function.BiFunction;

/**
 * Factory for session containers.
 *
 */
public interface SessionContainerFactory {

    /**
     * Start a session in a container.
     *
     * @param attributes attributes configuring the session
     * @param sessionID id for new session
     * @param authenticationToken token used to authenticate the session
     * @param authenticationProperties properties used to authenticate the session
     * @param protocolVersion version of Diffusion protocol used
     * @param supportedInternalConnectionTypes the types of connection
     * supported by the client
     * @param scopedFactory factory to create instance using scoped container
     * @return new instance
     */
    <T> T startSession(
        SessionAttributes attributes,
        String sessionID,
        Credentials authenticationToken,
        Map<String, String> authenticationProperties,
        ProtocolVersion protocolVersion,
        InternalConnectionType supportedInternalConnectionTypes,
        BiFunction<InternalSession, MutablePicoContainer, T> scopedFactory);

}
