/*
 * Checked IOException subtype for connection-setup failures. The message-only constructor passes a
 * null cause, and FatalConnectionException extends this class.
 */
package com.dortaria.diffusion.comms.connection;

import java.io.IOException;

import net.jcip.annotations.Immutable;

/**
 * Exception while setting up a connection.
 */
@Immutable
public class ConnectionException extends IOException {

    private static final long serialVersionUID = 6095393330211961931L;

    public ConnectionException(String message) {
        super(message, null);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

}
