/*
 * Owns the client's shared executors: an inbound execution pool built at construction, and a
 * single-thread background scheduler that is created only by start. getBackgroundThreadPool throws
 * IllegalStateException until start has run. stop shuts down both pools.
 */
package com.dortaria.diffusion.client.impl;

import com.dortaria.diffusion.util.concurrent.threads.CommonThreadPools;
import com.dortaria.diffusion.util.concurrent.threads.ExecutionPool;
import com.dortaria.diffusion.util.concurrent.threads.ExecutionPoolImpl;
import com.dortaria.diffusion.util.concurrent.threads.HandleInboundQueueFull;
import com.dortaria.diffusion.util.concurrent.threads.LoggingExecutorFactory;
import com.dortaria.diffusion.util.concurrent.threads.SafeScheduledExecutorService;
import com.dortaria.diffusion.util.concurrent.threads.ThreadFactoryImpl;
import org.picocontainer.Startable;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import net.jcip.annotations.ThreadSafe;

/**
 * Common thread pools for client API components.
 *
 */
@ThreadSafe
public final class ClientThreadPools
        implements CommonThreadPools, Startable {
    /**
     * These fields are volatile so that values written by start are visible to threads that call
     * the getter or stop without further locking.
     */
    private volatile ScheduledExecutorService backgroundThreadPool;
    private volatile SafeScheduledExecutorService scheduledExecutorService;
    private final ExecutionPoolImpl inboundThreadPool;

    /**
     * Create.
     */
    public ClientThreadPools() {
        // Sizes come from system properties. When a property is absent or not an integer, the
        // defaults are 3 inbound threads and a queue depth of 10000.
        this(
            Integer.getInteger("diffusion.client.inbound_threads", 3),
            Integer.getInteger("diffusion.client.inbound_thread_queue_depth",
                10000));
    }

    private ClientThreadPools(int inboundThreads, int inboundQueueDepth) {
        inboundThreadPool = new ExecutionPoolImpl(
                "ClientInboundPool",
                inboundThreads,
                inboundQueueDepth,
                HandleInboundQueueFull.INSTANCE);
    }

    @Override
    public void start() {
        backgroundThreadPool =
            new LoggingExecutorFactory().newScheduledExecutorService(
                "Client Background",
                1,
                new ThreadFactoryImpl("Client Background")
            );
        // The cast requires the factory to return a ScheduledThreadPoolExecutor. Callers receive
        // this wrapper, not the raw pool.
        scheduledExecutorService = new SafeScheduledExecutorService(
            (ScheduledThreadPoolExecutor) backgroundThreadPool
        );

        inboundThreadPool.start();
    }

    @Override
    public void stop() {
        backgroundThreadPool.shutdownNow();
        inboundThreadPool.stop();
    }

    @Override
    public ScheduledExecutorService getBackgroundThreadPool() {
        // The volatile is read once into a local so that the null check and the return see the
        // same value.
        final SafeScheduledExecutorService threadPool =
            scheduledExecutorService;
        if (threadPool == null) {
            throw new IllegalStateException("Not started");
        }
        return threadPool;
    }

    @Override
    public ExecutionPool getInboundThreadPool(String clientType) {
        // Per-client-type pools are not offered by this class; only the default inbound pool is
        // available.
        throw new UnsupportedOperationException();
    }

    @Override
    public ExecutionPool getDefaultInboundThreadPool() {
        return inboundThreadPool;
    }

}
