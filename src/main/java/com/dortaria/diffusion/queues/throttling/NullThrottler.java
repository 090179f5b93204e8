/*
 * Throttler that never holds messages back. It reports UNTHROTTLED, is never throttled, accepts
 * every message and ignores write completions, so it keeps no state and one instance can be
 * shared.
 */
package com.dortaria.diffusion.queues.throttling;

import com.dortaria.diffusion.api.publisher.ClientThrottlerType;
import com.dortaria.diffusion.client.features.control.clients.MessageQueuePolicy;
import com.dortaria.diffusion.message.InternalMessage;
import com.dortaria.diffusion.message.MessageChannelListener;

import net.jcip.annotations.Immutable;

/**
 * A throttler that does nothing. It is thread-safe.
 *
 */
@Immutable
final class NullThrottler implements InternalThrottler {

    @Override
    public ClientThrottlerType getType() {
        // Throws instead of returning a ClientThrottlerType; getThrottlerType is the type query
        // this class answers.
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public MessageQueuePolicy.ThrottlerType getThrottlerType() {
        return MessageQueuePolicy.ThrottlerType.UNTHROTTLED;
    }

    @Override
    public int getLimit() {
        return -1;
    }

    @Override
    public boolean isThrottled() {
        return false;
    }

    @Override
    public boolean wantsNextMessage(InternalMessage message) {
        return true;
    }

    /**
     * Nothing to record, because no counts are kept.
     */
    @Override
    public void writeComplete(MessageChannelListener.SendResult sendResult, int byteLength) {
    }

}
