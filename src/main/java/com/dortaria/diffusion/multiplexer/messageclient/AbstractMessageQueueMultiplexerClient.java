/*
 * Sends a session's queued outbound messages through its message channel and keeps the sent ones
 * in a recovery buffer so they can be replayed after a reconnect. process() sends only when a
 * channel is set, the queue has messages and the channel can send; it requeues the client with the
 * multiplexer state while sendable messages remain. Each polled message moves into the recovery
 * buffer and advances the queue's sequence, and that sequence is what getAvailableSequence and
 * recoverMessages work from. The buffer is trimmed on a timer that the state drives through
 * trimRecoveryBufferAfter and trimRecoveryBuffer. Closing the channel and running tasks happen as
 * events on the client's own queue.
 */
package com.dortaria.diffusion.multiplexer.messageclient;

import com.dortaria.diffusion.io.nio.MultiplexerExecutor;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.message.InternalMessage;
import com.dortaria.diffusion.message.MessageChannel;
import com.dortaria.diffusion.message.MessageChannelClosedReason;
import com.dortaria.diffusion.message.MessageChannelFeeder;
import com.dortaria.diffusion.message.MessageChannelListener;
import com.dortaria.diffusion.messagequeue.OutboundMessageQueue;
import com.dortaria.diffusion.messagequeue.OutboundMessageQueueNumbers;
import com.dortaria.diffusion.messagequeue.RecoveryBuffer;
import com.dortaria.diffusion.messagequeue.RecoveryBufferImpl;
import com.dortaria.diffusion.multiplexer.BaseMultiplexerClient;
import com.dortaria.diffusion.multiplexer.Multiplexer;
import com.dortaria.diffusion.multiplexer.MultiplexerEvent;
import com.dortaria.diffusion.multiplexer.MultiplexerState;
import com.dortaria.diffusion.multiplexer.diagnostics.SessionFields;
import com.dortaria.diffusion.reports.Record;
import com.dortaria.diffusion.time.SystemTime;

import net.jcip.annotations.NotThreadSafe;

import org.slf4j.Logger;

/**
 * A base class for multiplexer clients which have message queues and are fed by channels.
 *
 * @param <T> The type of multiplexer the client should be registered with.
 *
 * @param <C> The type of multiplexer message queue multiplexer client callbacks
 */
@NotThreadSafe
public abstract class AbstractMessageQueueMultiplexerClient<
    T extends Multiplexer, C extends MessageQueueMultiplexerClientCallbacks>
extends BaseMultiplexerClient<T>
implements MessageQueueMultiplexerClient, MessageQueueMultiplexerState, MessageChannelFeeder {

    private static final Logger LOG =
        I18nLogger.getLogger(AbstractMessageQueueMultiplexerClient.class);

    /**
     * Read from a system property, with a default of 8; passed as the second argument to
     * RecoveryBufferImpl.
     */
    private static final int RECOVERY_BUFFER_INDEX_SIZE =
        Integer.getInteger("diffusion.recoverybuffer.size", 8);

    /**
     * Null until setMessageChannel is called, and null again after doUnregister, so every use
     * checks it or reads it once into a local.
     */
    private MessageChannel messageChannel;
    private final OutboundMessageQueue messageQueue;

    private final C clientCallbacks;
    private final RecoveryBuffer recoveryBuffer;

    protected AbstractMessageQueueMultiplexerClient(
        T multiplexer,
        OutboundMessageQueue messageQueue,
        int recoveryBufferSizeKB,
        C clientCallbacks
    ) {
        super(multiplexer);
        this.messageQueue = messageQueue;
        this.clientCallbacks = clientCallbacks;
        // A real buffer is built only when both the size and the reconnect period are positive.
        // Otherwise the shared EMPTY_RECOVERY_BUFFER is used, because the other methods call the
        // buffer without a null check.
        if (recoveryBufferSizeKB > 0 && clientCallbacks.getReconnectPeriod() > 0) {
            this.recoveryBuffer = new RecoveryBufferImpl(recoveryBufferSizeKB, RECOVERY_BUFFER_INDEX_SIZE);
        } else {
            this.recoveryBuffer = RecoveryBuffer.EMPTY_RECOVERY_BUFFER;
        }
    }

    protected final C getClientCallbacks() {
        return clientCallbacks;
    }

    protected final MessageChannel getMessageChannel() {
        return messageChannel;
    }

    @Override
    public final OutboundMessageQueueNumbers getMessageQueueNumbers() {
        return messageQueue;
    }

    @Override
    public OutboundMessageQueue getMessageQueue() {
        return messageQueue;
    }

    private boolean isReadyToProcess() {
        MessageChannel messageChannel = this.messageChannel;
        // Short-circuit order matters: prepareToSend is called only when a channel exists and the
        // queue has messages to send.
        return messageChannel != null && messageQueue.hasAvailableMessages() && messageChannel.prepareToSend();
    }

    @Override
    public final void dispatchInNonMultiplexerThread(Runnable runnable) {
        getMultiplexer().dispatchInNonMultiplexerThread(runnable);
    }

    @Override
    public final boolean process(MultiplexerState state, long timeMS) {
        if (!isReadyToProcess()) {
            return false;
        }

        sendMessages(state, timeMS);

        // Checked again after sending because the channel may stop before the queue is empty. The
        // client is then queued so the rest go in a later pass.
        if (isReadyToProcess()) {
            state.queueForProcessing(this);
        }

        return true;
    }

    protected void sendMessages(MultiplexerState state, long timeMS) {
        MessageChannel messageChannel = this.messageChannel;
        LOG.trace("Sending messages to {}...", messageChannel);
        messageChannel.sendMessages(state, this, timeMS, this);

        // When markTime returns true, a trim is scheduled after the trim period, which starts the
        // timer loop that trimRecoveryBuffer continues.
        if (recoveryBuffer.markTime(timeMS)) {
            state.trimRecoveryBufferAfter(getTrimPeriod(state), this);
        }
    }

    private int getTrimPeriod(MultiplexerState state) {
        // The smaller of the reconnect period and the state's maximum. For example, a reconnect
        // period of 60000 and a maximum of 300000 give 60000.
        return (int) Math.min(clientCallbacks.getReconnectPeriod(),
                              state.getMaximumRecoveryTrimTime());
    }

    @Override
    public final boolean sendMessage(MultiplexerState state, InternalMessage message) {
        // An unregistered client accepts nothing and reports failure.
        if (!isRegistered()) {
            return false;
        }

        OutboundMessageQueue messageQueue = getMessageQueue();
        // Makes room first by sending what is already queued, so that a full queue is not reported
        // as overflow while the channel could still drain it.
        sendQueuedMessagesIfFull(state, messageQueue, message);

        // Failure closes the session and unregisters it; the message is not queued.
        if (!tryQueue(messageQueue, state, message)) {
            closeSessionOnQueueOverflow(state, messageQueue, message);
            return false;
        }

        state.queueForProcessing(this);

        return true;
    }

    protected final void sendQueuedMessagesIfFull(MultiplexerState state,
                                                  OutboundMessageQueue messageQueue,
                                                  InternalMessage message) {
        if (!messageQueue.hasCapacityFor(message)) {
            MessageChannel messageChannel = getMessageChannel();
            // Also check we can actually send. The caller can hold up the queue if we cannot, in
            // which case no point trying to make space
            if (messageChannel != null && messageChannel.prepareToSend()) {
                // There is no cycle time here, so the current system time is used for the send and
                // for marking the recovery buffer.
                sendMessages(state, SystemTime.currentTimeMillis());
            }
        }
    }

    /**
     * Handles closing the client session because the message queue is too large.
     *
     * @param state the multiplexer state
     * @param messageQueue the outbound message queue.
     * @param message the message that cannot be queued.
     */
    protected final void closeSessionOnQueueOverflow(MultiplexerState state,
                                                     OutboundMessageQueue messageQueue,
                                                     InternalMessage message) {
        String backlogSummary = messageQueue.createSummary();
        if (LOG.isWarnEnabled()) {
            LOG.warn("QUEUES_MESSAGE_QUEUE_LIMIT_REACHED",
                clientCallbacks,
                message.reportedSize(),
                backlogSummary);
        }

        if (messageChannel != null) {
            messageChannel.closeOutbound(
                MessageChannelClosedReason.MESSAGE_QUEUE_LIMIT_REACHED, this, state.getDirectByteBufferPool());
        }

        // Unregistered after the outbound side is closed. doUnregister then drops the channel and
        // clears the queue and the recovery buffer.
        unregister(state);
    }

    private boolean tryQueue(OutboundMessageQueue messageQueue, MultiplexerState state, InternalMessage message) {
        // Only QUEUE_FULL counts as failure. Any other result is accepted, and on QUEUE_FULL the
        // recoverFromOverflow hook gets a chance to consume the message.
        return messageQueue.queue(message) != OutboundMessageQueue.QueueResult.QUEUE_FULL
            || recoverFromOverflow(state, message);
    }

    /**
     * Called in the event that the message queue is full.
     * Recovery is attempted from the contents of the message queue and the passed message.
     *
     * @param state the multiplexer state
     * @param message the message that overflowed the queue.
     * @return true if the message was consumed by the recovery procedure.
     */
    protected boolean recoverFromOverflow(MultiplexerState state, InternalMessage message) {
        // By default nothing is recovered, so a full queue always ends the session unless a
        // subclass overrides this.
        return false;
    }

    @Override
    protected void doUnregister(MultiplexerState state) {
        messageChannel = null;
        messageQueue.clear();
        recoveryBuffer.clear();
    }

    @Override
    public final InternalMessage peekMessage() {
        return getMessageQueue().peek();
    }

    @Override
    public final InternalMessage pollMessage() {
        // Every message taken from the queue is kept in the recovery buffer and advances the
        // sequence by one, so sequence minus buffer size tracks the oldest message that can still
        // be recovered.
        InternalMessage message = messageQueue.poll();
        recoveryBuffer.put(message);
        messageQueue.addToSequence(1);
        return message;
    }

    @Override
    public final void trimRecoveryBuffer(MultiplexerState state, long currentTime) {
        MessageChannel channel = messageChannel;
        // Trimming happens only while output is open, so a disconnected session keeps its whole
        // buffer for replay.
        if (channel != null && channel.isOutputOpen()) {
            int trimPeriod = getTrimPeriod(state);

            // Drops entries older than currentTime minus the trim period. If flush returns true,
            // the next trim is scheduled, which keeps the timer loop going.
            if (recoveryBuffer.flush(currentTime - trimPeriod)) {
                state.trimRecoveryBufferAfter(trimPeriod, this);
            }
        }
    }

    /**
     * Recovers the outbound messages from the recovery buffer.  If the messages cannot be replayed
     * the client is disconnected.
     *
     * @param state the multiplexer state the client is registered with.
     * @param sequenceAck the sequence number that the recovered messages must start from.
     */
    protected final void recoverMessages(MultiplexerState state, int sequenceAck) {
        int sequence = messageQueue.getSequence();

        // The number of messages to replay is sequence minus sequenceAck. For example, sequence 20
        // and ack 15 requeue 5 messages. On success the sequence is set back to the ack, so the
        // replayed messages are numbered again as they are polled.
        if (recoveryBuffer.recover(sequence - sequenceAck, messageQueue::requeue)) {
            recoveryBuffer.clear();
            messageQueue.setSequence(sequenceAck);
        } else {
            // For example, sequence 20, 3 buffered messages and ack 15 give 20 - 3 - 15 = 2 lost
            // messages.
            int messagesLost = sequence - recoveryBuffer.size() - sequenceAck;
            LOG.warn("CLIENTS_RECONNECT_LOST_OUTBOUND_MESSAGES", messagesLost, this);
            if (messageChannel != null) {
                messageChannel.closeOutbound(
                    MessageChannelClosedReason.MESSAGES_LOST, this, state.getDirectByteBufferPool());
            }
            unregister(state);
        }
    }

    /**
     * Clears the recovery buffer and resets the outbound sequence to zero.
     */
    protected final void resetOutboundSequenceAndRecoveryBuffer() {
        recoveryBuffer.clear();
        messageQueue.setSequence(0);
    }

    @Override
    public final int getAvailableSequence() {
        // For example, sequence 10 with 3 buffered messages gives 8 as the lowest sequence that
        // can still be replayed.
        return messageQueue.getSequence() + 1 - recoveryBuffer.size();
    }

    @Override
    public void closeMessageChannel(CloseCallback closeCallback) {
        enqueueEvent(new CloseChannelEvent(closeCallback));
    }

    @Override
    public void closeMessageChannelAndUnregister(Runnable callback) {
        // The client is unregistered before the caller's runnable runs, inside the close callback.
        closeMessageChannel(state -> {
            unregister(state);
            callback.run();
        });
    }

    /**
     * Sets the message channel.
     *
     * @param state the multiplexer state.
     * @param messageChannel the message channel
     */
    @Override
    public final void setMessageChannel(MultiplexerState state, MessageChannel messageChannel) {
        this.messageChannel = messageChannel;

        // A newly set channel may make messages that are already queued sendable, so the client is
        // queued at once.
        if (isReadyToProcess()) {
            state.queueForProcessing(this);
        }
    }

    @Override
    public final void executeInMultiplexer(MultiplexerExecutor.Task task) {
        // The task runs as a client event with the state's buffer pool. The readiness check
        // afterwards picks up any messages the task queued.
        enqueueEvent(state -> {
            task.execute(state.getDirectByteBufferPool());
            if (isReadyToProcess()) {
                state.queueForProcessing(this);
            }
        });
    }

    @Override
    public boolean delaySend(int recoveryThreshold) {
        OutboundMessageQueue outboundMessageQueue = messageQueue;
        // True only when the queued bytes are below the threshold and none of them are non-topic
        // bytes.
        return outboundMessageQueue.bytesQueued() < recoveryThreshold
                && outboundMessageQueue.nonTopicBytesQueued() == 0;
    }

    @Override
    public final String toString() {
        return "MultiplexerClient[" + getClientCallbacks() + "]";
    }

    @Override
    public void diagnosticReport(Record<SessionFields> out) {
        // The base fields are written first, then the queue, sequence and recovery buffer figures
        // for this client.
        super.diagnosticReport(out);
        out.set(SessionFields.DESCRIPTION, clientCallbacks);
        out.set(SessionFields.MQ_SIZE, messageQueue.size());
        out.set(SessionFields.MQ_LARGEST, messageQueue.getLargestSize());
        out.set(SessionFields.MQ_SEQUENCE, messageQueue.getSequence());
        out.set(SessionFields.RECOVERY_BUFFER_SIZE, recoveryBuffer.size());
        out.set(SessionFields.MESSAGE_CHANNEL, messageChannel);
    }

    /**
     * Event used to close the client's {@link #getMessageChannel() channel}
     */
    private final class CloseChannelEvent implements MultiplexerEvent<MultiplexerState> {

        private final CloseCallback closeCallback;

        private CloseChannelEvent(CloseCallback closeCallback) {
            this.closeCallback = closeCallback;
        }

        @Override
        public void handleEvent(MultiplexerState state) {
            // When output is already closed or there is no channel, there is nothing to wait for
            // and the callback runs at once.
            MessageChannel channel = getMessageChannel();
            if (channel != null && channel.isOutputOpen()) {
                // Replace the channel's listener so the callback runs once the channel has closed
                channel.setListener(new MessageChannelListener.NullMessageChannelListener() {
                    @Override
                    public void messageChannelClosed(MessageChannelClosedReason closeReason, Throwable cause) {
                        // The callback is enqueued as a client event rather than run inside the
                        // listener.
                        enqueueEvent(closeCallback::onClosed);
                    }
                });
                channel.closeOutbound(MessageChannelClosedReason.LOCAL_CLOSE_REQUESTED,
                    AbstractMessageQueueMultiplexerClient.this,
                    state.getDirectByteBufferPool());
            }
            else {
                // This runs directly within the current event, with the same state.
                closeCallback.onClosed(state);
            }
        }
    }
}
