package com.dortaria.diffusion.io.nio;

import com.dortaria.diffusion.exceptions.InterruptedError;
import com.dortaria.diffusion.time.SystemTime;
import com.dortaria.diffusion.utils.bytebuffer.DirectByteBufferPool;
import com.dortaria.diffusion.utils.io.IOUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapper around a {@link SocketChannel}.
 */
@NotThreadSafe
public class NetworkChannel implements ReadableNetworkChannel, WritableNetworkChannel {
    private static final Logger LOG = LoggerFactory.getLogger(NetworkChannel.class);
    private static final int MAX_CHUNK_SIZE = 128 * 1024;
    private static final String SERVER_CLOSE_GRACE_PERIOD_PROPERTY = "diffusion.client.close.timeout2";

    /**
     * Sets the grace period for a non-blocking close of the outbound side.
     *
     * @param serverCloseGracePeriod the new timeout for closing a connection.
     */
    static void setServerCloseGracePeriod(int serverCloseGracePeriod) {
        NetworkChannel.serverCloseGracePeriod = serverCloseGracePeriod;
    }

    private static final AtomicReferenceFieldUpdater<NetworkChannel, ByteBuffer> REMAINING_BUFFER =
        AtomicReferenceFieldUpdater.newUpdater(NetworkChannel.class, ByteBuffer.class, "remainingBuffer");

    // Time in milliseconds allowed for a non-blocking close of the outbound side to complete.
    private static int serverCloseGracePeriod = Integer.getInteger(SERVER_CLOSE_GRACE_PERIOD_PROPERTY, 1000);

    private static final CompletableFuture<Integer> COMPLETED_FUTURE_0 = CompletableFuture.completedFuture(0);

    private static final AtomicIntegerFieldUpdater<NetworkChannel> OUTBOUND_STATE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(NetworkChannel.class, "outboundClosed");

    private final SocketChannel socketChannel;

    private final NetworkContext networkContext;

    private final InetSocketAddress proxiedRemoteAddress;

    private volatile ByteBuffer remainingBuffer;

    private volatile boolean closed = true;

    private volatile boolean inputClosed = true;

    private volatile int outboundClosed = 1;

    private NetworkChannel(SocketChannel socketChannel,
                           NetworkContext networkContext,
                           InetSocketAddress proxiedRemoteAddress
                           ) {
        this.socketChannel = socketChannel;
        this.networkContext = networkContext;
        this.proxiedRemoteAddress = proxiedRemoteAddress;
        this.closed = !socketChannel.isOpen();
        // Outbound state is 0 only while the channel is open and output is not shut down; any
        // other start state is 1, so markOutboundClosed never succeeds on it.
        OUTBOUND_STATE_UPDATER.set(this, (!closed &&
            !socketChannel.socket().isOutputShutdown()) ? 0 : 1);
        this.inputClosed = closed || socketChannel.socket().isInputShutdown();
    }

    public NetworkChannel(SocketChannel socketChannel,
                          NetworkContext networkContext
                          ) {
        this(socketChannel, networkContext, null);
    }

    /**
     * Copies over most of the state.
     *
     * @param ch to copy
     */
    protected NetworkChannel(NetworkChannel ch) {
        this(ch.socketChannel, ch.networkContext, ch.proxiedRemoteAddress);
    }

    /**
     * For use by specific implementations only.
     *
     * @return The wrapped SocketChannel
     */
    public final SocketChannel getSocketChannel() {
        return this.socketChannel;
    }

    protected final DirectByteBufferPool directBufferPool() {
        return this.networkContext.getBufferPool();
    }

    protected final NetworkContext networkContext() {
        return networkContext;
    }

    /**
     * This function is blocking.
     *
     * @param src to write in.
     * @param timeout to use to wait for writes to complete.
     * @return bytes written.
     * @throws IOException on error.
     */
    @Override
    public int write(final ByteBuffer src, final long timeout) throws IOException {
        int size = src.remaining();

        writeBuffer(src);

        if (src.hasRemaining()) {
            flushBuffer(src, timeout);
        }

        return size;
    }

    private int writeBuffer(ByteBuffer buffer) throws IOException {
        int bytesWritten = 0;

        int sizeWanted = buffer.remaining();
        bytesWritten = socketChannel.write(buffer);
        if (bytesWritten < sizeWanted) {
            LOG.trace("{}: Tried to write {} bytes, but only managed {}", this, sizeWanted, bytesWritten);
        }

        networkContext.getNetworkStatistics().updateNetworkOutbound(bytesWritten);

        return bytesWritten;
    }

    @Override
    public CompletableFuture<Integer> nonBlockingWrite(ByteBuffer src, DirectByteBufferPool directBufferPool,
        MultiplexerExecutor multiplexerExecutor) {

        boolean doneImmediately = false;
        try {
            doneImmediately = nonBlockingWriteImmediate(src, directBufferPool);
        } catch (IOException e) {
            CompletableFuture<Integer> error = new CompletableFuture<>();
            error.completeExceptionally(e);
            return error;
        }

        if (doneImmediately) {
            // A shared, already completed future with 0 attempts; no callbacks are registered in
            // this case.
            return COMPLETED_FUTURE_0;
        }
        return flushWhenWriteReady(multiplexerExecutor);
    }

    @Override
    public boolean nonBlockingWriteImmediate(ByteBuffer src, DirectByteBufferPool directBufferPool)
        throws IOException {
        // We don't allow any outstanding writes at a time, so there shouldn't be any remaining buffers to write.
        if (remainingBuffer != null) {
            // Only one write may be pending; a second write would overwrite the saved remainder,
            // and those bytes would never be sent.
            throw new IllegalStateException("previous write has not completed; remaining buffer=" + remainingBuffer);
        }

        int bytesWritten;
        try {
            bytesWritten = writeBuffer(src);
        } catch (IOException e) {
            // On failure the buffer goes back to the pool before the exception propagates, so the
            // caller must not release it again.
            directBufferPool.release(src);
            throw e;
        }

        if (src.hasRemaining()) {
            // Still some data left to write, so keep it to write again.
            LOG.trace("Partial write of '{}' bytes, remaining buffer '{}'", bytesWritten, src);
            // The buffer is kept, not released, because its remaining bytes still have to be sent
            // by flushWhenWriteReady.
            setRemainingBuffer(src, directBufferPool);
            return false;
        } else {
            directBufferPool.release(src);
            return true;
        }
    }

    /**
     * Attempt to flush the in progress write in a non-blocking manner.
     *
     * @param multiplexerExecutor to use for callbacks to the multiplexer.
     * @return a Future completing with the number of flushes performed.
     */
    @Override
    public final CompletableFuture<Integer> flushWhenWriteReady(MultiplexerExecutor multiplexerExecutor) {
        // Setup the Future and the handlers for signalling
        CompletableFuture<Integer> result = new CompletableFuture<>();

        // Make the first retry attempt on the queue.
        // There won't be an actual write attempt, so we just specify that 1 previous write occurred.
        onReadyToWrite(multiplexerExecutor, new MultiplexerExecutor.Task() {

            // Starts at 1 because the immediate write that left data pending counts as the first
            // attempt, so a flush that completes on its first callback reports 2.
            private int flushes = 1;

            // Runs on the multiplexer each time the selector reports the channel writable, and
            // re-registers itself until the pending buffer is fully written or a write fails.
            @Override
            public void execute(DirectByteBufferPool directBufferPool) {
                try {
                    if (nonBlockingFlush(directBufferPool)) {
                        result.complete(flushes);
                    } else {
                        // Next time around we'll be one flush later.
                        flushes++;

                        // Register to try again.
                        onReadyToWrite(multiplexerExecutor, this);
                    }
                } catch (IOException ex) {
                    result.completeExceptionally(ex);
                }
            }
        });

        return result;
    }

    /**
     * If the calling thread is able to set outboundClosed to terminal state (1) then it must
     * call {@code socket().shutdownOutput()} on the IO multiplexer thread.
     *
     * @return true if the calling thread is able to update state to fully closed.
     */
    public final boolean markOutboundClosed() {
        // Only the caller that moves the state from open (0) to closed (1) performs the shutdown,
        // so concurrent closers do not shut down the output twice.
        return OUTBOUND_STATE_UPDATER.compareAndSet(this, 0, 1);
    }

    public final boolean isInputShutdown() {
        return inputClosed;
    }


    public boolean isOutputShutdown() {
        return outboundClosed > 0;
    }

    private CompletableFuture<Integer> doNonBlockingCloseOutbound(DirectByteBufferPool directBufferPool,
        MultiplexerExecutor multiplexerExecutor) {

        final long startTime = SystemTime.currentTimeMillis();

        LOG.debug("nonBlockingCloseOutbound() {}", this);

        try {
            if (doCloseOutbound(directBufferPool)) {
                // no need for a retry, completed the first time.
                LOG.debug("nonBlockingCloseOutbound() complete {}", this);
                return COMPLETED_FUTURE_0;
            } else {
                LOG.trace("nonBlockingCloseOutbound() flushing pending data {}", this);

                CompletableFuture<Integer> result = new CompletableFuture<>();

                // Register for when the channel is ready to write
                onReadyToWrite(multiplexerExecutor, new MultiplexerExecutor.Task() {

                    private int retries = 0;

                    @Override
                    public void execute(DirectByteBufferPool directBufferPool) {
                        try {
                            if (doCloseOutbound(directBufferPool)) {
                                LOG.debug("nonBlockingCloseOutbound() complete {}", this);
                                result.complete(retries);
                            } else {
                                retries++;
                                // retries is at least 1 here, so the grace period is checked on
                                // every retry after the first failed attempt.
                                if (retries > 0) {
                                    // Give up once the close grace period has elapsed
                                    if (SystemTime.currentTimeMillis() - startTime > serverCloseGracePeriod) {
                                        throw new IOException("Timeout in non-blocking close of channel");
                                    }
                                }
                                onReadyToWrite(multiplexerExecutor, this);
                            }
                        } catch (IOException ex) {
                            if (LOG.isDebugEnabled()) {
                                LOG.debug("Error in nonBlockingCloseOutbound() after {} tries in {}ms {}",
                                    retries, SystemTime.currentTimeMillis() - startTime, NetworkChannel.this, ex);
                            }
                            // On a timeout or an error the whole channel is closed and the pending
                            // buffer is released, not just the outbound side.
                            doCloseSelector(directBufferPool);
                            result.completeExceptionally(ex);
                        }
                    }
                });

                return result;
            }
        } catch (IOException ex) {
            // Complete the input future and close this selector channel.
            LOG.debug("Error in nonBlockingCloseOutbound(), closing channel {}", this, ex);
            // The first attempt failed, so the channel is closed and a future that has already
            // completed exceptionally is returned.
            doCloseSelector(directBufferPool);
            CompletableFuture<Integer> errorResult = new CompletableFuture<>();
            errorResult.completeExceptionally(ex);
            return errorResult;
        }
    }

    @Override
    public CompletableFuture<Integer> nonBlockingCloseOutbound(DirectByteBufferPool directBufferPool,
        MultiplexerExecutor multiplexerExecutor) {

        if (markOutboundClosed()) {
            return doNonBlockingCloseOutbound(directBufferPool, multiplexerExecutor);
        }

        LOG.debug("nonBlockingCloseOutbound() complete, outbound already closed {}", this);
        return COMPLETED_FUTURE_0;
    }

    /**
     * Close the input stream, side note: we also close the output.
     *
     * @param multiplexerExecutor to executor on.
     * @param inputClosed to run on completion, if present or not present when complete.
     */
    @Override
    public final void nonBlockingCloseInbound(MultiplexerExecutor multiplexerExecutor,
                                              Runnable inputClosed) {
        // Close input NOW - can't read anything - discard
        doCloseInbound();
        LOG.debug("nonBlockingCloseInbound() - closing outbound side {}", this);

        // Should complete connection after close outbound stream completes
        DirectByteBufferPool pool = directBufferPool();
        nonBlockingCloseOutbound(pool, multiplexerExecutor).whenComplete((result, exception) -> {
            // The channel is closed and the callback is run whether the outbound close succeeded
            // or failed, because whenComplete runs on both outcomes.
            doCloseSelector(pool);
            inputClosed.run();

            LOG.debug("nonBlockingCloseInbound() - complete {}", this, exception);
        });
    }

    private void onReadyToWrite(MultiplexerExecutor multiplexerExecutor, MultiplexerExecutor.Task task) {
        // Get the interested event added.
        networkContext.getSelector().registerForWrite(socketChannel,
            () -> multiplexerExecutor.executeInMultiplexer(task));
    }

    /**
     * Non-blocking flush, when writing with an interval callback.
     *
     * @param directBufferPool to return the remaining buffer to if fully written.
     * @return true if completely written.
     */
    protected boolean nonBlockingFlush(DirectByteBufferPool directBufferPool) throws IOException {
        // Can't assume that we can lock on the remainingBuffer, since other flows my call non-blocking write at the
        // same time.
        while (true) {
            // Other flows may write or release the pending buffer at the same time, so whoever
            // swaps it to null with a CAS owns it and must either write it, restore it or release
            // it to the pool.
            ByteBuffer src = remainingBuffer;
            // If there's no buffer - something has already written this. Complete processing.
            if (src == null) {
                // Null means no write is pending: another flow has already written or released it,
                // so there is nothing left to flush.
                return true;
            }
            // else: CAS it out of the way, we now own this buffer and have to deal with it.
            if (casRemainingBuffer(src, null)) {
                int bytesWritten;
                try {
                    bytesWritten = writeBuffer(src);
                } catch (IOException e) {
                    // Ownership was taken by the CAS, so the buffer must go back to the pool here
                    // or it would leak when the write throws.
                    directBufferPool.release(src);
                    throw e;
                }

                // write all bytes of the write request
                if (src.hasRemaining()) {
                    // Still some data left to write, so keep it to write again - restore the remaining buffer.
                    LOG.trace("Retry resulted in '{}' bytes being written, remaining buffer '{}'", bytesWritten, src);
                    // Puts the partly written buffer back for the next writable callback; if the
                    // channel has closed meanwhile it is released instead.
                    setRemainingBuffer(src, directBufferPool);
                    return false;
                } else {
                    LOG.trace("Retry resulted in '{}' bytes being written, DONE", bytesWritten);
                    directBufferPool.release(src);
                    return true;
                }
            } else {
                // CAS failure, repeat until we hit a null update or the buffer takes us to a false return.
                continue;
            }
        }
    }

    /**
     * Flush remaining bytes in the buffer.
     */
    protected final void flushBuffer(ByteBuffer buffer, final long timeout) throws IOException {
        Selector selector = null;
        SelectionKey selectionKey = null;

        // Allow up to three select timeouts within the overall timeout.
        long selectTimeout = timeout / 3;
        int attempts = 0;

        try {
            while (buffer.hasRemaining()) {
                int bytesWritten;
                // Writes at most 128 KiB per call by narrowing the limit for one write and then
                // restoring it, so position moves forward but the caller's limit is kept.
                if (buffer.remaining()>MAX_CHUNK_SIZE) {
                    // need to limit the write period
                    int limit = buffer.limit();
                    ((Buffer) buffer).limit(buffer.position()+MAX_CHUNK_SIZE);
                    bytesWritten = writeBuffer(buffer);
                    ((Buffer) buffer).limit(limit);
                } else {
                    bytesWritten = writeBuffer(buffer);
                }
                if (bytesWritten <= 0) {
                    // Nothing written: wait until the channel becomes writable.
                    if (selector == null) {
                        selector = ThreadTemporarySelector.getSelector();
                    }
                    // The channel is registered on a per-thread temporary selector so this thread
                    // can block until the socket is writable without using the shared multiplexer
                    // selector.
                    selectionKey = socketChannel.register(selector, SelectionKey.OP_WRITE);
                    int numKeys = selector.select(selectTimeout);
                    if (numKeys == 0) {
                        attempts++;
                        LOG.trace("{}: blocking select time out, attempt={}", this, attempts);
                        if (attempts > 3) {
                            throw new IOException("Write timeout after " + timeout + "ms");
                        }
                    }
                } else {
                    // Any progress resets the count, so the timeout applies to consecutive stalls
                    // and not to the total write time.
                    attempts = 0;
                }
            }
        } finally {
            if (selectionKey != null) {
                // Cancels the registration before the selector is handed back, so the next user
                // does not find this channel still registered on it.
                selectionKey.cancel();
            }
            if (selector != null) {
                ThreadTemporarySelector.returnSelector(selector);
            }
        }
    }

    /**
     * For use by specific implementations only.
     */
    protected final void flush(ByteBuffer buffer, long timeout) throws IOException {
        // A blocking channel writes until done in the loop below; a non-blocking one needs the
        // select-based wait in flushBuffer.
        if (!socketChannel.isBlocking()) {
            flushBuffer(buffer, timeout);
        } else {
            while (buffer.hasRemaining()) {
                writeBuffer(buffer);
            }
        }
    }

    /**
     * Reads from the socket into the buffer.
     *
     * @param dst to read into.
     * @return the number of bytes read.
     * @throws IOException if there is an issue.
     */
    @Override
    public int read(ByteBuffer dst) throws IOException {
        try {
            int bytesRead = socketChannel.read(dst);
            if (bytesRead > 0) {
                networkContext.getNetworkStatistics().updateNetworkInbound(bytesRead);
            }
            return bytesRead;
        } catch (ClosedChannelException e) {
            // Map the socketchannel closed to the standard close result on the read path.
            return -1;
        }
    }

    public boolean isOpen() {
        return !closed;
    }

    @Override
    public void close() {
        // The flags are set at once so isOpen and the shutdown checks change at once, while the
        // socket itself is closed later on the selector thread.
        closed = true;
        inputClosed = true;
        OUTBOUND_STATE_UPDATER.compareAndSet(this, 0, 1);
        networkContext.getSelector().request((selector) -> {
            if (LOG.isTraceEnabled()) {
                LOG.trace("doCloseSelector(): {} {}", hexHashCode(), socketChannel);
            }

            doClose();
        });
    }

    /**
     * @return always true.
     */
    private boolean doCloseSelector(DirectByteBufferPool directBufferPool) {
        // Set this before the asynchronous operation
        closed = true;
        inputClosed = true;
        OUTBOUND_STATE_UPDATER.compareAndSet(this, 0, 1);

        networkContext.getSelector().request((selector) -> {
            try {
                if (LOG.isTraceEnabled()) {
                    LOG.trace("doCloseSelector(): {} {}", hexHashCode(), socketChannel);
                }

                socketChannel.close();
            } catch (IOException ex) {
                InterruptedError.ioException(ex);
            }
        });

        // Released on the calling thread; a write racing with this is handled by the isOpen check
        // in setRemainingBuffer.
        releaseRemainingBuffer(directBufferPool);

        return true;
    }

    /**
     * Shuts down the input side of the socket on the selector thread. The channel itself is only closed if the
     * shutdown fails.
     */
    protected void doCloseInbound() {
        inputClosed = true;
        networkContext.getSelector().request((selector) -> {
            try {
                if (LOG.isTraceEnabled()) {
                    LOG.trace("doCloseInbound(): {} {}", hexHashCode(), socketChannel);
                }
                // Only the read side is shut down; if that fails the whole socket is closed
                // instead.
                socketChannel.socket().shutdownInput();
            } catch (IOException ex) {
                IOUtils.closeQuietly(socketChannel);
                InterruptedError.ioException(ex);
            }
        });
    }

    /**
     * @return always true.
     */
    protected boolean doCloseOutbound(DirectByteBufferPool directBufferPool) throws IOException {
        //ALWAYS update the other side
        OUTBOUND_STATE_UPDATER.set(this, 1);
        networkContext.getSelector().request((selector) -> {
            try {
                if (LOG.isTraceEnabled()) {
                    LOG.trace("doCloseOutbound(): {} {}", hexHashCode(), socketChannel);
                }
                socketChannel.socket().shutdownOutput();
            } catch (IOException ex) {
                IOUtils.closeQuietly(socketChannel);
                InterruptedError.ioException(ex);
            }
        });

        // Any unsent bytes are dropped and returned to the pool; the output is shut down without
        // flushing them.
        releaseRemainingBuffer(directBufferPool);

        return true;
    }

    protected void doClose() {
        IOUtils.closeQuietly(socketChannel);

        releaseRemainingBuffer(directBufferPool());
    }

    private void releaseRemainingBuffer(DirectByteBufferPool directBufferPool) {
        // always wipe out the remaining buffer, returning it to the pool if present.
        while (true) {
            ByteBuffer src = remainingBuffer;
            // Loops until this thread swaps the current value to null, so each pending buffer is
            // released to the pool exactly once even if a flush runs at the same time.
            if (casRemainingBuffer(src, null)) {
                if (src != null) {
                    directBufferPool.release(src);
                }
                break;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(128);
        builder.append(getClass().getSimpleName());
        builder.append('@');
        builder.append(hexHashCode());
        builder.append('[');
        builder.append(this.socketChannel.isConnected() ? "connected" : "disconnected");
        builder.append(" local=");
        builder.append(this.getLocalAddress());
        // The direct peer is shown as well when proxied, so logs show both the proxied destination
        // and the connection it goes through.
        InetSocketAddress directRemoteAddress = getDirectRemoteAddress();
        if (proxiedRemoteAddress != null) {
            builder.append(" remote=");
            builder.append(proxiedRemoteAddress);
            builder.append(" proxied via ");
            builder.append(directRemoteAddress);
        } else {
            builder.append(" remote=");
            builder.append(directRemoteAddress);
        }
        return builder.toString();
    }

    private String hexHashCode() {
        return Integer.toHexString(socketChannel.hashCode());
    }

    /**
     * If direct remote address is proxy, this can be used to get channel for proxied location.
     *
     * @param socketAddress containing details of route
     * @return shallow copy of current channel referencing proxied destination
     */
    public final NetworkChannel getProxiedChannel(InetSocketAddress socketAddress) {
        // The copy has its own closed and outbound flags and its own pending buffer, but wraps the
        // same socket.
        return new NetworkChannel(socketChannel, networkContext, socketAddress);
    }

    @Override
    public final void registerForRead() {
        networkContext.getSelector().registerForRead(socketChannel);
    }

    @Override
    public ByteBuffer bufferForWriting(DirectByteBufferPool directBufferPool, int maximumSize) {
        return directBufferPool.provide(maximumSize);
    }

    @Override
    public int minimumReadBufferSize() {
        // Zero means this channel requires no minimum size for read buffers.
        return 0;
    }

    @Override
    public ByteBuffer bufferForReading(int maximumSize) {
        return directBufferPool().provide(maximumSize);
    }

    @Override
    public boolean isSecure() {
        return false;
    }

    private boolean casRemainingBuffer(ByteBuffer src, ByteBuffer remaining) {
        return REMAINING_BUFFER.compareAndSet(this, src, remaining);
    }

    private void setRemainingBuffer(ByteBuffer remaining, DirectByteBufferPool directBufferPool) {
        // lazySet is used because only the owner of the buffer reaches this point, after taking it
        // with a CAS or finding no write pending.
        REMAINING_BUFFER.lazySet(this, remaining);
        // If close just executed with old (null) remainingBuffer
        // we might be left with remaining buffer
        // We have already been lazy set so single exchange should be safe here
        if (!isOpen()) {
            releaseRemainingBuffer(directBufferPool);
        }
    }

    /**
     * For use by specific implementations only.
     *
     * @return any remaining output data flag.
     */
    protected boolean hasRemainingOutputData() {
        return remainingBuffer != null;
    }

    /**
     * @return the local address, or null if the socket is not bound.
     */
    public final InetSocketAddress getLocalAddress() {
        int localPort = socketChannel.socket().getLocalPort();
        // Will be -1 if socket was not bound
        return (localPort == -1 ? null :
            new InetSocketAddress(socketChannel.socket().getLocalAddress(), localPort));
    }

    /**
     * @see ReadableNetworkChannel#getRemoteAddress()
     */
    @Override
    public final InetSocketAddress getRemoteAddress() {
        InetSocketAddress address = proxiedRemoteAddress;
        if (address != null) {
            return address;
        }
        return getDirectRemoteAddress();
    }

    private InetSocketAddress getDirectRemoteAddress() {
        InetAddress address = socketChannel.socket().getInetAddress();
        // A null address means the socket is not connected, so there is no remote address to
        // report.
        if (address == null) {
            return null;
        }
        return new InetSocketAddress(address, socketChannel.socket().getPort());
    }
}
