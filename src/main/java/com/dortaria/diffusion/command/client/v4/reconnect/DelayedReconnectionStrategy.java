package com.dortaria.diffusion.command.client.v4.reconnect;

import com.dortaria.diffusion.client.session.reconnect.ReconnectionStrategy;
import com.dortaria.diffusion.util.concurrent.threads.CommonThreadPools;

import java.util.concurrent.TimeUnit;

import net.jcip.annotations.Immutable;

/**
 * Starts each attempt after a delay: 5 seconds, or the milliseconds given by the system property
 * {@code diffusion.client.reconnect.delay} when the strategy is made.
 */
@Immutable
public final class DelayedReconnectionStrategy implements ReconnectionStrategy {

    private final CommonThreadPools threadPools;
    private final long delayMillis = Long.getLong("diffusion.client.reconnect.delay", 5000L);

    /**
     * @param threadPools supplies the scheduler
     */
    public DelayedReconnectionStrategy(CommonThreadPools threadPools) {
        this.threadPools = threadPools;
    }

    @Override
    public void performReconnection(ReconnectionAttempt reconnectionAttempt) {
        threadPools.getBackgroundThreadPool().schedule(
            reconnectionAttempt::start, delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public String toString() {
        return "DelayedReconnectionStrategy[" + delayMillis + "ms]";
    }
}
