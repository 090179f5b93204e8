package com.dortaria.diffusion.io.nio;

import com.dortaria.diffusion.utils.bytebuffer.DirectByteBufferPool;

/**
 * Runs tasks on a multiplexer thread, or off it.
 */
public interface MultiplexerExecutor {

    /**
     * A task run on the multiplexer thread.
     */
    interface Task {
        /**
         * @param directBufferPool the multiplexer's buffer pool
         */
        void execute(DirectByteBufferPool directBufferPool);
    }

    /**
     * @param task a task to run on the multiplexer thread
     */
    void executeInMultiplexer(Task task);

    /**
     * @param runnable a task that must not run on the multiplexer thread
     */
    void dispatchInNonMultiplexerThread(Runnable runnable);
}
