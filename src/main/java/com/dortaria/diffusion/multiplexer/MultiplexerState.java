package com.dortaria.diffusion.multiplexer;

import com.dortaria.diffusion.utils.bytebuffer.DirectByteBufferPool;

/**
 * Interface that clients can use to manage themselves with their owning multiplexer.
 *
 */
public interface MultiplexerState {

    /**
     * Register the client with the {@link MultiplexerState}.
     *
     * @param multiplexerClient the client to register.
     * @return a non negative client identity.
     */
    int register(MultiplexerClientState multiplexerClient);

    /**
     * Deregister the client with the {@link MultiplexerState}.
     *
     * @param identity the identity of the previous registered client.
     */
    void unregister(int identity);

    /**
     * Queue a client for processing.
     *
     * @param client the client to queue.
     */
    void queueForProcessing(MultiplexerClientState client);

    /**
     * Trims the recovery buffer of the specified {@link MultiplexerClient} to
     * ensure that it retains no data older than <code>age</code> milliseconds.
     * @param age the maximum age of the recovery buffer after trimming
     * @param client the client whose recovery buffer to trim
     */
    void trimRecoveryBufferAfter(int age, MultiplexerClientState client);

    /**
     * Get the direct byte buffer pool.
     *
     * @return direct byte buffer pool.
     */
    DirectByteBufferPool getDirectByteBufferPool();

    /**
     * Get the maximum age of any trim recovery buffer request processed by this
     * multiplexer state.
     *
     * @return maximum trimmed buffer age or -1 if there have been no requests
     */
    int getMaximumRecoveryTrimTime();
}
