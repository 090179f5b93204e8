package com.dortaria.diffusion.conversation;

import java.util.concurrent.atomic.AtomicLong;

import net.jcip.annotations.ThreadSafe;

/**
 * A threadsafe generator of {@link ConversationId}s.
 *
 */
@ThreadSafe
public final class ConversationIdGenerator {
    private final AtomicLong next;

    /**
     * Construct.
     */
    public ConversationIdGenerator() {
        // Starts at 1 so that 0, the one-way id, is never generated.
        this(1);
    }

    /**
     * Package private constructor.
     *
     * @param first value that will be returned by the next call to
     *            {@link #create()}.
     */
    /* package */
    ConversationIdGenerator(long first) {
        next = new AtomicLong(first);
    }

    /**
     * Creates a new {@link ConversationId}.
     *
     * @return A new {@link ConversationId}.
     *
     * @throws ConversationIdsExhausted if there are no {@link ConversationId}s
     *             left.
     */
    public ConversationId create() {
        // Incrementing past Long.MAX_VALUE wraps to negative, and every call from then on fails:
        // the counter stays negative, so exhaustion is permanent.
        final long value = next.getAndIncrement();
        if (value < 0) {
            throw new ConversationIdsExhausted(this);
        }

        return new ConversationId(value);
    }

    @Override
    public String toString() {
        final long nextId = next.get();
        // A negative value means the counter has wrapped.
        if (nextId < 0) {
            return "ConversationIdGenerator (values exhausted)";
        } else {
            return "ConversationIdGenerator (next value: " + nextId + ")";
        }
    }

}
