package com.dortaria.diffusion.client.features.control.clients;

/**
 * An interface that allows inspection of a client connection's message queue
 * policy.
 *
 */
public interface MessageQueuePolicy {
    /**
     * The type of throttling requested.
     */
    @Deprecated
    enum ThrottlerType {
        /**
         * Defines an unthrottled policy.
         */
        UNTHROTTLED,

        /**
         * Defines throttling based on a maximum number of messages sent per second.
         */
        MESSAGES_PER_SECOND,

        /**
         * defines throttling based on a maximum number of bytes sent per second.
         */
        BYTES_PER_SECOND,

        /**
         * defines throttling based on time interval between messages.
         */
        MESSAGE_INTERVAL,

        /**
         * defines throttling based on a buffer interval.
         */
        BUFFER_INTERVAL
    }

    /**
     * Returns the throttling policy for this message queue.
     *
     * @return the throttling policy
     */
    @Deprecated
    ThrottlerType getThrottlerType();

    /**
     * Returns the throttling limit for this message queue.
     *
     * @return the limit
     */
    @Deprecated
    int getThrottlingLimit();

    /**
     * @return {@code true} if the messages on this queue are conflated
     */
    boolean isConflated();
}
