package com.dortaria.diffusion.session.impl;

import com.dortaria.diffusion.client.session.SessionId;

/**
 * A session id with its two parts.
 */
public interface InternalSessionId extends SessionId {

    /**
     * @return the server instance part
     */
    long getServerInstance();

    /**
     * @return the session part
     */
    long getValue();
}
