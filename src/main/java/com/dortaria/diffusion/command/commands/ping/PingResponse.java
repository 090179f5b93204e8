package com.dortaria.diffusion.command.commands.ping;

/**
 * A ping response. It carries no data, so there is one instance.
 */
public final class PingResponse {

    /**
     * The instance.
     */
    public static final PingResponse PING_RESPONSE = new PingResponse();

    private PingResponse() {
    }

    @Override
    public String toString() {
        return "PingResponse";
    }
}
