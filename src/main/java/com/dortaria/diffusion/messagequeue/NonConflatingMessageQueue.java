/*
 * A first-in first-out message queue backed by ArrayDeque. Put adds at the tail, and requeue puts
 * a message back at the head so that it is polled next. Poll, peek, size and clear come from
 * ArrayDeque.
 */
package com.dortaria.diffusion.messagequeue;

import com.dortaria.diffusion.message.InternalMessage;

import java.util.ArrayDeque;

import net.jcip.annotations.NotThreadSafe;

/**
 * A non conflating message queue.
 *
 */
@NotThreadSafe
public final class NonConflatingMessageQueue
    extends ArrayDeque<InternalMessage>
    implements MessageQueue {

    /**
     * Constructor.
     */
    public NonConflatingMessageQueue() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void put(InternalMessage message) {
        // ArrayDeque rejects null elements, so putting a null message throws NullPointerException.
        super.addLast(message);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void requeue(InternalMessage message) {
        super.addFirst(message);
    }
}
