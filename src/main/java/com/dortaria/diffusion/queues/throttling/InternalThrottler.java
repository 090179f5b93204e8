package com.dortaria.diffusion.queues.throttling;

import com.dortaria.diffusion.api.publisher.ClientThrottler;
import com.dortaria.diffusion.client.features.control.clients.MessageQueuePolicy;
import com.dortaria.diffusion.message.InternalMessage;
import com.dortaria.diffusion.message.MessageChannelListener;

/**
 * Internal interface for throttling.
 *
 */
public interface InternalThrottler extends ClientThrottler {

    /**
     * Accesses the throttler type.
     *
     * @return the type of the throttler
     */
    MessageQueuePolicy.ThrottlerType getThrottlerType();

    /**
     * Get whether the client associated with the throttler is currently throttled.
     *
     * @return {@code true} if the client is throttled; {@code false} otherwise.
     */
    boolean isThrottled();

    /**
     * Called before a message is sent to a client to determine whether it is
     * OK for that message to be sent to the client.
     *
     * @param message the next message that is ready to be sent to a client.
     *  <b>Note:</b> this message may not get sent for a number of reasons,
     *  and if not must not be retained.
     * @return if the message may be sent to the client
     */
    boolean wantsNextMessage(InternalMessage message);

    /**
     * This method is called when a write to a client completes.
     *
     * @param sendResult status of the completed write operation.
     * @param byteLength number of bytes written as part of the operation
     */
    void writeComplete(MessageChannelListener.SendResult sendResult, int byteLength);

    /**
     * A throttler with a null implementation.
     */
    InternalThrottler UNTHROTTLED = new NullThrottler();

}
