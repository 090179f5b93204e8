/*
 * Keeps a count of operations started but not yet finished in a single AtomicInteger, which
 * increment and decrement change atomically and get and toString read, so threads can share one
 * instance.
 */
package com.dortaria.diffusion.flowcontrol;

import java.util.concurrent.atomic.AtomicInteger;

import net.jcip.annotations.ThreadSafe;

/**
 * A {@link PendingOperations} counter.
 */
@ThreadSafe
public final class PendingOperationsImpl implements PendingOperations {
    /**
     * The count starts at zero and is not clamped, so more decrements than increments take it
     * below zero.
     */
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public void increment() {
        count.incrementAndGet();
    }

    @Override
    public void decrement() {
        count.decrementAndGet();
    }

    @Override
    public int get() {
        return count.get();
    }

    @Override
    public String toString() {
        return "pending=" + count.get();
    }
}
