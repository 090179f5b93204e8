package com.dortaria.diffusion.proxy;

import com.dortaria.diffusion.comms.connection.ConnectionException;

/**
 * The proxy refused the session's authentication.
 */
public final class ProxyAuthenticationException extends ConnectionException {

    private static final long serialVersionUID = 1L;

    /**
     * @param message the message
     */
    public ProxyAuthenticationException(String message) {
        super(message);
    }
}
