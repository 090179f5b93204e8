package com.dortaria.diffusion.messagequeue;

import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.message.InternalMessage;
import com.dortaria.diffusion.queues.throttling.InternalThrottler;
import com.dortaria.diffusion.utils.unsafe.UnsafeAccess;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.slf4j.Logger;

/**
 * An implementation of {@link OutboundMessageQueue}.
 *
 */
public class OutboundMessageQueueImpl implements OutboundMessageQueue {

    /**
     * The logger.
     *
     */
    private static final Logger LOG = I18nLogger.getLogger(
        OutboundMessageQueueImpl.class);

    /**
     * Read once when the class loads. trace() logs only if trace was enabled at that point and is
     * still enabled.
     */
    private static final boolean IS_TRACE_LOGGING = LOG.isTraceEnabled();

    /**
     * Offset of the queueSize field.
     */
    private static final long QUEUE_SIZE_OFFSET;

    /**
     * Updater for the largestQueueSize field.
     */
    private static final AtomicIntegerFieldUpdater<OutboundMessageQueueImpl>
        LARGEST_QUEUE_SIZE_UPDATER =
        AtomicIntegerFieldUpdater.newUpdater(OutboundMessageQueueImpl.class,
            "largestQueueSize");

    /**
     * Updater for the sequence field.
     */
    private static final AtomicIntegerFieldUpdater<OutboundMessageQueueImpl>
        SEQUENCE_UPDATER =
        AtomicIntegerFieldUpdater.newUpdater(OutboundMessageQueueImpl.class,
            "sequence");

    static {
        try {
            // Both this lookup and the field updaters find their fields by name. Renaming
            // queueSize, largestQueueSize or sequence makes class initialisation fail. The
            // updaters also need those fields to stay volatile ints.
            QUEUE_SIZE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(
                OutboundMessageQueueImpl.class.getDeclaredField("queueSize"));
        }
        catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Amount of bytes currently in queue.
     */
    private long bytesQueued;

    /**
     * The queue configuration.
     */
    private OutboundQueueConfiguration configuration;

    /**
     * Current size of the queue.
     */
    private volatile int queueSize;

    /**
     * The largest {@link #queueSize currentSize} this outbound message queue
     * ever had.
     */
    private volatile int largestQueueSize = 0;

    /**
     * The sequence number of the last message sent from this outbound message
     * queue.
     */
    private volatile int sequence = 0;

    /**
     * Maximum queue size from the current configuration.
     */
    private volatile int maximumQueueSize = 0;

    /**
     * The message queue.
     */
    private final MessageQueue messageQueue;

    /**
     * Constructor.
     *
     * @param messageQueue The wrapped message queue.
     */
    public OutboundMessageQueueImpl(
        OutboundQueueConfiguration configuration,
        MessageQueue messageQueue) {

        this.messageQueue = messageQueue;
        // Sets configuration and maximumQueueSize. getThrottler and the capacity checks need
        // configuration to be non-null from here on.
        reconfigure(configuration);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int size() {
        return queueSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getLargestSize() {
        return largestQueueSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getMaximumSize() {
        return maximumQueueSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getSequence() {
        return sequence;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setSequence(int sequence) {
        // lazySet is an ordered store. Other threads see the new value eventually, but no full
        // fence is issued.
        SEQUENCE_UPDATER.lazySet(this, sequence);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void addToSequence(int addition) {
        // Reads the current value and then stores the sum, so int overflow wraps around.
        setSequence(sequence + addition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final InternalThrottler getThrottler() {
        return configuration.getThrottler();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void reconfigure(OutboundQueueConfiguration newCfg) {
        configuration = newCfg;
        // maximumQueueSize is cached separately so getMaximumSize and the summary can read it
        // without dereferencing configuration.
        maximumQueueSize = configuration.getMaximumQueueSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final OutboundQueueConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasCapacityFor(InternalMessage message) {
        // The configuration is read once so that both limits are checked against the same
        // configuration if reconfigure runs concurrently.
        OutboundQueueConfiguration cfg = configuration;

        return (lpQueueSize() < cfg.getMaximumQueueSize()) && hasCapacityForBytes(cfg, message.reportedSize());
    }

    /**
     * @param cfg The configuration to check against.
     * @param bytes The number of bytes to check.
     * @return {@code true} if there is enough capacity for the specified set of
     * bytes, {@code false} otherwise.
     */
    protected boolean hasCapacityForBytes(
        OutboundQueueConfiguration cfg,
        long bytes) {

        // With the default Long.MAX_VALUE limit this passes for any byte count that does not
        // overflow the sum.
        return bytesQueued + bytes <= cfg.getMaximumQueuedBytes();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasAvailableMessages() {
        // Messages are counted as available only while the throttler allows sending. A non-empty
        // throttled queue reports false.
        return lpQueueSize() != 0 && !configuration.getThrottler().isThrottled();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        messageQueue.clear();
        soCurrentSize(0);
        // Resets only the current size and bytes. largestQueueSize and sequence keep their values.
        bytesQueued = 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final InternalMessage poll() {
        int size = lpQueueSize();
        // The recorded size decides whether the queue is empty, so the underlying queue is not
        // polled when the count is zero.
        if (size == 0) {
            return null;
        }

        InternalMessage internalMessage = messageQueue.poll();
        // Subtracts the same reportedSize that was added when the message was queued or requeued,
        // which keeps bytesQueued balanced.
        queueIsSmaller(
            size - 1,
            internalMessage,
            internalMessage.reportedSize());
        return internalMessage;
    }

    /**
     * Notify the queue size with decreased size.
     *
     * @param newSize New size.
     * @param internalMessage The message being polled.
     * @param bytes The number of bytes in the message.
     */
    protected void queueIsSmaller(
        int newSize,
        InternalMessage internalMessage,
        int bytes) {

        soCurrentSize(newSize);
        bytesQueued -= bytes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final InternalMessage peek() {
        InternalMessage message = messageQueue.peek();
        if (message != null) {
            // Returns null when the throttler declines the head message, even though the queue is
            // not empty.
            if (configuration.getThrottler().wantsNextMessage(message)) {
                return message;
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void requeue(InternalMessage message) {
        messageQueue.requeue(message);
        // A requeued message counts again toward both the size and bytesQueued.
        queueIsLarger(lpQueueSize() + 1, message, message.reportedSize());
    }

    /**
     * Writes trace log message.
     *
     * @param type The operation type to be logged.
     * @param message The message.
     */
    private void trace(String type, InternalMessage message) {
        if (IS_TRACE_LOGGING && LOG.isTraceEnabled()) {
            LOG.trace("{} {}: {} ({})", this, lpQueueSize(), type, message);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final QueueResult queue(InternalMessage message) {
        // The message is always added. The result only reports whether this addition went past the
        // message or byte limits.
        messageQueue.put(message);
        trace("queued", message);

        OutboundQueueConfiguration cfg = configuration;
        int size = lpQueueSize() + 1;
        int bytes = message.reportedSize();

        // Size is checked after counting this message. For example, with a maximum of 1000 and 999
        // queued, size 1000 is ACCEPTED, and the next message gives QUEUE_FULL.
        QueueResult result = size <= cfg.getMaximumQueueSize() && hasCapacityForBytes(cfg, bytes) ?
            QueueResult.ACCEPTED : QueueResult.QUEUE_FULL;

        queueIsLarger(size, message, bytes);

        return result;
    }

    /**
     * Notify the queue size with increased size.
     *
     * @param newSize New size.
     * @param message The just queued message.
     * @param bytes The number of bytes in the message.
     */
    protected void queueIsLarger(
        int newSize,
        InternalMessage message,
        int bytes) {

        // Hook for subclasses. This class ignores the message argument.
        setSize(newSize, bytes);
    }

    /**
     * Set new size of internal structures.
     *
     * @param newSize New queue size.
     * @param bytes New bytes size.
     */
    protected final void setSize(int newSize, long bytes) {
        bytesQueued += bytes;
        soCurrentSize(newSize);

        if (largestQueueSize < newSize) {
            soLargestSize(newSize);
        }
    }

    /**
     * Gets the size of the queue.
     *
     * @return The current size.
     */
    protected final int lpQueueSize() {
        // Plain (non-volatile) read through Unsafe. It is cheaper than reading the volatile field
        // and is meant for the thread that updates the queue.
        return UnsafeAccess.UNSAFE.getInt(this, QUEUE_SIZE_OFFSET);
    }

    private void soCurrentSize(int value) {
        // Ordered store, which pairs with the volatile read in size() on other threads.
        UnsafeAccess.UNSAFE.putOrderedInt(this, QUEUE_SIZE_OFFSET, value);
    }

    private void soLargestSize(int value) {
        LARGEST_QUEUE_SIZE_UPDATER.lazySet(this, value);
    }

    /**
     * Creates a summary string for this outbound message queue.
     *
     * @return The summary string.
     */
    @Override
    public String createSummary() {
        return new StringBuilder(240)
            .append(this)
            .append(" size=")
            .append(queueSize)
            .append(" peak=")
            .append(largestQueueSize)
            .append(" max=")
            .append(maximumQueueSize)
            .append(" sequence=")
            .append(sequence)
            .append(" bytesQueued=")
            .append(bytesQueued)
            .append(" maxBytesQueued=")
            .append(configuration.getMaximumQueuedBytes())
            .toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final long bytesQueued() {
        return bytesQueued;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long nonTopicBytesQueued() {
        // This class does not tell topic bytes apart from others, so this is the same as the
        // total.
        return bytesQueued();
    }

    /**
     * Returns the wrapped message queue.
     *
     * @return The wrapped message queue.
     */
    protected MessageQueue getMessageQueue() {
        return messageQueue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return getClass().getSimpleName()
            + "/"
            + messageQueue
            .getClass()
            .getSimpleName();
    }
}
