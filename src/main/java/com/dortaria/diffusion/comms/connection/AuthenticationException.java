/*
 * Signals a connection attempt that was not authenticated, as a fatal connection failure carrying
 * only a message.
 */
package com.dortaria.diffusion.comms.connection;

import net.jcip.annotations.Immutable;

/**
 * Not authenticated
 *
 */
@Immutable
public final class AuthenticationException extends FatalConnectionException {

    /**
     * Fixed serialisation identifier, since exceptions are Serializable through Throwable.
     */
    private static final long serialVersionUID = -4454417007070286748L;

    /**
     * Construction
     *
     * @param message cause
     */
    public AuthenticationException(String message) {
        super(message);
    }
}
