package com.dortaria.diffusion.messagechannel;

import com.dortaria.diffusion.comms.connection.ConnectionInfo;
import com.dortaria.diffusion.io.nio.MultiplexerExecutor;
import com.dortaria.diffusion.io.nio.NonBlockingWritableNetworkChannel;
import com.dortaria.diffusion.io.nio.ReadableNetworkChannel;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.message.InternalMessage;
import com.dortaria.diffusion.message.MessageChannel;
import com.dortaria.diffusion.message.MessageChannelClosedReason;
import com.dortaria.diffusion.message.MessageChannelFeeder;
import com.dortaria.diffusion.message.MessageChannelListener;
import com.dortaria.diffusion.multiplexer.MultiplexerState;
import com.dortaria.diffusion.time.SystemTime;
import com.dortaria.diffusion.utils.bytebuffer.DirectByteBufferPool;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import java8.util.function.Consumer;

import org.slf4j.Logger;

/**
 * support for: Message feeding Message serialisation Output stream direct write Response messages.
 */
public abstract class MessageChannelImpl implements MessageChannel {

    /**
     * The message channel logger.
     */
    private static final Logger LOG = I18nLogger.getLogger(MessageChannelImpl.class);

    /**
     * The output state is ready to send.
     */
    private static final int READY_TO_SEND = 0;

    /**
     * The output state is busy.
     */
    private static final int BUSY = 1;

    /**
     * The connection has been closed.
     */
    private static final int CLOSED = 2;

    /**
     * Once a write has taken more than this long, warn.
     */
    private static final long MESSAGE_SEND_DELAY_WARN =
        Long.getLong("diffusion.message.send_delay_warning_ms", 2000L);

    /**
     * Null listener implementation.
     */
    private static final MessageChannelListener NULL_LISTENER =
        new MessageChannelListener.NullMessageChannelListener() {
        // Named so that log lines show when a channel has no real listener.
        @Override
        public String toString() {
            return "NULL_LISTENER";
        }
    };

    /**
     * The output state updater.
     */
    private static final AtomicIntegerFieldUpdater<MessageChannelImpl> OUTPUT_STATE_UPDATER =
        AtomicIntegerFieldUpdater.newUpdater(MessageChannelImpl.class, "outputState");

    /**
     * The connection information.
     */
    private final ConnectionInfo connectionInfo;

    /**
     * The size of the output buffer to support nio writing via buffers.
     */
    private final int outputBufferSize;

    /**
     * Message channel multiplexer.
     */
    private final MessageChannelMultiplexerClient multiplexerClient;

    /**
     * Close notifier for the listener.
     */
    private volatile Consumer<MessageChannelListener> closeNotifier;

    /**
     * The output state.
     */
    private volatile int outputState = READY_TO_SEND;

    /**
     * The message channel listener.
     */
    private volatile MessageChannelListener listener = NULL_LISTENER;

    /**
     * Constructor.
     *
     * @param connectionInfo The connection info.
     * @param outputBufferSize The output buffer size.
     * @param multiplexerClient The multiplexer client.
     * @param listener The message channel listener.
     */
    protected MessageChannelImpl(
        final ConnectionInfo connectionInfo,
        final int outputBufferSize,
        final MessageChannelMultiplexerClient multiplexerClient,
        final MessageChannelListener listener) {

        this.connectionInfo = connectionInfo;
        this.outputBufferSize = outputBufferSize;
        this.multiplexerClient = multiplexerClient;
        this.listener = listener;
    }

    /**
     * The multiplexer client.
     *
     * @return The client.
     */
    protected final MessageChannelMultiplexerClient getMultiplexerClient() {
        return multiplexerClient;
    }

    /**
     * Set the state to ready to send.
     */
    protected final void setReadyToSend() {
        // Only BUSY moves to READY_TO_SEND, so a closed channel is never reopened. A lost race is
        // only traced, not reported.
        final boolean didChange = OUTPUT_STATE_UPDATER.compareAndSet(this, BUSY, READY_TO_SEND);
        if (LOG.isTraceEnabled()) {
            LOG.trace("{}: setReadyToSend -> {}", this, didChange);
        }
    }

    /**
     * Set the state to busy.
     */
    protected final void setBusy() {
        // Only READY_TO_SEND moves to BUSY. After close this does nothing and the state stays
        // CLOSED.
        final boolean didChange = OUTPUT_STATE_UPDATER.compareAndSet(this, READY_TO_SEND, BUSY);
        if (LOG.isTraceEnabled()) {
            LOG.trace("{}: setBusy -> {}", this, didChange);
        }
    }

    /**
     * Set the state to closed.
     *
     * @return true if the state changed, false if it was already closed.
     */
    private boolean setClosed() {
        // The set is unconditional, so exactly one caller sees a change. close and
        // onCloseCompleted rely on this to notify the listener only once.
        final int prevState = OUTPUT_STATE_UPDATER.getAndSet(this, CLOSED);
        final boolean didChange = prevState != CLOSED;
        if (LOG.isTraceEnabled()) {
            LOG.trace("{}: setClosed -> {}", this, didChange);
        }
        return didChange;
    }

    @Override
    public boolean prepareToSend() {
        // This is false both while busy and after close. writeBuffer callers must have seen true.
        return outputState == READY_TO_SEND;
    }

    @Override
    public final boolean isOutputOpen() {
        return outputState != CLOSED;
    }

    @Override
    public void setListener(final MessageChannelListener listener) {
        this.listener = listener;
    }

    @Override
    public final void removeListener() {
        this.listener = NULL_LISTENER;
    }

    /**
     * Get the protocol output buffer size.
     *
     * @return The buffer size.
     */
    protected final int getOutputBufferSize() {
        return outputBufferSize;
    }

    /**
     * The connection information.
     *
     * @return The information.
     */
    @Override
    public final ConnectionInfo getConnectionInfo() {
        return connectionInfo;
    }

    @Override
    public final void close(final MessageChannelClosedReason reason, final Throwable e) {
        LOG.trace("{}: close({})", this, reason, e);
        if (setClosed()) {
            // The network channel closes first, then the listener is told. Finally the listener is
            // swapped for NULL_LISTENER, so callbacks from writes still in flight reach no one.
            forceCloseConnections();

            listener.messageChannelClosed(reason, e);
            removeListener();
        }
    }

    /**
     * Force close the output connection.
     */
    protected void forceCloseConnections() {
        getChannel().close();
    }

    /**
     * Close the input.
     *
     * @param channel The input.
     * @param onCloseInput The callback to run on close.
     */
    protected final void closeInbound(final ReadableNetworkChannel channel, final Runnable onCloseInput) {
        LOG.trace("{}: closeInbound({})", this, channel);

        // The inbound close runs as a multiplexer event rather than on the caller's thread.
        multiplexerClient.enqueueEvent(
            s -> channel.nonBlockingCloseInbound(multiplexerClient, onCloseInput));
    }

    @Override
    public void onCloseOutbound(
        final MessageChannelClosedReason reason,
        final Throwable t) {

        LOG.trace("'{}': onCloseOutbound({})", this, reason, t);
        // This only records the reason and cause, and the state is left alone. onCloseCompleted
        // later delivers them to whichever listener is current then.
        closeNotifier = listener -> listener.messageChannelClosed(reason, t);
    }

    @Override
    public final void onCloseCompleted(final MessageChannelClosedReason reason) {
        // If close already ran, setClosed returns false and no second notification is made.
        if (setClosed()) {
            final Consumer<MessageChannelListener> notifier = closeNotifier;
            // A recorded outbound close takes precedence, so the listener gets its reason and
            // error rather than the completion reason.
            if (notifier != null) {
                notifier.accept(listener);
            }
            else {
                listener.messageChannelClosed(reason, null);
            }
            removeListener();
        }
    }

    @Override
    public void requestLocalClose() {
        close(MessageChannelClosedReason.LOCAL_CLOSE_REQUESTED, null);
    }

    @Override
    public void closeOutbound(
        final MessageChannelClosedReason reason,
        final MultiplexerExecutor multiplexerExecutor,
        final DirectByteBufferPool bufferPool) {

        // Completion only records the notifier through onCloseOutbound, and the throwable is null
        // on success. The CLOSED state comes from onCloseCompleted or close.
        getChannel().
            nonBlockingCloseOutbound(bufferPool, multiplexerExecutor)
            .whenComplete((bytes, throwable) -> onCloseOutbound(reason, throwable));
    }

    /**
     * Write a message buffer.
     *
     * @param multiplexerState The multiplexer state.
     * @param buffer The message buffer.
     * @param messageFeeder The individual message feeder.
     * @param listenerSendResult The message channel listener callback result object.
     * @param messageSize The message size, prior to serialisation.
     * @param serialiseStartTime The time the serialisation started.
     * @param multiplexerExecutor The multiplexer event executor.
     *
     * @invoke <strong>prepareToSend</strong> must have returned true prior to invoking this method.
     */
    protected final void writeBuffer(
        final MultiplexerState multiplexerState,
        final ByteBuffer buffer,
        final MessageChannelFeeder messageFeeder,
        final MessageChannelListener.SendResult listenerSendResult,
        final int messageSize,
        final long serialiseStartTime,
        final MultiplexerExecutor multiplexerExecutor) {

        writeBufferToChannel(
            getChannel(),
            multiplexerState,
            buffer,
            messageFeeder,
            listenerSendResult,
            messageSize,
            serialiseStartTime,
            multiplexerExecutor);
    }

    /**
     * Sends the buffer to the remote peer via the given channel. If the channel cannot accept the whole buffer
     * immediately, the rest is flushed when the channel is ready to write. If the write fails the channel is closed
     * and the listener's 'messageChannelClosed' is called.
     *
     * @param channel The channel to write to.
     * @param multiplexerState The multiplexer state.
     * @param buffer The message buffer.
     * @param messageFeeder The individual message feeder.
     * @param listenerSendResult The message channel listener callback result object.
     * @param messageSize The message size, prior to serialisation.
     * @param serialiseStartTime The time the serialisation started.
     * @param multiplexerExecutor The multiplexer event executor.
     *
     * @invoke <strong>prepareToSend</strong> must have returned true prior to invoking this method.
     */
    protected final void writeBufferToChannel(
        final NonBlockingWritableNetworkChannel channel,
        final MultiplexerState multiplexerState,
        final ByteBuffer buffer,
        final MessageChannelFeeder messageFeeder,
        final MessageChannelListener.SendResult listenerSendResult,
        final int messageSize,
        final long serialiseStartTime,
        final MultiplexerExecutor multiplexerExecutor) {

        // This is captured before writing, because the write advances the buffer position. For
        // example, position 0 and limit 512 report 512 bytes even when the write is split.
        final int remaining = buffer.remaining();
        try {
            final boolean isWritten = channel
                .nonBlockingWriteImmediate(buffer, multiplexerState.getDirectByteBufferPool());

            // Anything not written at once is flushed when the channel becomes writable.
            // Completion handling and delay logging then run from that callback.
            if (isWritten) {
                onWriteComplete(
                    multiplexerState,
                    listenerSendResult,
                    messageSize,
                    remaining,
                    serialiseStartTime,
                    multiplexerExecutor);
            }
            else {
                channel.flushWhenWriteReady(multiplexerExecutor).whenComplete((i, e) -> {
                    if (e != null) {
                        close(MessageChannelClosedReason.WRITE_ERROR, e);
                    }
                    else {
                        onWriteComplete(multiplexerState, listenerSendResult, messageSize, remaining,
                            serialiseStartTime, multiplexerExecutor);
                        logDelayedWrite(messageFeeder, messageSize, remaining, serialiseStartTime);
                    }
                });
            }
        }
        catch (final IOException e) {
            // A failed immediate write closes the channel. close ensures the listener hears of it
            // only once.
            close(MessageChannelClosedReason.WRITE_ERROR, e);
        }
    }

    /**
     * Called when the write is complete.
     *
     * @param multiplexerState The multiplexer state.
     * @param listenerSendResult The message channel listener callback result object.
     * @param messageSize The message size, prior to serialisation.
     * @param messageBufferSize The serialised buffer size.
     * @param serialiseStartTime The time that serialisation started.
     * @param multiplexerExecutor The multiplexer event executor.
     */
    private void onWriteComplete(
        final MultiplexerState multiplexerState,
        final MessageChannelListener.SendResult listenerSendResult,
        final int messageSize,
        final int messageBufferSize,
        final long serialiseStartTime,
        final MultiplexerExecutor multiplexerExecutor) {

        // The listener is told before the ABORT check.
        listener.messageSendComplete(
            multiplexerState,
            listenerSendResult,
            messageSize,
            messageBufferSize,
            serialiseStartTime);
        // On ABORT an outbound close starts and writeBufferComplete is not called for this buffer,
        // so the state is not returned to READY_TO_SEND here.
        if (listenerSendResult == MessageChannelListener.SendResult.ABORT) {
            closeOutbound(
                MessageChannelClosedReason.LOCAL_CLOSE_REQUESTED,
                multiplexerExecutor,
                multiplexerState.getDirectByteBufferPool());
        }
        else {
            writeBufferComplete(messageBufferSize);
        }
    }

    /**
     * Called when the write of the buffer has completed.
     *
     * @param bytesWritten The buffer size.
     */
    protected abstract void writeBufferComplete(int bytesWritten);

    /**
     * Warn on delayed message sends. Otherwise emits a trace log when trace is enabled.
     *
     * @param messageFeeder The message feeder.
     * @param messageSize The message size.
     * @param bufferSize The buffer size.
     * @param startTime The buffer start time.
     */
    private static void logDelayedWrite(
        final MessageChannelFeeder messageFeeder,
        final int messageSize,
        final int bufferSize,
        final long startTime) {

        // The clock is read only if some log level will use it.
        if (LOG.isWarnEnabled() || LOG.isTraceEnabled()) {
            // The delay counts from serialisation start, so it includes serialising and waiting
            // for the channel. A start of 1000 and a now of 3500 give 2500, which warns against
            // the default 2000.
            final long delay = SystemTime.currentTimeMillis() - startTime;
            // The check is strictly greater, so a delay of exactly the threshold is only traced.
            if (delay > MESSAGE_SEND_DELAY_WARN && LOG.isWarnEnabled()) {
                LOG.warn("MESSAGE_CHANNEL_SEND_DELAY", messageSize, bufferSize, messageFeeder, delay);
            }
            else {
                LOG.trace("MESSAGE_CHANNEL_SEND_DELAY", messageSize, bufferSize, messageFeeder, delay);
            }
        }
    }

    @Override
    public final boolean isSecure() {
        return getChannel().isSecure();
    }

    @Override
    public final void sendMessages(
        final MultiplexerState multiplexerState,
        final MessageChannelFeeder feeder,
        final long startTime,
        final MultiplexerExecutor multiplexerExecutor) {

        // Busy is set before the subclass runs, and the subclass must call setReadyToSend when
        // done. On a closed channel the state stays CLOSED.
        setBusy();
        doSendMessages(multiplexerState, feeder, startTime, multiplexerExecutor);
    }

    /**
     * Get the current listener.
     *
     * @return The listener.
     */
    protected final MessageChannelListener getListener() {
        return listener;
    }

    @Override
    public void writeResponse(
        final ByteBuffer buffer,
        final DirectByteBufferPool bufferPool,
        final MultiplexerExecutor multiplexerExecutor) {

        // The channel is busy until the write completes. Success makes it ready again and failure
        // closes it.
        setBusy();
        getChannel()
            .nonBlockingWrite(buffer, bufferPool, multiplexerExecutor)
            .whenComplete((i, throwable) -> {
                if (throwable != null) {
                    close(MessageChannelClosedReason.WRITE_ERROR, throwable);
                }
                else {
                    setReadyToSend();
                }
            });
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '[' + outputStateToString() + "]:" + getChannel();
    }

    /**
     * Create a string for the current output state.
     *
     * @return The string.
     */
    protected final String outputStateToString() {
        final String outputState;
        switch (this.outputState) {
            case READY_TO_SEND:
                outputState = "READY_TO_SEND";
                break;

            case BUSY:
                outputState = "BUSY";
                break;

            // Covers CLOSED and any other value.
            default:
                outputState = "CLOSED";
                break;
        }
        return outputState;
    }

    /**
     * Remove the next message from a feeder after it has been serialised.
     *
     * @param feeder The source.
     * @param message The message polled.
     */
    protected static void removePolled(
        final MessageChannelFeeder feeder,
        final InternalMessage message) {

        // Removes the head of the feeder, which the caller must already have serialised.
        feeder.pollMessage();
    }

    /**
     * The transport protocol specific back end for writing messages from the feeder to a communications channel.
     * Called after the output state has been set to busy.
     *
     * @param multiplexerState The multiplexer state.
     * @param messageFeeder The feeder to pull messages from.
     * @param serialiseStartTime The start of the serialiser process.
     * @param multiplexerExecutor The multiplexer event executor.
     */
    protected abstract void doSendMessages(
        MultiplexerState multiplexerState,
        MessageChannelFeeder messageFeeder,
        long serialiseStartTime,
        MultiplexerExecutor multiplexerExecutor);

    /**
     * Get the connection's network channel.
     *
     * @return The channel.
     */
    protected abstract NonBlockingWritableNetworkChannel getChannel();

    @Override
    public boolean canTolerateEOF(NonBlockingWritableNetworkChannel channel) {
        // EOF is never tolerated here, whatever the channel. Subclasses override this to accept
        // it.
        return false;
    }
}
