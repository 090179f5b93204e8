package com.dortaria.diffusion.command.commands.ping;

/**
 * A ping request. It carries no data, so there is one instance.
 */
public final class PingRequest {

    /**
     * The instance.
     */
    public static final PingRequest PING_REQUEST = new PingRequest();

    private PingRequest() {
    }

    @Override
    public String toString() {
        return "PingRequest";
    }
}
