package com.dortaria.diffusion.clients.token;

import com.dortaria.diffusion.io.bytes.IBytes;

/**
 * The token the server gives a session, which the session presents to reconnect.
 */
public interface SessionToken extends Comparable<SessionToken> {

    /**
     * @return the token's bytes
     */
    IBytes toBytes();
}
