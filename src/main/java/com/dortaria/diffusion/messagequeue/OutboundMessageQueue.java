package com.dortaria.diffusion.messagequeue;

import com.dortaria.diffusion.message.InternalMessage;
import com.dortaria.diffusion.queues.throttling.InternalThrottler;

/**
 * An interface for an outbound queue for messages to a given peer.
 *
 */
public interface OutboundMessageQueue extends OutboundMessageQueueNumbers {

    /**
     * Result of queuing a message to the queue.
     */
    enum QueueResult { ACCEPTED, QUEUE_FULL }

    /**
     * Set the message sequence number.
     *
     * @param sequence New sequence number.
     */
    void setSequence(int sequence);

    /**
     * Increase the message sequence number.
     *
     * @param addition Amount to increase by.
     */
    void addToSequence(int addition);

    /**
     * @return message throttler.
     */
    InternalThrottler getThrottler();

    /**
     * Reconfigure the queue with the given {@link OutboundQueueConfiguration}.
     *
     * @param newConfiguration New queue configuration.
     */
    void reconfigure(OutboundQueueConfiguration newConfiguration);

    /**
     * @return configuration for the queue.
     */
    OutboundQueueConfiguration getConfiguration();

    /**
     * @param message The message to be queued for.
     * @return {@code true} if there is capacity, {@code false} otherwise
     */
    boolean hasCapacityFor(InternalMessage message);

    /**
     * Check for available messages.
     *
     * @return {@code true} if there are available messages to take, {@code
     * false} otherwise
     */
    boolean hasAvailableMessages();

    /**
     * Clear the message queue.
     */
    void clear();

    /**
     * Take the available message.
     *
     * @return message or {@code null} if no message is available
     */
    InternalMessage poll();

    /**
     * Peek for the next message without removing it.
     *
     * @return message or {@code null} if no message is available
     */
    InternalMessage peek();

    /**
     * @param message To be queued.
     * @return {@link QueueResult queuing result}
     */
    QueueResult queue(InternalMessage message);

    /**
     * Returns the given message back to the queue.
     *
     * @param message To be requeued.
     */
    void requeue(InternalMessage message);

    /**
     * @return summary of the queue state.
     */
    String createSummary();

    /**
     * @return Total number of bytes queued.
     */
    long bytesQueued();

    /**
     * @return non-topic bytes queued.
     */
    long nonTopicBytesQueued();
}
