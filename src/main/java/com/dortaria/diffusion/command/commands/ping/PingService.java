/*
 * Answers each ping at once with the shared PingResponse constant, ignoring both the session and
 * the request content.
 */
package com.dortaria.diffusion.command.commands.ping;

import com.dortaria.diffusion.command.receiver.CommandService;

import net.jcip.annotations.Immutable;

/**
 * Server side handling of ping request. Responds immediately.
 */
@Immutable
public final class PingService<S> implements CommandService<PingRequest, PingResponse, S> {

    @Override
    public void onRequest(S session, PingRequest request, ServiceCallback<PingResponse> callback) {
        // The callback is called within onRequest itself, so the reply is never deferred.
        callback.respond(PingResponse.PING_RESPONSE);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
