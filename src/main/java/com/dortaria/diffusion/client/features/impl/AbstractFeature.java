package com.dortaria.diffusion.client.features.impl;

import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.Feature;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;

/**
 * The base of features: holds the public session and the internal session the feature works
 * through.
 */
public abstract class AbstractFeature implements Feature {

    private final Session session;
    private final InternalSession internalSession;

    /**
     * @param session the public session
     * @param internalSession the internal session
     */
    protected AbstractFeature(Session session, InternalSession internalSession) {
        this.session = session;
        this.internalSession = internalSession;
    }

    /**
     * @return the internal session
     */
    protected final InternalSession internalSession() {
        return internalSession;
    }

    /**
     * @return the protocol version of the session's connection
     */
    protected final ProtocolVersion getProtocolVersion() {
        return internalSession.getProtocolVersion();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + session + "]";
    }
}
