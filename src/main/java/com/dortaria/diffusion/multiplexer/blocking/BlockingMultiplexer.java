package com.dortaria.diffusion.multiplexer.blocking;

import com.dortaria.diffusion.exceptions.InterruptedError;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.multiplexer.MultiplexerEvent;
import com.dortaria.diffusion.multiplexer.MultiplexerState;
import com.dortaria.diffusion.multiplexer.impl.AbstractMultiplexer;
import com.dortaria.diffusion.multiplexer.impl.MultiplexerRecorder;
import com.dortaria.diffusion.multiplexer.impl.MultiplexerStateImpl;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

/**
 * A very simple multiplexer implementation that avoids the complications of the more complex versions.
 * <p>
 * For diagnostic purposes, it is approximately safe to read the size of the event queue from another thread.
 * By that we mean that it won't throw or crash.
 * <p>
 * It is only suitable for use with clients which do not require a recovery buffer.
 *
 */
final class BlockingMultiplexer extends AbstractMultiplexer<MultiplexerStateImpl> {

    private static final Logger LOG = I18nLogger.getLogger(BlockingMultiplexer.class);

    private final BlockingQueue<MultiplexerEvent<MultiplexerState>> eventQueue;

    /**
     * Constructor.
     *
     * @param state the client multiplexer's state.
     * @param queueSize the event queue size.
     * @param scheduler used for running background tasks.
     * @param multiplexerRecorder the multiplexer recorder.
     */
    BlockingMultiplexer(
        MultiplexerStateImpl state,
        int queueSize,
        ScheduledExecutorService scheduler,
        MultiplexerRecorder multiplexerRecorder) {

        super(state, scheduler, multiplexerRecorder);
        // Bounded by queueSize; enqueueEvent decides what happens when the queue is full.
        eventQueue = new ArrayBlockingQueue<>(queueSize);
    }

    @Override
    public void enqueueEvent(MultiplexerEvent<?> event) {
        // Events arriving after stop are cancelled rather than queued, because nothing would drain
        // them.
        if (isStopped()) {
            cancelEvent(event);
        } else if (!eventQueue.offer((MultiplexerEvent<MultiplexerState>) event)) {
            // The multiplexer thread must not block on its own full queue, since it is the only
            // consumer and would deadlock.
            if (isMultiplexerThread()) {
                // Queue full, but we are running in the multiplexer thread so we can process this event synchronously.
                @SuppressWarnings("unchecked") // Safe because we use a shared multiplexer state
                MultiplexerEvent<MultiplexerState> multiplexerEvent = (MultiplexerEvent<MultiplexerState>) event;
                processEvent(multiplexerEvent);
            } else if (isInitialising()) {
                LOG.error("MULTIPLEXER_OVERFLOW", this);
                throw new IllegalStateException("Multiplexer overflow");
            } else {
                // Other threads block until the multiplexer thread frees space, giving
                // back-pressure to producers.
                try {
                    eventQueue.put((MultiplexerEvent<MultiplexerState>) event);
                } catch (InterruptedException e) {
                    throw new InterruptedError(e);
                }
            }
        }
    }

    /**
     * Returns false when the queue is empty and true only when the multiplexer stopped mid-drain;
     * the count is recorded on both paths.
     */
    private boolean processEvents(MultiplexerRecorder multiplexerRecorder) {
        int eventCount = 0;
        while (!isStopped()) {
            MultiplexerEvent<MultiplexerState> event = eventQueue.poll();
            if (event == null) {
                multiplexerRecorder.eventsProcessed(eventCount);
                return false;
            }

            processEvent(event);
            ++eventCount;
        }
        multiplexerRecorder.eventsProcessed(eventCount);
        return true;
    }

    @Override
    protected void runProcessing(final MultiplexerRecorder multiplexerRecorder) {
        try {
            while (!isStopped()) {
                multiplexerRecorder.startCycle();
                multiplexerRecorder.updateTime();
                // Events are always drained before a client is processed, so queued events take
                // precedence over client work.
                while (!processEvents(multiplexerRecorder)) {
                    long wakeupTimeoutNanos = processClient(multiplexerRecorder);
                    // Zero means more client work is ready now, so the outer loop starts a fresh
                    // cycle and drains events again before continuing.
                    if (wakeupTimeoutNanos == 0) {
                        break;
                    }
                    // The cycle is closed before the timed wait so idle time is not reported as
                    // processing latency.
                    multiplexerRecorder.endCycle();
                    MultiplexerEvent<MultiplexerState> pollingEvent =
                        eventQueue.poll(wakeupTimeoutNanos, TimeUnit.NANOSECONDS);
                    multiplexerRecorder.startCycle();
                    multiplexerRecorder.updateTime();
                    if (pollingEvent != null) {
                        // The event that ended the wait is handled directly; the inner loop then
                        // drains the rest of the queue.
                        processEvent(pollingEvent);
                        multiplexerRecorder.addEvent(1);
                    }
                }
                multiplexerRecorder.endCycle();
            }
        } catch (InterruptedException e) {
            throw new InterruptedError(e);
        }
    }

    @Override
    protected void drainAndCancel() {
        // Runs after the state is STOPPED, so enqueueEvent cancels new events itself instead of
        // adding to the queue.
        MultiplexerEvent<MultiplexerState> event = eventQueue.poll();
        while (event != null) {
            cancelEvent(event);
            event = eventQueue.poll();
        }
    }

    /**
     * For diagnostics. This method is not thread safe.
     *
     * @return the size of the event queue.
     */
    int getEventQueueSize() {
        return eventQueue.size();
    }

}
