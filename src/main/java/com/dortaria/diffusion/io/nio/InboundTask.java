package com.dortaria.diffusion.io.nio;

import java.nio.channels.InterruptedByTimeoutException;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.util.concurrent.threads.ExecutionPool;
import com.dortaria.diffusion.utils.ConfigurationUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import net.jcip.annotations.NotThreadSafe;

import org.slf4j.Logger;

/**
 * {@link Runnable} intended for scheduling when data is available for a
 * {@link NetworkChannel}.
 *
 */
@NotThreadSafe
public final class InboundTask implements Runnable {
    private static final Logger LOG = I18nLogger.getLogger(InboundTask.class);

    /**
     * Marker value for {@link #remainder} to indicate a buffer is being
     * processed.
     */
    private static final ByteBuffer PROCESSING = ByteBuffer.allocate(0);
    /**
     * Marker value for {@link #remainder} to indicate the task is closing.
     */
    private static final ByteBuffer CLOSING = ByteBuffer.allocate(0);

    /**
     * Updates remainder atomically so run and close agree on who owns the stored buffer. The
     * markers are compared by identity, so two separate empty buffers keep them distinct.
     */
    private static final AtomicReferenceFieldUpdater<InboundTask, ByteBuffer>
        REMAINDER = AtomicReferenceFieldUpdater.newUpdater(InboundTask.class,
            ByteBuffer.class, "remainder");

    /**
     * Execution thread pool WHERE delegation should occur.
     */
    private final ExecutionPool inboundThreadPool;

    /**
     * EVENT buffer capacity.
     */
    private final int bufferCapacity;

    /**
     * Manages the SPI level object.
     */
    private volatile ReadChannelHandler handler;

    /**
     * If no message was read, set to the remainder of the last message as
     * unprocessed. Valid only when {@link #readRequired} is {@code false}.
     */
    private volatile ByteBuffer remainder;

    /**
     * Whether data should be read from the network for process. Set to
     * {@code false} when there is unprocessed data in {@link #remainder}.
     */
    private volatile boolean readRequired;

    /**
     * Constructor.
     *
     * @param threadPool where delegation should occur
     * @param bufferCapacity the size of the event buffer
     * @param handler SPI level object
     */
    public InboundTask(
            ExecutionPool threadPool,
            int bufferCapacity,
            ReadChannelHandler handler) {
        this(threadPool, bufferCapacity, handler, null);
    }

    /**
     * Constructor.
     *
     * @param threadPool where delegation should occur
     * @param bufferCapacity the size of the event buffer
     * @param handler SPI level object
     * @param remainder incomplete data from previous read to be processed
     */
    /* package */ InboundTask(
            ExecutionPool threadPool,
            int bufferCapacity,
            ReadChannelHandler handler,
            ByteBuffer remainder) {
        this.inboundThreadPool = threadPool;
        this.bufferCapacity = bufferCapacity;
        this.handler = handler;
        this.remainder = remainder;
        // A task created with a remainder processes it first, without reading from the network.
        this.readRequired = remainder == null;
    }

    @Override
    public void run() {
        // Read once so the channel and handler used below match, even if a resume callback
        // replaces the field.
        final ReadChannelHandler handler = this.handler;
        NetworkChannel channel = handler.getChannel();
        // Sets remainder to PROCESSING, so this run owns the buffer and must pass it to release or
        // storeOrRelease on every path.
        ByteBuffer buffer = reserveBuffer(channel);
        final boolean readRequired = this.readRequired;
        // Reset so the next run reads, unless a path below stores a remainder and clears the flag
        // again.
        this.readRequired = true;
        LOG.trace(
            "'{}' entered, buffer={}, readRequired={}, channel={}",
            this,
            buffer,
            readRequired,
            channel);
        // Fill the buffer with data from the network if required.
        if (readRequired) {
            final int read;
            try {
                // Appends after any bytes already held from an earlier partial message.
                read = channel.read(buffer);
            } catch (final IOException e) {
                closeIfOpen(channel, e);
                release(buffer, channel);
                return;
            } catch (final Throwable e) { //NOSONAR
                LOG.error("IO_NIO_UNABLE_TO_PROCESS_READ", this, e);
                // Treat the exception as fatal.
                channel.close();
                release(buffer, channel);
                return;
            }
            if (read == -1) {
                // Reached the end of stream.
                handler.handleEOF();
                closeIfOpen(channel);
                release(buffer, channel);
                return;
            } else if (read == 0) {
                // Register interest, but first store the event bytes away.
                LOG.trace("'{}' read no bytes {}", this, buffer);
                // If no bytes read but bytes in buffer then read partial complete
                // message, store and register for further read.
                // Otherwise ditch the buffer and just register for read, a new buffer
                // will be allocated when available.
                if (buffer.position() == 0) {
                    // An empty buffer goes back to the pool, and a later run takes a fresh one.
                    release(buffer, channel);
                } else {
                    storeOrRelease(buffer, channel);
                }
                channel.registerForRead();
                return;
            }
            // At least one event will be processed. Events may need to be
            // processed, flip the buffer ready for reading.
            LOG.trace("'{}' after read {}", this, buffer);
            ((Buffer) buffer).flip();
        }
        // Keep processing buffer until all data is processed, we register for
        // read again, close or switch handler.
        do {
            // Note channel can change if handler switches to a handler
            // requiring a different channel implementation.
            channel = handleInput(buffer, channel);
        } while (channel != null);
    }

    /**
     * Passes the buffer to the handler once and acts on its result. Returns the channel to keep
     * processing on in this run, or null once the buffer has been stored, released or handed over.
     */
    private NetworkChannel handleInput(
            ByteBuffer buffer, NetworkChannel channel) {

        // Input that is shut down cannot supply more data, so the buffer is released and
        // processing stops.
        if (channel.isInputShutdown()) {
            release(buffer, channel);
            return null;
        }
        final ReadControlSource.ReadControl control;
        try {
            control = handler.handleInput(buffer);
        } catch (final IOException e) {
            closeIfOpen(channel, e);
            release(buffer, channel);
            return null;
        } catch (final Throwable e) { //NOSONAR
            LOG.error("IO_NIO_UNABLE_TO_PROCESS_READ", this, e);
            // Treat any other exception as a fatal exception.
            channel.close();
            release(buffer, channel);
            return null;
        }
        LOG.trace("'{}' returned {}, buffer={}", this , control, buffer);
        // Any action not listed here closes the channel.
        switch (control.getAction()) {
        case SWITCH_HANDLER:
            return handleSwitchHandler(buffer, control, channel);
        case SUSPENDED_SWITCH_HANDLER:
            return handleSuspendedSwitchHandler(buffer, control, channel);
        case PARTIAL:
            return handlePartial(buffer, channel);
        case COMPLETE:
            return handleComplete(buffer, channel);
        case SUSPENDED_COMPLETE:
            return handleSuspendComplete(buffer, control, channel);
        default:
            return handleClose(channel, buffer);
        }
    }

     private NetworkChannel handleSwitchHandler(
             ByteBuffer buffer,
             ReadControlSource.ReadControl control,
             NetworkChannel channel) {
         ReadChannelHandler nextHandler = control.getNextHandler();
         LOG.trace("nextHandler={}", nextHandler);
         Object currentKey = handler.inboundThreadAffinityKey();
         handler = nextHandler;
         Object nextKey = nextHandler.inboundThreadAffinityKey();
         // Affinity keys are compared by identity. A different key means the next handler runs on
         // another thread, so the unread bytes are kept as remainder and the task is rescheduled
         // there without a read.
         if (nextKey != currentKey) {
             readRequired = false;
             storeOrRelease(buffer, channel);
             schedule(nextKey);
             return null;
         } else {
             // Same key, so processing continues in this run on the new handler's channel, which
             // may differ from the current one.
             return nextHandler.getChannel();
         }
     }

    private NetworkChannel handleSuspendedSwitchHandler(
            ByteBuffer buffer,
            ReadControlSource.ReadControl control,
            NetworkChannel channel) {
        // Leftover bytes are kept for the resumed handler, which processes them before reading.
        if (buffer.hasRemaining()) {
            storeOrRelease(buffer, channel);
            readRequired = false;
        } else {
            release(buffer, channel);
        }
        // May run on another thread. A result that is not a handler, including the null result of
        // a failure, closes the task.
        control.resumeAction().whenComplete((result, e) -> {
            if (result instanceof ReadChannelHandler) {
                ReadChannelHandler handler = (ReadChannelHandler) result;
                LOG.trace("'{}' handleSuspendedSwitchHandler resumed, next handler={}, remainder={}", this, result, remainder);
                this.handler = handler;
                schedule(handler.inboundThreadAffinityKey());
            } else {
                LOG.trace("'{}' handleSuspendedSwitchHandler cancelled", this);
                close();
            }
        });
        return null;
    }

    private NetworkChannel handlePartial(ByteBuffer buffer, NetworkChannel channel) {
        // Grows the buffer when the space after the held bytes is no larger than the channel's
        // minimum read size. For example, capacity 8192 with position 8000 and a minimum of 512
        // leaves 192, so a 16384-byte buffer is taken and the 8000 bytes are copied in.
        if (buffer.capacity() - buffer.position() <= channel.minimumReadBufferSize()) {
            final int bufferCapacity = buffer.capacity() * 2;
            if (LOG.isWarnEnabled()) {
                LOG.warn(
                        "IO_NIO_MESSAGE_EXCEED_INPUT_BUFFER",
                        ConfigurationUtils.byteNumberToSizeConverter(bufferCapacity),
                        channel);
            }
            final ByteBuffer increasedCapacityBuffer =
                    channel.bufferForReading(bufferCapacity);

            ((Buffer) buffer).flip();
            // Copies the bytes before the old position, leaving the new buffer positioned after
            // them for the next read.
            increasedCapacityBuffer.put(buffer);

            // Returned to the pool directly, because release would also set remainder to null
            // while it must still be PROCESSING for storeOrRelease.
            channel.directBufferPool().release(buffer);

            buffer = increasedCapacityBuffer;
            storeOrRelease(buffer, channel);
        } else {
            ((Buffer) buffer).limit(buffer.capacity());
            // Kept with its position after the held bytes, so the next read appends to them.
            storeOrRelease(buffer, channel);
        }
        channel.registerForRead();
        return null;
    }

    /**
     * Leftover bytes are only logged and are discarded with the buffer.
     */
    private NetworkChannel handleComplete(ByteBuffer buffer, NetworkChannel channel) {
        warnIfRemaining(buffer);
        release(buffer, channel);
        channel.registerForRead();
        return null;
    }

    private NetworkChannel handleSuspendComplete(
            ByteBuffer buffer,
            ReadControlSource.ReadControl control,
            NetworkChannel channel) {
        warnIfRemaining(buffer);
        release(buffer, channel);
        // Reading resumes only when the suspended action completes without error. A failure closes
        // the task.
        control.resumeAction().whenComplete((result, e) -> {
            if (e == null) {
                handler.getChannel().registerForRead();
            } else {
                LOG.trace("'{}' handleSuspendComplete cancelled", this);
                close();
            }
        });
        return null;
    }

    private NetworkChannel handleClose(NetworkChannel channel, ByteBuffer buffer) {
        closeIfOpen(channel);
        release(buffer, channel);
        return null;
    }

    /**
     * Attempt to reserve the remainder buffer to be re-used. If that does not
     * succeed get the channel to provide one.
     */
    private ByteBuffer reserveBuffer(NetworkChannel channel) {
        // Takes any stored remainder and claims PROCESSING in one step, so a concurrent close sees
        // the task busy instead of freeing a buffer in use.
        final ByteBuffer buffer = REMAINDER.getAndSet(this, PROCESSING);
        if (buffer == null) {
            return channel.bufferForReading(bufferCapacity);
        } else {
            return buffer;
        }
    }

    /**
     * Closes the channel and calls {@link ReadChannelHandler#closeTaskOnError(IOException)} on the underlying
     * {@link ReadChannelHandler}.
     */
    private void closeIfOpen(NetworkChannel channel, IOException e) {
        if (channel.isOpen()) {
            handler.closeTaskOnError(e);
            LOG.trace("'{}' closed", this, e);
        }
    }

    /**
     * Closes the channel and calls {@link ReadChannelHandler#closeTask()} on the underlying
     * {@link ReadChannelHandler}.
     */
    private void closeIfOpen(NetworkChannel channel) {
        if (channel.isOpen()) {
            handler.closeTask();
            LOG.trace("'{}' closed", this);
        }
    }

    /**
     * Releases the buffer and clears the remainder field.
     *
     * @param buffer to release
     * @param channel to use for buffer pool
     */
    private void release(ByteBuffer buffer, NetworkChannel channel) {
        channel.directBufferPool().release(buffer);
        // Clears the marker so close and the next run see no stored buffer.
        this.remainder = null;
    }

    /**
     * Attempts to update the remainder field with the specified remainder
     * buffer. If that fails, the buffer is released to the pool.
     *
     * @param buffer to store
     * @param channel to use for buffer pool
     */
    private void storeOrRelease(ByteBuffer buffer, NetworkChannel channel) {
        // Fails when close has replaced PROCESSING with CLOSING. Close then leaves cleanup to this
        // run, so the buffer is freed here.
        if (!REMAINDER.compareAndSet(this, PROCESSING, buffer)) {
            channel.directBufferPool().release(buffer);
        }
    }

    /**
     * Logs a warning if the supplied buffer has remaining bytes.
     *
     * @param buffer to check
     */
    private void warnIfRemaining(ByteBuffer buffer) {
        if (buffer.hasRemaining()) {
            LOG.debug(
                "{}: {} left unprocessed bytes in buffer {}",
                this,
                handler,
                buffer);
        }
    }

    /**
     * Called when a channel in a connect creation state has timed out.
     */
    public void onConnectionTimeout() {
        final ReadChannelHandler handler = this.handler;
        // Only a handler still establishing its connection is timed out.
        if (handler.isConnectionHandler() && handler.getChannel().isOpen()) {
            close(new InterruptedByTimeoutException());
        }
    }

    /**
     * Close the underlying channel and handler.
     */
    void close() {
        close(null);
    }

    /**
     * Close the channel and handler due to an {@link IOException}.
     */
    void close(final IOException e) {
        final ReadChannelHandler handler = this.handler;
        if (handler.getChannel().isOpen()) {
            if (e != null) {
                handler.closeTaskOnError(e);
            } else {
                handler.closeTask();
            }
            LOG.trace("'{}' closed'", this);
        }
        // Loops until remainder is settled. A stored buffer is freed here, while a running task is
        // marked CLOSING and frees its own buffer.
        while (true) {
            final ByteBuffer buf = remainder;
            if (buf == null) {
                break;
            }
            if (buf == CLOSING) {
                break;
            }
            if (buf == PROCESSING) {
                if (REMAINDER.compareAndSet(this, buf, CLOSING)) {
                    // The processing task will be responsible for cleaning up
                    break;
                } else {
                    // The running task stored or released its buffer meanwhile, so the new state
                    // is read again.
                    continue;
                }
            }
            // Only the thread whose swap to null succeeds frees the buffer, so it is not released
            // twice.
            if (REMAINDER.compareAndSet(this, buf, null)) {
                release(buf, handler.getChannel());
                break;
            }
        }
    }

    /**
     * Schedule on the default thread.
     */
    void schedule() {
        schedule(handler.inboundThreadAffinityKey());
    }

    /**
     * Schedule on a given thread.
     *
     * @param affinityKey for thread selection
     */
    private void schedule(Object affinityKey) {
        // The key selects the pool thread this task runs on.
        inboundThreadPool.execute(affinityKey, this);
    }

    @Override
    public String toString() {
        return String.format(
            "%s@%x %s",
            getClass().getSimpleName(),
            hashCode(),
            handler);
    }
}
