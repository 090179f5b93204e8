package com.dortaria.diffusion.multiplexer.impl;

import com.dortaria.diffusion.collections.ExpandableArray;
import com.dortaria.diffusion.multiplexer.MultiplexerClientState;
import com.dortaria.diffusion.multiplexer.MultiplexerState;
import com.dortaria.diffusion.utils.bytebuffer.DirectByteBufferPool;
import com.dortaria.diffusion.utils.bytebuffer.MultiplexerByteBufferPool;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import net.jcip.annotations.NotThreadSafe;

/**
 * Concrete implementation of {@link MultiplexerState}
 */
@NotThreadSafe
public class MultiplexerStateImpl extends CacheLinePadding implements MultiplexerState {

    /**
     * Client identities may use the whole non-negative int range.
     */
    private static final int MAXIMUM_SUBSCRIBERS = Integer.MAX_VALUE;

    /**
     * The most we will fiddle with recovery buffer structure in an effort to reclaim memory
     * is the value of this property.
     */
    private static final int MAXIMUM_RECOVERY_TRIM_TIME_MS =
        Integer.getInteger("diffusion.recovery.trim_time", (int) TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES));

    private final MultiplexerByteBufferPool bufferPool = new MultiplexerByteBufferPool();

    private final Deque<MultiplexerClientState> processingQueue = new ArrayDeque<MultiplexerClientState>();

    /**
     * Used to track which client IDs are free.
     */
    private final IntegerPool clientIdPool = new IntegerPool(MAXIMUM_SUBSCRIBERS);
    /**
     * Indexed by client identity; a slot is null once its identity has been recycled.
     */
    private final ExpandableArray<MultiplexerClientState> clients =
            new ExpandableArray<MultiplexerClientState>();
    /**
     * Used to track how long sent messages are held in recovery buffers.
     */
    private final ClientTimerWheel recoveryBufferTimer;
    private final int maximumRecoveryTrimTimeMS;

    /**
     * Built once so drainExpired gets the same callback each time instead of a new lambda per
     * call.
     */
    private final ClientTimerWheel.ExpiryCallback<MultiplexerClientState>
        trimRecoveryBuffer = (time, state) -> state.trimRecoveryBuffer(MultiplexerStateImpl.this, time);

    /**
     * The name of this multiplexer.
     */
    private final String multiplexerName;

    public static MultiplexerStateImpl createClientMultiplexerState() {
        return new MultiplexerStateImpl("ClientMultiplexer");
    }

    protected MultiplexerStateImpl(String multiplexerName) {
        this(multiplexerName, MAXIMUM_RECOVERY_TRIM_TIME_MS);
    }

    /**
     * Constructor.
     *
     * @param multiplexerName
     *            the name of the multiplexer
     * @param maximumRecoveryTrimTimeMS
     *            the maximum period after which recovery buffers are trimmed, in milliseconds
     */
    MultiplexerStateImpl(String multiplexerName, int maximumRecoveryTrimTimeMS) {
        this.multiplexerName = multiplexerName;
        this.maximumRecoveryTrimTimeMS = maximumRecoveryTrimTimeMS;
        // The wheel resolution is 2^12 ms
        this.recoveryBufferTimer =
            new ClientTimerWheel(maximumRecoveryTrimTimeMS >> 12,
                                 12);
    }

    /**
     * Returns the name of this multiplexer.
     *
     * @return name.
     */
    public final String getMultiplexerName() {
        return multiplexerName;
    }

    /**
     * Returns the array of registered multiplexer clients associated with this state.
     *
     * @return the array of clients. Not null.
     */
    protected final ExpandableArray<MultiplexerClientState> clients() {
        return clients;
    }

    protected final MultiplexerClientState getClient(int clientId) {
        return clients().getUnchecked(clientId);
    }

    protected final int getPeakClientId() {
        return clientIdPool.getPeak();
    }

    @Override
    public int register(MultiplexerClientState client) {
        int clientId = this.clientIdPool.allocate();
        // Capacity follows the pool's peak rather than the new identity, so the array covers every
        // identity handed out so far.
        clients.ensureCapacity(clientIdPool.getPeak() + 1);
        clients.set(clientId, client);

        return clientId;
    }

    @Override
    public void unregister(int clientId) {
        clientIdPool.recycle(clientId);
        // The slot is cleared after recycling, so a stale identity resolves to null; a pending
        // timer entry for it then finds no client.
        clients.set(clientId, null);
    }

    final MultiplexerClientState pollClientForProcessing() {
        return processingQueue.poll();
    }

    @Override
    public void queueForProcessing(MultiplexerClientState clientState) {
        // markForProcessing stops a client already queued from being added twice.
        if (clientState.markForProcessing()) {
            processingQueue.add(clientState);
        }
    }

    protected long queueDelayedClientsForProcessing(long timeMS) {
        // Returns the wait before the next timer expiry in nanoseconds, or zero when clients are
        // already queued, so the caller does not block while work is pending.
        return Math.min(TimeUnit.MILLISECONDS.toNanos(recoveryBufferTimer.drainExpired(timeMS,
                                                                                       clients(),
                                                                                       trimRecoveryBuffer)),
            processingQueue.isEmpty() ? Long.MAX_VALUE : 0);
    }

    public final void destroy() {
        bufferPool.destroy();
    }

    @Override
    public final DirectByteBufferPool getDirectByteBufferPool() {
        return bufferPool;
    }

    @Override
    public void trimRecoveryBufferAfter(int period, MultiplexerClientState clientState) {
        int clientId = clientState.getIdentity();
        recoveryBufferTimer.add(clientId, period);
    }

    @Override
    public final int getMaximumRecoveryTrimTime() {
        return maximumRecoveryTrimTimeMS;
    }
}
