package com.dortaria.diffusion.comms.connection;

/**
 * A {@link ConnectionException} which occurs during a CascadeDriver connection
 * attempt (eg connect or reconnect). The presence of this exception will terminate
 * the CascadeDriver connection attempt.
 */
public class FatalConnectionException extends ConnectionException {

    private static final long serialVersionUID = 4781750508822069055L;

    /**
     * Carries only a message, with no cause. The cascade catches it before IOException, so it ends
     * the attempt on all servers.
     */
    public FatalConnectionException(String message) {
        super(message);
    }
}
