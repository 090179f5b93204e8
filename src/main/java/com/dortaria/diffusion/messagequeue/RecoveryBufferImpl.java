package com.dortaria.diffusion.messagequeue;

import com.dortaria.diffusion.message.InternalMessage;
import com.dortaria.diffusion.utils.math.DiffusionMath;
import com.dortaria.diffusion.utils.unsafe.UnsafeAccess;

import java.util.Arrays;

import java8.util.function.Consumer;

import net.jcip.annotations.NotThreadSafe;

/**
 * A buffer for recent messages sent on a selector set.
 *
 */
@NotThreadSafe
public final class RecoveryBufferImpl implements RecoveryBuffer {

    /**
     * Rounding factor used for time rounding. This controls the accuracy of the
     * flushing.
     */
    private static final int TIMESTAMP_ROUNDING = Integer.getInteger(
        "diffusion.recoveryqueue.timestamp_rounding", 10);

    /**
     * Offset of the size field.
     */
    private static final long SIZE_OFFSET;

    static {
        try {
            SIZE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(
                RecoveryBufferImpl.class.getDeclaredField("size"));
        }
        catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Recovery queue buffer.
     */
    private final InternalMessage[] messages;

    /**
     * Timestamps for flushing.
     */
    private final long[] times;

    /**
     * End offset for flushing.
     */
    private final int[] indexes;

    /**
     * The size of the recovery queue.
     */
    private int size;

    /**
     * Tail of the flush timestamp array.
     */
    private int timesTail;

    /**
     * Head of the flush timestamp array.
     */
    private int timesHead;

    /**
     * Tail of the messages array.
     */
    private int tail;

    /**
     * A flush is expected to occur.
     */
    private boolean expectingFlush = false;

    /**
     * Constructor.
     *
     * @param messagesBuffer messages
     * @param timesBuffer times
     */
    public RecoveryBufferImpl(int messagesBuffer, int timesBuffer) {
        // mask() works only for power-of-two lengths, so both capacities are rounded to a power of
        // two.
        messages = new InternalMessage[
            DiffusionMath.findNextPowerOfTwo(messagesBuffer)];

        final int length = DiffusionMath.findNextPowerOfTwo(timesBuffer);
        times = new long[length];
        indexes = new int[length];
        // -1 marks an unused time slot. A used slot holds the message index that was the tail when
        // its time was marked.
        Arrays.fill(indexes, -1);
    }

    @Override
    public void put(InternalMessage message) {
        messages[tail] = message;
        tail = messagesMask(tail + 1);

        // Once full, the new message overwrote the oldest one and size stays at capacity. Slots
        // whose end index equals the new tail cover only overwritten messages, so they are
        // dropped.
        if (size >= messages.length) {
            // This time slot refers to messages that are no longer stored
            // in the queue.
            while (indexes[timesHead] == tail) {
                indexes[timesHead] = -1;
                timesHead = indexMask(timesHead + 1);
            }
        }
        else {
            soSize(size + 1);
        }
    }

    @Override
    public boolean recover(int gap, Consumer<InternalMessage> result) {
        if (gap >= 0 && gap <= size) {
            // Replays the last gap messages, newest first. The index wraps through the mask. For
            // example, with length 8, tail 0 and i 1, -1 & 7 gives 7. A gap of zero returns true
            // without replaying anything. A negative gap, or one larger than size, returns false.
            for (int i = 1; i <= gap; ++i) {
                result.accept(messages[messagesMask(tail - i)]);
            }
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        Arrays.fill(messages, null);
        soSize(0);
        Arrays.fill(indexes, -1);
        timesTail = timesHead = 0;
    }

    @Override
    public boolean markTime(long time) {
        // An empty buffer never asks for a flush.
        if (size <= 0) {
            return false; // nothing to flush.
        }

        final int oldTimesTail = timesTail;
        final int oldTimesHead = timesHead;
        final int oldIndex = indexes[oldTimesHead];

        // Time is shifted right by TIMESTAMP_ROUNDING, which is 10 by default. For example, 5000
        // and 5119 both become 4, and 5120 becomes 5, so marks in the same bucket can share a
        // slot.
        time = roundTimestamp(time);

        if (oldIndex >= 0) {
            final int lastUsedTimesIndex = indexMask(oldTimesTail - 1);
            if (indexes[lastUsedTimesIndex] == tail) {
                // The buffer has not advanced since the last call. There is
                // no need to use an extra slot. The message will be flushed at
                // the next flush, after the predecessors in the buffer have
                // expired.
                return ensureFlushScheduled();
            }

            if (times[lastUsedTimesIndex] == time) {
                // The last flush time is the same as the current flush time,
                // so a slot will be saved by reusing the previous slot. This
                // will last until the flush time increases, or the time slots
                // wrap around. When the buffer fills up and starts to overflow
                // messages the head time is advanced to always match the oldest
                // message.
                indexes[lastUsedTimesIndex] = tail;
                return ensureFlushScheduled();
            }
        }

        timesTail = indexMask(oldTimesTail + 1);
        times[oldTimesTail] = time;
        indexes[oldTimesTail] = tail;
        // The slot ring was full and the new mark overwrote the head slot. Its messages are
        // removed now, and the head moves to the next slot.
        if (oldTimesHead == oldTimesTail && oldIndex >= 0) {
            // The slot being used is being reused - flush the buffer.
            removeElements(oldIndex);
            timesHead = timesTail;
        }

        return ensureFlushScheduled();
    }

    /**
     * Ensures that when flushing something will flush time slots.
     *
     * @return {@code true} if a flush needs scheduling, {@code false}
     * otherwise.
     */
    private boolean ensureFlushScheduled() {
        // If there is no flush scheduled then a new flush saying that a flush
        // just occurred has to be scheduled. The flush may occur immediately,
        // but will update the flush time as it overwrites the use of the
        // buffer.
        // If there is a flush expected then any following flush requests
        // have to be discarded to prevent overwriting the slots.
        // A single check is used to check for the condition, then the flush
        // is toggled to ensure the right semantics.
        final boolean flushScheduled = expectingFlush;
        // Returns true only on the first call after a flush cleared expectingFlush. For example,
        // two marks before a flush return true and then false.
        expectingFlush = true;
        return !flushScheduled;
    }

    @Override
    public boolean flush(long timeLimit) {
        if (indexes[timesHead] < 0) {
            // No pending flushes.
            expectingFlush = false;
            return false;
        }

        int removeEnd = timesTail;
        timeLimit = roundTimestamp(timeLimit);
        for (;;) {
            // Walks back from the newest slot toward the head, looking for the newest slot whose
            // time has reached the limit.
            final int limitEntryIndex = indexMask(removeEnd - 1);
            if (times[limitEntryIndex] <= timeLimit) {
                // Removes every message before that slot's index. All slots from the old head up
                // to it are then cleared, handling the case where the ring wraps.
                removeElements(indexes[limitEntryIndex]);
                final int oldTimesHead = timesHead;

                if (oldTimesHead < removeEnd) {
                    Arrays.fill(indexes, oldTimesHead, removeEnd, -1);
                }
                else {
                    // The timestamps may have wrapped around.
                    Arrays.fill(indexes, oldTimesHead, indexes.length, -1);
                    Arrays.fill(indexes, 0, removeEnd, -1);
                }

                timesHead = removeEnd;

                // Asks for another flush only if a later slot is still pending.
                final boolean flushExpected = indexes[removeEnd] >= 0;
                expectingFlush = flushExpected;
                return flushExpected;
            }

            if (limitEntryIndex == timesHead) {
                // No time slot has expired yet.
                expectingFlush = true;
                return true;
            }
            removeEnd = limitEntryIndex;
        }
    }

    @Override
    public int size() {
        // Volatile read for readers on other threads. Writers use ordered stores in soSize.
        return UnsafeAccess.UNSAFE.getIntVolatile(this, SIZE_OFFSET);
    }

    /**
     * Lose some timestamp accuracy in order to coalesce flush times.
     *
     * @param time time to round
     * @return rounded time
     */
    private static long roundTimestamp(long time) {
        return time >> TIMESTAMP_ROUNDING;
    }

    /**
     * Remove messages from the queue and associated state.
     *
     * @param removeEnd
     *            the index of the new head of the queue.
     */
    private void removeElements(int removeEnd) {
        // Index of the oldest message. For example, with length 8, tail 2 and size 5, the oldest
        // message is at 5.
        final int currentIndex = messagesMask(tail - size);

        // Spilt the loop into two cases in case the underlying array wraps
        // around; this removes the need for masking the index.
        int newSize;
        // Removes messages from the oldest index up to, but not including, removeEnd. Equal
        // indexes are treated as removing everything.
        if (currentIndex < removeEnd) {
            Arrays.fill(messages, currentIndex, removeEnd, null);
            newSize = size - (removeEnd - currentIndex);
        }
        else if (currentIndex <= removeEnd) {
            Arrays.fill(messages, null);
            newSize = 0;
        }
        else {
            final int messagesLimit = messages.length;
            Arrays.fill(messages, currentIndex, messagesLimit, null);
            Arrays.fill(messages, 0, removeEnd, null);
            // Wrapped case. For example, with length 8, current 5 and removeEnd 1, indexes 5 to 7
            // and 0 are cleared, and a size of 5 becomes 5 - (3 + 1) = 1.
            newSize = size
                - ((messagesLimit - currentIndex) + removeEnd);
        }
        soSize(newSize);
    }

    /**
     * Apply the mask to the given index.
     *
     * @param index
     *            index to mask.
     * @return The masked index.
     */
    private int messagesMask(int index) {
        return mask(index, messages.length);
    }

    /**
     * Apply the mask to the given index.
     *
     * @param index
     *            index to mask.
     * @return The masked index.
     */
    private int indexMask(int index) {
        return mask(index, times.length);
    }

    /**
     * Use a barrier to persist the size field.
     */
    private void soSize(int length) {
        UnsafeAccess.UNSAFE.putOrderedInt(this, SIZE_OFFSET, length);
    }

    /**
     * Mask an index to the length of an array.
     *
     * @param index
     *            index to mask.
     * @param length
     *            length of the array.
     * @return The masked index.
     */
    private static int mask(int index, int length) {
        return index & (length - 1);
    }
}
