package com.dortaria.diffusion.api.internal.connection;

import com.dortaria.diffusion.comms.connection.OutboundHandshake;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Makes the handshake for a server.
 */
public interface OutboundHandshakeFactory {

    /**
     * @param serverDetails the server
     * @param maximumMessageSize the largest message accepted
     * @param scheduledExecutorService times out the handshake
     * @return the handshake
     */
    OutboundHandshake create(
        ServerDetails serverDetails, int maximumMessageSize, ScheduledExecutorService scheduledExecutorService);
}
