/*
 * Builds and owns a single BlockingMultiplexer for its start/stop lifecycle, and hands that same
 * instance to every caller of nextMultiplexer. start creates it with a fresh client multiplexer
 * state, the background thread pool and a recorder reporting through LoggingMultiplexerReporter,
 * then starts its thread; stop halts it and drops the reference. start, stop and nextMultiplexer
 * all synchronize on this, so the field is read and written under one lock.
 */
package com.dortaria.diffusion.multiplexer.blocking;

import com.dortaria.diffusion.multiplexer.Multiplexer;
import com.dortaria.diffusion.multiplexer.MultiplexerSource;
import com.dortaria.diffusion.multiplexer.impl.LoggingMultiplexerReporter;
import com.dortaria.diffusion.multiplexer.impl.MultiplexerRecorder;
import com.dortaria.diffusion.multiplexer.impl.MultiplexerStateImpl;
import com.dortaria.diffusion.util.concurrent.threads.CommonThreadPools;
import org.picocontainer.Startable;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

/**
 * Creates a {@link BlockingMultiplexer}.
 *
 */
@ThreadSafe
public final class BlockingMultiplexerSource implements MultiplexerSource<Multiplexer>, Startable {

    /**
     * Event queue capacity, read once from a system property when the class loads (default 1024).
     * When this queue is full, enqueueEvent processes the event synchronously on the multiplexer
     * thread or otherwise blocks.
     */
    private static final int QUEUE_SIZE = Integer.getInteger("diffusion.blockingmultiplexer.queuesize", 1024);
    private static final int REPORTING_THRESHOLD = Integer.getInteger(
        "diffusion.blockingmultiplexer.reportthreshold", 1000);

    private final CommonThreadPools threadPools;

    @GuardedBy("this")
    private BlockingMultiplexer multiplexer;

    /**
     * Constructor.
     *
     * @param threadPools the main thread pool.
     */
    public BlockingMultiplexerSource(CommonThreadPools threadPools) {
        this.threadPools = threadPools;
    }

    @Override
    public synchronized void start() {
        multiplexer = new BlockingMultiplexer(
            MultiplexerStateImpl.createClientMultiplexerState(),
            QUEUE_SIZE,
            threadPools.getBackgroundThreadPool(),
            new MultiplexerRecorder(LoggingMultiplexerReporter.INSTANCE, REPORTING_THRESHOLD));
        multiplexer.start();
    }

    @Override
    public synchronized void stop() {
        if (multiplexer != null) {
            multiplexer.stop();
            multiplexer = null;
        }
    }

    @Override
    public synchronized Multiplexer nextMultiplexer() {
        // Calling this before start or after stop throws rather than returning null.
        if (multiplexer == null) {
            throw new IllegalStateException("Not started");
        }
        return multiplexer;
    }

}
