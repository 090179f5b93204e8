/*
 * Ends every reconnection: each attempt is aborted as soon as the strategy is asked, on the
 * calling thread, so the session closes.
 */
package com.dortaria.diffusion.command.client.v4.reconnect;

import com.dortaria.diffusion.client.session.reconnect.ReconnectionStrategy;

import net.jcip.annotations.Immutable;

/**
 * Never reconnects: each attempt is aborted at once.
 */
@Immutable
public final class ImmediateAbortReconnectionStrategy implements ReconnectionStrategy {

    @Override
    public void performReconnection(ReconnectionAttempt reconnectionAttempt) {
        reconnectionAttempt.abort();
    }
}
