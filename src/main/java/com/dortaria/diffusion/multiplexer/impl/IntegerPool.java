package com.dortaria.diffusion.multiplexer.impl;

import java.util.ArrayDeque;
import java.util.Deque;

import net.jcip.annotations.NotThreadSafe;

/**
 * Allocates {@link Integer} values up to some maximum, recycling as they become empty.
 *
 */
@NotThreadSafe
final class IntegerPool extends CacheLinePadding {

    private final Deque<Integer> recycled;
    private final int maximum;
    private int peak;

    /**
     * Creates a pool which allocates a limited number of values.
     *
     * @param maximum the maximum value to allocated.
     */
    IntegerPool(int maximum) {
        this.recycled = new ArrayDeque<>();
        this.peak = -1;
        this.maximum = maximum;
    }

    /**
     * Get the maximum value which could be allocated.
     *
     * @return the maximum.
     */
    public int getMaximum() {
        return maximum;
    }

    /**
     * Get the number of values allocated so far. Note that this may be more than are actually in use because of
     * recycling.
     *
     * @return the number allocated.
     */
    public int getPeak() {
        return peak;
    }

    /**
     * Allocate a value from the pool.
     *
     * @return an allocated value.
     */
    public int allocate() throws PoolExhaustedException {
        // Recycled values are reused first, most recently recycled first, before new values are
        // issued.
        Integer allocated = recycled.poll();
        if (allocated != null) {
            return allocated;
        }
        int nextSlot = peak;
        // Values run from 0 to maximum inclusive, so maximum + 1 values can be issued before this
        // exception.
        if (nextSlot >= maximum) {
            throw new PoolExhaustedException(maximum + " values allocated");
        }
        ++nextSlot;
        peak = nextSlot;
        return nextSlot;
    }

    /**
     * Makes the specified value available for allocation, recycling the value. It is important to ensure that no
     * object is using the slot, otherwise later allocations may end up accessing data belonging to another object.
     *
     * @param value the slot value which is now unused.
     */
    public void recycle(int value) {
        // No check for duplicates: recycling a value twice lets it be allocated to two owners.
        recycled.push(value);
    }

    /**
     * Used to indicate pool is exhausted.
     *
     */
    public static final class PoolExhaustedException extends com.dortaria.diffusion.exceptions.Error {

        private static final long serialVersionUID = 6146619916915400680L;

        private PoolExhaustedException(String message) {
            super(message);
        }
    }

}
