package com.dortaria.diffusion.multiplexer.impl;

import com.dortaria.diffusion.exceptions.InterruptedError;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.multiplexer.CancellableMultiplexerEvent;
import com.dortaria.diffusion.multiplexer.Multiplexer;
import com.dortaria.diffusion.multiplexer.MultiplexerCallerPriority;
import com.dortaria.diffusion.multiplexer.MultiplexerClientState;
import com.dortaria.diffusion.multiplexer.MultiplexerEvent;
import com.dortaria.diffusion.multiplexer.MultiplexerState;
import com.dortaria.diffusion.util.concurrent.threads.FastThreadLocalThread;
import com.dortaria.diffusion.util.concurrent.threads.UncaughtExceptionLogger;
import org.picocontainer.Startable;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import net.jcip.annotations.NotThreadSafe;

import org.slf4j.Logger;

/**
 * A {@link Multiplexer} that multiplexes input on to a set of
 * multiplexer clients.
 * <p>
 * Implementations should subclass this to provide the processing the multiplexer runs.
 *
 */
@NotThreadSafe
public abstract class AbstractMultiplexer<T extends MultiplexerStateImpl> extends CacheLinePadding
    implements Multiplexer, Startable {

    private static final Logger LOG = I18nLogger.getLogger(AbstractMultiplexer.class);
    /**
     * Field updater gives CAS on the volatile runState without an AtomicReference object per
     * multiplexer.
     */
    private static final AtomicReferenceFieldUpdater<AbstractMultiplexer, RunState> STATE_UPDATER =
        AtomicReferenceFieldUpdater.newUpdater(AbstractMultiplexer.class, RunState.class, "runState");

    private final T multiplexerState;
    private final ScheduledExecutorService scheduler;
    private final MultiplexerRecorder multiplexerRecorder;
    /**
     * Volatile so isStopped() and isInitialising() called from producer threads see state changes
     * made by stop() and start().
     */
    private volatile RunState runState = RunState.INITIAL;
    private final Thread thread;

    private static enum RunState {
        INITIAL,
        RUNNING,
        STOPPED
    }

    /**
     * Run the multiplexer processor.
     */
    private final class MultiplexerRunnable implements Runnable {

        @Override
        public void run() {
            LOG.debug("MULTIPLEXER_STARTED", AbstractMultiplexer.this);
            try {
                // Returns or throws when the state becomes STOPPED or the thread is interrupted.
                runProcessing(multiplexerRecorder);
            } catch (InterruptedError ex) {
                LOG.debug("Stopping due to interrrupt.", ex);
            } finally {
                // STOPPED is set before draining so enqueueEvent cancels new events instead of
                // queueing them.
                setRunState(RunState.STOPPED);
                drainAndCancel();
            }
        }
    }

    /**
     * Constructor.
     *
     * @param multiplexerState the multiplexer's state.
     * @param scheduler used for dispatching tasks outside the multiplexer thread.
     * @param multiplexerRecorder the multiplexer recorder.
     */
    protected AbstractMultiplexer(T multiplexerState,
                                  ScheduledExecutorService scheduler,
                                  MultiplexerRecorder multiplexerRecorder) {
        this.multiplexerState = multiplexerState;
        this.scheduler = scheduler;
        this.multiplexerRecorder = multiplexerRecorder;
        this.thread = new FastThreadLocalThread(new MultiplexerRunnable(), multiplexerState.getMultiplexerName());
        this.thread.setUncaughtExceptionHandler(new UncaughtExceptionLogger());
    }

    /**
     * Override this to perform multiplexer processing.
     *
     * @param recorder the recorder, implementations must update it for each event processed.
     */
    protected abstract void runProcessing(MultiplexerRecorder recorder);

    /**
     * Cancel all pending {@link MultiplexerEvent}s when the multiplexer is stopped.
     */
    protected abstract void drainAndCancel();

    @Override
    public final void start() {
        // Only the first start moves INITIAL to RUNNING; later calls, or a start after stop, are
        // ignored.
        if (!casRunState(RunState.INITIAL, RunState.RUNNING)) {
            return;
        }
        thread.start();
    }

    @Override
    public final void stop() {
        // getAndSet makes stop idempotent; only the call that sees RUNNING waits for the thread.
        RunState previousState = setRunState(RunState.STOPPED);
        // Interrupt wakes the thread if it is blocked in a timed poll on the event queue.
        thread.interrupt();
        if (previousState == RunState.RUNNING) {
            try {
                // Don't permit the stopping thread to return until we know the multiplexer thread has also stopped.
                thread.join();
            } catch (InterruptedException e) {
                throw new InterruptedError(e);
            }
        }
        // Destroyed only after the thread has ended, so processing never touches destroyed state.
        multiplexerState.destroy();
    }

    @Override
    public final void dispatchInNonMultiplexerThread(final Runnable runnable) {

        // Work dispatched this way runs at HIGH priority; the finally block restores STANDARD even
        // if the runnable throws.
        final Runnable highPriorityWrapper = () -> {
            try {
                MultiplexerCallerPriority.set(MultiplexerCallerPriority.Priority.HIGH);
                runnable.run();

            } finally {
                MultiplexerCallerPriority.set(MultiplexerCallerPriority.Priority.STANDARD);
            }
        };

        // Off the multiplexer thread it runs inline; on it, it is handed to the scheduler so the
        // multiplexer thread never runs it.
        if (!isMultiplexerThread()) {
            highPriorityWrapper.run();
        } else {
            try {
                scheduler.execute(highPriorityWrapper);

            } catch (RejectedExecutionException ex) {
                // the executor has shut down
                LOG.error("MULTIPLEXER_EVENT_SCHEDULE_FAILURE", ex);
            }
        }
    }

    /**
     * Get the multiplexer's state.
     *
     * @return a {@link MultiplexerState}.
     */
    protected final T getMultiplexerState() {
        return multiplexerState;
    }

    /**
     * Get the thread scheduler.
     *
     * @return a thread scheduler.
     */
    protected final ScheduledExecutorService getScheduler() {
        return scheduler;
    }

    /**
     * Process an event.
     *
     * @param event the event to process.
     */
    protected void processEvent(MultiplexerEvent<MultiplexerState> event) {
        try {
            event.handleEvent(multiplexerState);
        } catch (InterruptedError ex) {
            throw ex;
        } catch (Exception ex) {
            LOG.error("MULTIPLEXER_EVENT_PROCESSOR_ERROR", ex);
        }
    }

    /**
     * Cancel an event.
     *
     * @param event the event to cancel.
     */
    public static final void cancelEvent(MultiplexerEvent<?> event) {
        if (event instanceof CancellableMultiplexerEvent) {
            CancellableMultiplexerEvent<?> cancellable = (CancellableMultiplexerEvent<?>) event;
            // Cancel failures are logged so one failing event does not stop the remaining events
            // being cancelled.
            try {
                cancellable.cancel();
            } catch (RuntimeException ex) {
                LOG.error("MULTIPLEXER_EVENT_PROCESSOR_ERROR", ex);
            }
        }
    }

    /**
     * Process the next in the processing queue.
     *
     * @param multiplexerRecorder the recorder for processing.
     * @return the wait time until the next delayed client is due, or zero if
     *      processing should continue immediately
     */
    protected final long processClient(MultiplexerRecorder multiplexerRecorder) {
        T state = multiplexerState;
        MultiplexerClientState nextClient = state.pollClientForProcessing();
        long time = multiplexerRecorder.getLastTime();
        // requiresProcessing clears the mark, so a client queued several times is processed only
        // once per mark.
        if (nextClient != null && nextClient.requiresProcessing()) {
            try {
                nextClient.process(state, time);
                multiplexerRecorder.clientsProcessed(1);
            } catch (RuntimeException ex) {
                // A failing client is logged and skipped; it is not requeued here.
                LOG.warn("MULTIPLEXER_ERROR_PROCESSING_CLIENT", nextClient, ex);
            }
        }
        // Move any delayed clients that need processing to the queue
        return state.queueDelayedClientsForProcessing(time);
    }

    /**
     * Is the multiplexer stopped?
     *
     * @return
     *      {@literal true}
     *      if the multiplexer is stopped,
     *      {@literal false} otherwise.
     */
    public final boolean isStopped() {
        return runState == RunState.STOPPED;
    }

    /**
     * Is the multiplexer being initialised?
     *
     * @return {@code true} if the multiplexer is being initialised.
     */
    protected final boolean isInitialising() {
        return runState == RunState.INITIAL;
    }

    /**
     * Is the current thread the multiplexer thread?
     *
     * @return
     *      {@literal true}
     *      if the multiplexer thread is the current thread,
     *      {@literal false} otherwise.
     */
    protected final boolean isMultiplexerThread() {
        return thread == Thread.currentThread();
    }

    /**
     * Get multiplexer thread.
     *
     * @return the multiplexer thread.
     */
    protected final Thread getThread() {
        return thread;
    }

    /**
     * Get the {@link MultiplexerRecorder}.
     *
     * @return the {@link MultiplexerRecorder}.
     */
    protected final MultiplexerRecorder getMultiplexerRecorder() {
        return multiplexerRecorder;
    }

    /**
     * Atomically set the internal running state.
     *
     * @param expected the state to set from
     * @param next the state to set to
     * @return {@code true} if the change was successful, otherwise {@code false} if the underlying state was
     *         different to the expected state
     */
    private boolean casRunState(RunState expected, RunState next) {
        return STATE_UPDATER.compareAndSet(this, expected, next);
    }

    /**
     * Atomically set the internal running state, returning the previous state.
     *
     * @param next the state to set to
     * @return the previous state
     */
    private RunState setRunState(RunState next) {
        return STATE_UPDATER.getAndSet(this, next);
    }

    @Override
    public final String toString() {
        return multiplexerState.getMultiplexerName();
    }

}
