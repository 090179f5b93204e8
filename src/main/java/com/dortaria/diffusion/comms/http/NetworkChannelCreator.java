/*
 * A Runnable that opens a channel to one server through the given factory and reports the outcome
 * through the given future rather than by throwing. It borrows a direct buffer from the network
 * context's pool, sized by the server's input buffer size, for the factory's use. It returns that
 * buffer to the pool whether creation succeeds or fails.
 */
package com.dortaria.diffusion.comms.http;

import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.comms.connection.NetworkChannelFactory;
import com.dortaria.diffusion.io.nio.NetworkChannel;
import com.dortaria.diffusion.io.nio.NetworkContext;
import com.dortaria.diffusion.utils.bytebuffer.DirectByteBufferPool;

import java.nio.ByteBuffer;

import java8.util.concurrent.CompletableFuture;

/**
 * Opens a network channel to a server, off the multiplexer thread, and completes a future with
 * it or with the failure.
 */
final class NetworkChannelCreator implements Runnable {
    private final NetworkChannelFactory factory;
    private final ServerDetails serverDetails;
    private final NetworkContext networkContext;
    /**
     * Completed once per run, either with the new channel or with the exception createChannel
     * threw.
     */
    private final CompletableFuture<NetworkChannel> result;

    NetworkChannelCreator(
        NetworkChannelFactory factory,
        ServerDetails serverDetails,
        NetworkContext networkContext,
        CompletableFuture<NetworkChannel> result) {
        this.factory = factory;
        this.serverDetails = serverDetails;
        this.networkContext = networkContext;
        this.result = result;
    }

    @Override
    public void run() {
        final DirectByteBufferPool pool = networkContext.getBufferPool();
        // Taken before the try, so the finally block only ever releases a buffer that was actually
        // provided.
        final ByteBuffer buffer = pool.provide(serverDetails.getInputBufferSize());
        try {
            result.complete(factory.createChannel(serverDetails, buffer, networkContext));
        }
        // CHECKSTYLE.OFF: IllegalCatch
        catch (Exception e) {
            // Catching Exception moves any failure, including a ConnectionException, into the
            // future, so a caller waiting on it sees the cause instead of the exception escaping
            // run.
            result.completeExceptionally(e);
        }
        // CHECKSTYLE.ON: IllegalCatch
        finally {
            // The buffer goes back to the pool once createChannel has returned or thrown, so its
            // use is bounded by that call.
            pool.release(buffer);
        }
    }

    @Override
    public String toString() {
        return "NetworkChannelCreator[" + serverDetails + "]";
    }
}
