/*
 * Runs one thread that owns a NIO Selector, and other threads send it work as SelectorTask objects
 * through a queue. Subclasses supply the loop in runProcessing, which can drain the queue with
 * processTasks and handle selected keys through the key processor. They also supply putRequest,
 * which handles a queue that refuses an offer. The state moves from INITIAL to RUNNING on start,
 * and from RUNNING through STOPPING to STOPPED when the loop ends; requests are dropped unless the
 * state is RUNNING. The registration methods wrap channel registration and interest changes in
 * tasks, and stop closes the selector to end the loop before joining the thread.
 */
package com.dortaria.diffusion.io.nio;

import com.dortaria.diffusion.exceptions.InterruptedError;
import com.dortaria.diffusion.io.selector.SelectorTask;
import com.dortaria.diffusion.io.selector.UnifiedSelectorParameters;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.util.concurrent.threads.ExecutionPool;
import com.dortaria.diffusion.util.concurrent.threads.FastThreadLocalThread;
import com.dortaria.diffusion.util.concurrent.threads.UncaughtExceptionLogger;
import com.dortaria.diffusion.utils.listener.COWListListenerSupport;
import com.dortaria.diffusion.utils.listener.ListenerSupport;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

import net.jcip.annotations.ThreadSafe;

import org.slf4j.Logger;

/**
 * Implementation of non-blocking read and accept mechanisms.
 *
 * @param <Q> the type of the requestQueue
 */
@ThreadSafe
public abstract class AbstractUnifiedSelector<Q extends Queue<SelectorTask>> implements UnifiedSelector {
    private static final Logger LOG = I18nLogger.getLogger(AbstractUnifiedSelector.class);

    /**
     * Only start moves the state out of INITIAL, and only the selector thread's exit moves it past
     * RUNNING.
     */
    private final AtomicReference<InternalState> state =
            new AtomicReference<>(InternalState.INITIAL);
    /**
     * The listeners run once on the selector thread, after the selector is closed and the state is
     * STOPPED.
     */
    private final ListenerSupport<Runnable> exitListeners = new COWListListenerSupport<>();
    private final UnifiedSelectorParameters parameters;
    private final Selector selector;
    private final SelectedKeyProcessor keyProcessor;
    private final Q requestQueue;

    private final Thread thread;

    /**
     * Construction.
     * @param threadName the name of the read thread.
     * @param requestQueue the queue of task to process.
     * @param parameters the selector parameters.
     */
    protected AbstractUnifiedSelector(
            String threadName,
            Q requestQueue,
            UnifiedSelectorParameters parameters) {
        this.parameters = parameters;
        try {
            selector = Selector.open();
        } catch (IOException e) {
            throw new IllegalStateException("Unable to open a new selector", e);
        }

        keyProcessor = SelectedKeyProcessorFactory.createKeyProcessor(
            selector, parameters.isKeySetOptimisationDisabled());
        this.requestQueue = requestQueue;

        // The thread is created here but only starts in start.
        thread = new FastThreadLocalThread(new SelectorRunnable(), threadName);
        thread.setUncaughtExceptionHandler(new UncaughtExceptionLogger());
    }

    @Override
    public final void start() {
        // The compare-and-set makes repeated calls, or calls after stopping, start nothing,
        // because a Java thread cannot be started twice.
        if (changeState(InternalState.INITIAL, InternalState.RUNNING)) {
            thread.start();
        }
    }

    @Override
    public final void stop(long shutdownTimeout) {
        LOG.info("IO_NIO_SELECTOR_STOPPING", this);
        try {
            // Closing the selector makes the selector thread's loop end with
            // ClosedSelectorException; the state itself is changed by that thread, not here.
            selector.close();
        } catch (IOException | NullPointerException e) {
            LOG.info("IO_NIO_SELECTOR_CLOSE_SELECTOR_FAILURE", this, e);
        }

        // A thread cannot join itself, so a call from the selector thread returns once the
        // selector is closed.
        if (thread == Thread.currentThread()) {
            return;
        }

        // Half the timeout goes to each of the two waits, so 20000 gives two waits of 10000 ms.
        long timeout = shutdownTimeout / 2;

        // The first join falls back to a default when half the supplied timeout is 0
        if (tryJoin(thread, timeout == 0 ? 10000 : timeout)) {
            return;
        }
        // A thread that is still alive after the first wait is interrupted and given a second
        // wait.
        thread.interrupt();
        if (tryJoin(thread, timeout == 0 ? 10000 : timeout)) {
            return;
        }

        LOG.error("IO_NIO_SELECTOR_SHUTDOWN_FAILURE", this);
    }

    /**
     * Returns true once the thread has ended; if the calling thread is interrupted, this rethrows
     * it as an unchecked InterruptedError.
     */
    private static boolean tryJoin(Thread thread, long timeout) {
        try {
            thread.join(timeout);
        } catch (InterruptedException e) {
            throw new InterruptedError(e);
        }
        return !thread.isAlive();
    }

    @Override
    public final boolean isRunning() {
        // STOPPING and STOPPED both report false, the same as INITIAL.
        return state.get().equals(InternalState.RUNNING);
    }

    @Override
    public final void request(SelectorTask task) {
        // Before start or after the loop ends, tasks are dropped, so any callback they would
        // invoke never runs.
        if (!isRunning()) {
            LOG.debug("{}: ignoring request({}), state is {}", this, task, state);
            return;
        }

        // On the selector thread the task runs at once instead of going through the queue.
        if (thread == Thread.currentThread()) {
            task.run(this.selector);
        } else {
            // offer is tried first, and the subclass decides how to store or wait only when the
            // queue refuses.
            if (!requestQueue.offer(task)) {

                try {
                    putRequest(requestQueue, task);
                } catch (InterruptedException e) {
                    throw new InterruptedError(e);
                }
            }
        }

        // Waking the selector ends a blocked select so the new task is seen promptly, unless the
        // parameters turn this off.
        if (parameters.useWakeup()) {
            this.selector.wakeup();
        }
    }

    void addExitListener(Runnable runnable) {
        exitListeners.add(runnable);
    }

    @Override
    public final void registerForAccept(
            final NIOConnector connector, final ServerSocketChannel channel) {
        // The connector is stopped when the selector thread exits; the listener is added even if
        // the request below is dropped.
        addExitListener(() -> connector.stop());
        request(selector -> {
            try {
                channel.register(selector, SelectionKey.OP_ACCEPT, connector);
            } catch (ClosedChannelException e) {
                throw new IllegalStateException("Unable to register server socket channel", e);
            }
        });
    }

    @Override
    public final void registerForInitialRead(
            final ExecutionPool readExecutor,
            final int priority,
            final SelectableChannel channel,
            final ReadChannelHandler client,
            final ByteBuffer byteBuffer) {

        // The attachment carries the inbound task, and registerForWrite later sets a write
        // callback on this same attachment.
        final InboundTask roleTask = new InboundTask(readExecutor, priority, client, byteBuffer);
        final KeyAttachment keyAttachment = new KeyAttachment(roleTask);

        request(selector -> {
            LOG.trace("registering {} with selector {}", client, this);
            try {
                channel.configureBlocking(false);
                // The interest set is 0, so no events are selected until registerForRead adds
                // OP_READ.
                channel.register(selector, 0, keyAttachment);
            } catch (IOException e) {
                LOG.debug("Unable to process registration ", e);
                // On failure the client is told of the error, and the read task is never
                // scheduled.
                client.closeTaskOnError(e);
                return;
            }

            // Hand the registered channel over to the read executor
            roleTask.schedule();
            LOG.trace("dispatched first task for {}", roleTask);
        });

    }


    @Override
    public final void registerForRead(final SelectableChannel channel) {
        request(selector -> {
            SelectionKey key = channel.keyFor(selector);
            // keyFor gives null for a channel not registered with this selector, and cancelled
            // keys are invalid; both cases do nothing.
            if (key != null && key.isValid()) {
                key.interestOps(key.interestOps() | SelectionKey.OP_READ);
            }
        });
    }

    @Override
    public final void registerForWrite(
            final SelectableChannel channel,
            final SelectorOpCallback callback) {
        request(selector -> {
            SelectionKey key = channel.keyFor(selector);
            if (key != null && key.isValid()) {
                key.interestOps(key.interestOps() | SelectionKey.OP_WRITE);
                // The cast expects a key registered through registerForInitialRead, because accept
                // keys carry the connector instead.
                KeyAttachment keyAttachment = (KeyAttachment) key.attachment();
                keyAttachment.setWriteCallback(callback);
            }
        });
    }

    @Override
    public final void cancel(final SelectableChannel channel) {
        request(selector -> {
            SelectionKey key = channel.keyFor(selector);
            // A null key means the channel was never registered here; cancelling takes effect at
            // the selector's next selection.
            if (key != null) {
                key.cancel();
            }
        });
    }

    /**
     * @return the number of keys currently registered with the selector.
     */
    public final int keyCount() {
        // When the selector is not running, or stop closes it at the same time, the count is 0.
        if (isRunning()) {
            try {
                return selector.keys().size();
            } catch (ClosedSelectorException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Process the tasks in the queue.
     *
     * @return true if at least one task has been processed.
     */
    protected final boolean processTasks(Selector selector) {
        // The first poll decides the return value; the loop then drains until poll gives null,
        // including tasks added while draining.
        SelectorTask task = requestQueue.poll();

        if (task == null) {
            return false;
        }

        do {
            processTask(selector, task);
            task = requestQueue.poll();
        }
        while (task != null);

        return true;
    }

    /**
     * Process a single task. This class will catch runtime exceptions and log them, but allow the thread to continue.
     */
    protected final void processTask(Selector selector, SelectorTask task) {
        try {
            // A runtime failure in one task is logged so the loop keeps going; Errors are not
            // caught here.
            task.run(selector);
        } catch (RuntimeException e) {
            LOG.error("IO_NIO_SELECTOR_TASK_FAILURE", this, e);
        }
    }

    /**
     * Change state.
     * @param old old state.
     * @param newValue new state.
     * @return true if state change successful.
     */
    private boolean changeState(InternalState old, InternalState newValue) {
        // The compare-and-set succeeds only from the expected state; a failed transition is logged
        // and changes nothing.
        if (state.compareAndSet(old, newValue)) {
            LOG.debug("{}: {} -> {}", this, old, newValue);
            return true;
        }

        LOG.debug(
            "{}: Failed to transition from {} to {}; currently {}",
            this,
            old,
            newValue,
            state);
        return false;
    }

    /**
     * An enumeration describing the state of the selector.
     */
    private enum InternalState {
        INITIAL,
        RUNNING,
        STOPPING,
        STOPPED;
    }

    @Override
    public String toString() {
        // Log messages that pass this show the thread name.
        return thread.getName();
    }

    /**
     * The threaded loop.
     */
    protected abstract void runProcessing(Q requestQueue, Selector selector, SelectedKeyProcessor keyProcessor,
        UnifiedSelectorParameters parameters) throws IOException;

    /**
     * Puts a request into the requestQueue that couldn't be offered
     */
    protected abstract void putRequest(Q requestQueue, SelectorTask task) throws InterruptedException;

    /**
     * The selector thread task.
     */
    private class SelectorRunnable implements Runnable {

        @Override
        public void run() {
            LOG.debug("Starting selector with parameters {}", parameters);
            try {
                // ClosedSelectorException is the normal way the loop ends after stop closes the
                // selector.
                runProcessing(requestQueue, selector, keyProcessor, parameters);
            } catch (ClosedSelectorException e) {
                LOG.trace("Selector closed");
            } catch (InterruptedError e) {
                LOG.debug("Stopping due to interrrupt", e);
            } catch (IOException e) {
                LOG.error("IO_NIO_SELECTOR_THREAD_FAILURE", AbstractUnifiedSelector.this, e);
            } finally {

                // The finally block runs on every exit, and the selector is closed again in case
                // the loop ended for another reason; closing an already closed selector has no
                // effect.
                changeState(InternalState.RUNNING, InternalState.STOPPING);

                try {
                    selector.close();
                } catch (IOException e1) {
                    LOG.debug("Failed to close selector", e1);
                }

                changeState(InternalState.STOPPING, InternalState.STOPPED);
                // Listeners run after STOPPED is set, so they see isRunning return false.
                exitListeners.apply(Runnable::run);
            }
        }
    }

}
