package com.dortaria.diffusion.messagequeue;

import com.dortaria.diffusion.message.InternalMessage;

/**
 * Message queue interface.
 *
 */
public interface MessageQueue {
    /**
     * Remove the head element from the queue.
     *
     * @return The head element or {@code null} if the queue is empty.
     */
    InternalMessage poll();

    /**
     * Get, but do not remove, the head element of the queue.
     *
     * @return The head element or {@code null} if the queue is empty.
     */
    InternalMessage peek();

    /**
     * Append the specified element to the tail of this queue.
     *
     * @param message The element to add.
     */
    void put(InternalMessage message);

    /**
     * Re-append the specified element to the head of this queue.
     *
     * @param message
     *            The element to requeue.
     */
    void requeue(InternalMessage message);

    /**
     * @return The size of the queue.
     */
    int size();

    /**
     * Clears {@code this} queue.
     */
    void clear();
}
