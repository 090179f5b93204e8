package com.dortaria.diffusion.io.nio;

import com.dortaria.diffusion.io.selector.SelectorTask;
import com.dortaria.diffusion.util.concurrent.threads.ExecutionPool;

import java.nio.ByteBuffer;
import java.nio.channels.SelectableChannel;
import java.nio.channels.ServerSocketChannel;

/**
 * Implementation of core selector operations.
 */
public interface SelectorOperations {

    /**
     * Requests that a task is performed in the selector thread.
     *
     *  @param task the task to perform
     */
    void request(SelectorTask task);

    /**
     * Registers for initial read, shutting down the channel if no data is received within the specified amount of time.
     *
     * @param pool the pool to use for running the read timeout
     * @param timeoutMillis the period after which the read times out
     * @param channel the channel to register
     * @param client the client to notify of the event
     * @param initialContent data that was read before the switch to non-blocking
     */
    void registerForInitialRead(ExecutionPool pool, int timeoutMillis, SelectableChannel channel,
            ReadChannelHandler client, ByteBuffer initialContent);

    /**
     * Register for read events.
     *
     * @param channel   the channel to register; must support {@link SelectionKey#OP_READ}
     */
    void registerForRead(SelectableChannel channel);

    /**
     * De-registers a channel.
     *
     * @param channel the channel.
     */
    void cancel(SelectableChannel channel);

    /**
     * Register for write events.
     *
     * @param channel   the channel to register; must support {@link SelectionKey#OP_WRITE}
     * @param callback  the callback for write events
     */
    void registerForWrite(SelectableChannel channel, SelectorOpCallback callback);

    /**
     * Register for server socket accept events.
     *
     * @param connector the NIO connector to notify of accept events
     * @param channel   the channel to register; must support {@link SelectionKey#OP_ACCEPT}
     */
    void registerForAccept(NIOConnector connector, ServerSocketChannel channel);
}
