/*
 * Hands out direct buffers rounded up to a power of two from 1 KiB to 1 MiB, keeping released ones
 * in one lock-free queue per size, each capped at 32 by an atomic counter. Larger requests get an
 * exact-size buffer that is never kept.
 */
package com.dortaria.diffusion.utils.bytebuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import net.jcip.annotations.ThreadSafe;

/**
 * A {@link DirectByteBufferPool} that keeps released buffers by power-of-two capacity, up to a
 * bounded number for each capacity. Larger buffers are not kept.
 */
@ThreadSafe
public final class MultiplexerByteBufferPool implements DirectByteBufferPool {

    private static final int MIN_SHIFT = 10;
    private static final int MAX_SHIFT = 20;
    private static final int MAX_KEPT = 32;

    /**
     * Slot i holds buffers of capacity 1 << (i + MIN_SHIFT), so eleven slots from 1024 to 1048576
     * bytes.
     */
    @SuppressWarnings("unchecked")
    private final Queue<ByteBuffer>[] free = new Queue[MAX_SHIFT - MIN_SHIFT + 1];
    private final AtomicInteger[] kept = new AtomicInteger[free.length];

    /**
     * A new, empty pool.
     */
    public MultiplexerByteBufferPool() {
        for (int i = 0; i < free.length; i++) {
            free[i] = new ConcurrentLinkedQueue<>();
            kept[i] = new AtomicInteger();
        }
    }

    /**
     * Index of the smallest power of two at least capacity: 1500 stops at shift 11 (2048), giving
     * 1; 0 gives 0; anything above 1 MiB gives free.length.
     */
    private static int bucket(int capacity) {
        int shift = MIN_SHIFT;
        while (shift <= MAX_SHIFT && (1 << shift) < capacity) {
            shift++;
        }
        return shift - MIN_SHIFT;
    }

    @Override
    public ByteBuffer provide(int size) {
        final int index = bucket(size);
        ByteBuffer buffer = null;
        if (index < free.length) {
            buffer = free[index].poll();
            if (buffer != null) {
                kept[index].decrementAndGet();
            }
            else {
                buffer = ByteBuffer.allocateDirect(1 << (index + MIN_SHIFT));
            }
        }
        else {
            // Out-of-range sizes bypass the pool with a buffer of exactly the requested capacity.
            buffer = ByteBuffer.allocateDirect(size);
        }
        ((Buffer) buffer).clear();
        ((Buffer) buffer).limit(size);
        return buffer;
    }

    @Override
    public void release(ByteBuffer buffer) {
        if (buffer == null || !buffer.isDirect()) {
            return;
        }
        final int capacity = buffer.capacity();
        final int index = bucket(capacity);
        // Only an exact bucket capacity is kept; the increment reserves a place, and past MAX_KEPT
        // the next branch gives it back and the buffer is dropped.
        if (index < free.length && capacity == 1 << (index + MIN_SHIFT)
            && kept[index].incrementAndGet() <= MAX_KEPT) {
            free[index].offer(buffer);
        }
        else if (index < free.length && capacity == 1 << (index + MIN_SHIFT)) {
            kept[index].decrementAndGet();
        }
    }

    /**
     * Drops the buffers held.
     */
    public void destroy() {
        for (int i = 0; i < free.length; i++) {
            free[i].clear();
            kept[i].set(0);
        }
    }
}
