/*
 * Answers each server ping with the fixed PING_RESPONSE and then calls the session's onSystemPing.
 */
package com.dortaria.diffusion.client.internal.services.ping;

import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.command.commands.ping.PingRequest;
import com.dortaria.diffusion.command.commands.ping.PingResponse;
import com.dortaria.diffusion.command.receiver.CommandService;

import net.jcip.annotations.Immutable;

/**
 * The client service to receive ping messages from the server.
 *
 */
@Immutable
public final class MonitoredPingService implements CommandService<PingRequest, PingResponse, InternalSession> {

    @Override
    public void onRequest(
            InternalSession session,
            PingRequest request,
            CommandService.ServiceCallback<PingResponse> callback) {

        // The reply is sent first, so an exception thrown by onSystemPing cannot hold back or
        // prevent the ping response.
        callback.respond(PingResponse.PING_RESPONSE);
        session.onSystemPing();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

}
