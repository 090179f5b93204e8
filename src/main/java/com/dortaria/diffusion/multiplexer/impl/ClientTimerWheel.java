package com.dortaria.diffusion.multiplexer.impl;

import com.dortaria.diffusion.collections.ExpandableArray;
import com.dortaria.diffusion.collections.UnsafeBitSetAccess;
import com.dortaria.diffusion.utils.math.DiffusionMath;

import java.util.BitSet;

import net.jcip.annotations.NotThreadSafe;

/**
 * A scheduler optimized for working with multiplexer clients.
 *
 */
@NotThreadSafe
public final class ClientTimerWheel extends CacheLinePadding {

    /**
     * Empty timer wheel to help with GC.
     */
    public static final ClientTimerWheel EMPTY = new ClientTimerWheel(0, 0);

    /**
     * Callback that is executed when items expire.
     *
     * @param <T> Type of item timed out
     */
    @FunctionalInterface
    public static interface ExpiryCallback<T> {

        /**
         * Method executed when an item has expired.
         *
         * @param time the time the item expired at
         * @param item the expired item
         */
        void onExpired(long time, T item);
    }

    private final BitSet[] slots;
    private final int mask;
    private final int granularity;

    /**
     * Position in timer wheel of time zero (only advances when slots > 0)
     */
    private int position;

    /**
     * The last time when expiry was checked
     */
    private long lastExpired;

    /**
     * The time of next client to be in the timer wheel.
     */
    private long cachedNextTime;

    /**
     * Creates a {@link ClientTimerWheel}.
     *
     * @param maximumCount the maximum number of items to be supported.
     * @param granularity the granularity as a power of two (4 means 16ns, 20 means ~1ms etc) of schedulable events
     */
    public ClientTimerWheel(int maximumCount, int granularity) {
        // Granularity is a shift count: one slot spans 2^granularity ns, e.g. 20 gives 1048576 ns.
        if (granularity < 0 || granularity > 64) {
            // 2^64 is more than the lifetime of the universe, come on now.
            throw new IllegalArgumentException("unsupported granularity: " + granularity);
        }
        this.granularity = granularity;
        this.position = 0;
        this.lastExpired = 0L;
        this.cachedNextTime = Long.MAX_VALUE;
        int size;
        if (maximumCount == 0) {
            size = 0;
        } else {
            // One more than maximumCount, rounded up to a power of two so mask can wrap indices;
            // e.g. 100 gives 128 slots and mask 127.
            size = DiffusionMath.findNextPowerOfTwo(maximumCount + 1);
        }
        this.slots = new BitSet[size];
        // With zero slots the mask is -1, but EMPTY leaves cachedNextTime at Long.MAX_VALUE, so
        // drainExpired returns before any slot is touched.
        this.mask = this.slots.length - 1;
        for (int i = 0; i < size; i++) {
            this.slots[i] = new BitSet();
        }
        if (this.slots.length != 0) {
            // -1 forces the first drainExpired call to inspect the wheel instead of returning
            // early.
            this.cachedNextTime = -1;
        }
    }

    /**
     * Add a timed event.
     *
     * @param clientId the identity of the event to be expired.
     * @param deltaTimeNanos time in future to expire at (nanos)
     */
    public void add(int clientId, long deltaTimeNanos) {
        int numberOfSlotsToNextPosition = timeToSlots(deltaTimeNanos);
        // A delay of slots.length or more would wrap onto the current position and expire too
        // early, so it is rejected.
        if (numberOfSlotsToNextPosition >= slots.length) {
            // since the maximum size is one less than the capacity the next position cannot be the current position
            throw new IllegalArgumentException("delay=" + deltaTimeNanos + " too large for " + this);
        }
        BitSet nextSet = slot(position + numberOfSlotsToNextPosition);
        nextSet.set(clientId);
        // Keeps the soonest pending delay so drainExpired can report it without a scan.
        cachedNextTime = Math.min(deltaTimeNanos, cachedNextTime);
    }

    /**
     * Drains any expired items, invoking the result
     *
     * @param <T> Type of item timed out
     * @param currentTimeNanos nominal current time (nanos)
     * @param idResolver turns the id of the item into an object
     * @param callback thing to call when expired
     * @return time when soonest client will expire
     */
    public <T> long drainExpired(long currentTimeNanos, ExpandableArray<T> idResolver,
            ExpiryCallback<? super T> callback) {
        if (cachedNextTime == Long.MAX_VALUE) {
            return Long.MAX_VALUE;
        }
        int startPosition = position;
        // Number of slots elapsed since the last expiry check
        int slotsPast = timeToSlots(currentTimeNanos - lastExpired);
        // When no slot has elapsed, only the current slot is drained, and only if it holds ids.
        if (slotsPast != 0 || !slots[startPosition].isEmpty()) {
            return drain(currentTimeNanos, idResolver, callback, startPosition, slotsPast);
        }
        return cachedNextTime;
    }

    private <T> long drain(long currentTimeNanos, ExpandableArray<T> idResolver, ExpiryCallback<? super T> callback,
            int startPosition, int slotsPast) {
        // Drained slots are capped at one full revolution, so a long gap visits each slot once
        // plus the end slot.
        int endPosition = startPosition + Math.max(0, Math.min(slots.length, slotsPast));
        position = mask & endPosition;
        lastExpired = currentTimeNanos;

        for (int j = startPosition; j <= endPosition; j++) {
            BitSet slot = slot(j);
            UnsafeBitSetAccess.forEach(slot, (clientId) -> {
                T expired = idResolver.getUnchecked(clientId);
                // An id without a resolved object is skipped silently.
                if (expired != null) {
                    callback.onExpired(currentTimeNanos, expired);
                }
            });
            // Clearing after each slot lets ids be re-added to later positions during callbacks
            // without being drained twice here.
            slot.clear();
        }

        // The cached value is a delta from this drain, e.g. the next ids three slots on at
        // granularity 20 give 3 << 20 ns.
        return cachedNextTime = nextTime(startPosition, endPosition);
    }

    private long nextTime(int startPosition, int expEnd) {
        int nextPos = expEnd + 1;
        while (nextPos < startPosition + slots.length) {
            BitSet nextSlot = slot(nextPos);
            if (!nextSlot.isEmpty()) {
                return slotsToTime(nextPos - expEnd);
            }
            nextPos++;
        }
        return Long.MAX_VALUE;
    }

    private BitSet slot(int index) {
        return slots[index & mask];
    }

    private int timeToSlots(long deltaTimeNanos) {
        // The arithmetic shift rounds down, so a delay shorter than one slot lands in the current
        // slot.
        return (int) (deltaTimeNanos >> granularity);
    }

    private long slotsToTime(int delta) {
        return ((long) delta) << granularity;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[slots=" + slots.length + " granularity=" + granularity + "]";
    }

}
