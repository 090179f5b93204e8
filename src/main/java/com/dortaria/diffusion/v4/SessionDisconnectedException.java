package com.dortaria.diffusion.v4;

/**
 * Used by senders to signal that a message could not be sent because the connection is disconnected.
 */
public class SessionDisconnectedException extends com.dortaria.diffusion.exceptions.Error {
    private static final long serialVersionUID = 6040019220019454930L;

    /** Create. */
    public SessionDisconnectedException() {
        // Every instance carries this same fixed text, so no per-send detail is recorded.
        super("Peer is disconnected");
    }
}
