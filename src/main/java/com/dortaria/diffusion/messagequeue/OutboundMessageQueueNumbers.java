package com.dortaria.diffusion.messagequeue;

/**
 * The counts of an outbound message queue.
 */
public interface OutboundMessageQueueNumbers {

    /**
     * @return the number of queued messages
     */
    int size();

    /**
     * @return the largest number of messages the queue has held
     */
    int getLargestSize();

    /**
     * @return the most messages the queue may hold
     */
    int getMaximumSize();

    /**
     * @return the sequence number of the last message taken from the queue
     */
    int getSequence();
}
