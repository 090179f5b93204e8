package com.dortaria.diffusion.util.concurrent.threads;

import java.util.concurrent.BlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * When an inbound queue is full, waits for room: the reading thread is held back until the
 * inbound threads catch up.
 */
public final class HandleInboundQueueFull implements ExecutionPoolImpl.QueueFullHandler {

    /**
     * The instance.
     */
    public static final HandleInboundQueueFull INSTANCE = new HandleInboundQueueFull();

    private static final Logger LOG = LoggerFactory.getLogger(HandleInboundQueueFull.class);

    private HandleInboundQueueFull() {
    }

    @Override
    public void queueFull(String poolName, BlockingQueue<Runnable> queue, Runnable task) {
        LOG.debug("{} queue full, waiting", poolName);
        try {
            queue.put(task);
        }
        catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while queuing to " + poolName, e);
        }
    }
}
