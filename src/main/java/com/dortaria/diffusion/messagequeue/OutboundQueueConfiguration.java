package com.dortaria.diffusion.messagequeue;

import com.dortaria.diffusion.java7.Java7;
import com.dortaria.diffusion.queues.throttling.InternalThrottler;

import net.jcip.annotations.Immutable;

/**
 * Outbound queue configuration.
 *
 */
@Immutable
public final class OutboundQueueConfiguration {

    /**
     * Default queue configuration.
     */
    public static final OutboundQueueConfiguration DEFAULT_QUEUE_CONFIGURATION =
        new OutboundQueueConfiguration(
            // Conflating
            false,
            // Maximum bytes (long)
            Long.MAX_VALUE,
            // Maximum connector bytes (long)
            Long.MAX_VALUE,
            // Maximum queue size (int)
            1000,
            // Lower threshold as percentage
            -1,
            // Upper threshold as percentage
            -1,
            InternalThrottler.UNTHROTTLED);

    /**
     * Invalid threshold indicator.
     */
    private static final int INVALID_THRESHOLD = -1;

    /**
     * {@code true} for conflating queue, {@code false} for non-conflating.
     */
    private final boolean conflationEnabled;

    /**
     * Maximum bytes limit for the outbound message queue.
     */
    private final long maximumQueuedBytes;

    /**
     * Maximum bytes for a connector.
     */
    private final long maximumConnectorBytes;

    /**
     * Maximum number of messages in the outbound message queue.
     */
    private final int maximumQueueSize;

    /**
     * Lower queue size threshold as a percentage of the maximum queue size.
     */
    private final int lowerThreshold;

    /**
     * Upper queue size threshold as a percentage of the maximum queue size.
     */
    private final int upperThreshold;

    /**
     * Messages throttler.
     */
    private final InternalThrottler throttler;

    /**
     * Lower threshold in messages, or {@link #INVALID_THRESHOLD} if not set.
     */
    private final int messagesLowerThreshold;

    /**
     * Upper threshold in messages, or {@link #INVALID_THRESHOLD} if not set.
     */
    private final int messagesUpperThreshold;

    /**
     * Constructor.
     *
     * @param conflation
     *            {@code true} for conflating queue, {@code false} for
     *            replicating non-conflating.
     * @param maximumQueuedBytes
     *            The maximum number of queued bytes.
     * @param lowerThreshold
     *            The lower threshold in percentage points to use (message
     *            queues); {@code -1} for no use.
     * @param upperThreshold
     *            The upper threshold in percentage points to use (message
     *            queues); {@code -1} for no use.
     * @param throttler
     *            The messages throttler; {@link InternalThrottler#UNTHROTTLED}
     *            for unthrottled.
     */
    OutboundQueueConfiguration(
        boolean conflation,
        long maximumQueuedBytes,
        long maximumConnectorBytes,
        int maximumQueueSize,
        int lowerThreshold,
        int upperThreshold,
        InternalThrottler throttler) {

        // Thresholds are validated first, so a bad threshold is reported before a bad size or byte
        // limit.
        validateThresholds(lowerThreshold, upperThreshold);

        this.conflationEnabled = conflation;
        this.maximumQueuedBytes = requireAtLeast(
            maximumQueuedBytes,
            0,
            "maximumQueuedBytes");
        this.maximumConnectorBytes = requireAtLeast(
            maximumConnectorBytes,
            0,
            "maximumConnectorBytes");
        // At least 1, so a new, empty queue always has room for one message by count.
        this.maximumQueueSize = requireAtLeast(
            maximumQueueSize,
            1,
            "maximumQueueSize");
        this.lowerThreshold = lowerThreshold;
        this.upperThreshold = upperThreshold;
        this.throttler = throttler;

        // INVALID_THRESHOLD is a compile-time constant. It is therefore already -1 when
        // DEFAULT_QUEUE_CONFIGURATION is built during class initialisation, even though it is
        // declared later.
        if (lowerThreshold == INVALID_THRESHOLD) {
            messagesLowerThreshold = INVALID_THRESHOLD;
        }
        else {
            // Integer division rounds down. For example, 1000 messages at 20% gives 200, and 3
            // messages at 10% gives 0.
            messagesLowerThreshold = maximumQueueSize * lowerThreshold / 100;
        }
        if (upperThreshold == INVALID_THRESHOLD) {
            messagesUpperThreshold = INVALID_THRESHOLD;
        }
        else {
            // Kept at least 1. For example, 5 messages at 10% gives 0, which is raised to 1.
            messagesUpperThreshold = Math.max(
                maximumQueueSize * upperThreshold / 100,
                1);
        }
    }

    /**
     * Checks that thresholds are valid.
     *
     * @param lowerThreshold
     *            The lower threshold value to check.
     * @param upperThreshold
     *            The upper threshold value to check.
     */
    private static void validateThresholds(
        int lowerThreshold,
        int upperThreshold) {

        // The lower threshold may be -1 (unset) or 0 to 99. It may be set while the upper
        // threshold is unset.
        if (lowerThreshold < INVALID_THRESHOLD || lowerThreshold > 99) {
            throw new IllegalArgumentException(
                "Lower queue threshold "
                + lowerThreshold
                + " invalid");
        }
        if (upperThreshold != INVALID_THRESHOLD) {
            // When the upper threshold is set, it must be 1 to 100 and strictly greater than the
            // lower threshold. For example, 50/50 is rejected.
            if (upperThreshold < 1 || upperThreshold > 100) {
                throw new IllegalArgumentException(
                    "Upper queue threshold "
                    + upperThreshold
                    + " invalid");
            }
            if (lowerThreshold >= upperThreshold) {
                throw new IllegalArgumentException(
                    "Lower queue threshold must be less than upper threshold");
            }
        }
    }

    /**
     * @param argument
     *            The argument to check.
     * @param minimum
     *            Required minimum value.
     * @param name
     *            Argument name.
     * @return Accepted argument value.
     */
    private static int requireAtLeast(int argument, int minimum, String name) {
        if (argument < minimum) {
            throw new IllegalArgumentException(
                name + " must be at least " + minimum);
        }
        return argument;
    }

    /**
     * @param argument
     *            The argument to check.
     * @param minimum
     *            Required minimum value.
     * @param name
     *            Argument name.
     * @return Accepted argument value.
     */
    private static long requireAtLeast(long argument, long minimum, String name) {
        if (argument < minimum) {
            throw new IllegalArgumentException(
                name + " must be at least " + minimum);
        }
        return argument;
    }

    /**
     * @return The conflation queue option as {@code true} for conflating,
     * {@code false} for non-conflating, ie replicating.
     */
    public boolean isConflationEnabled() {
        return conflationEnabled;
    }

    /**
     * @return maximum queue size (messages).
     */
    public int getMaximumQueueSize() {
        return maximumQueueSize;
    }

    /**
     * @return maximum queued bytes.
     */
    public long getMaximumQueuedBytes() {
        return maximumQueuedBytes;
    }

    /**
     * @return maximum bytes per connector.
     */
    public long getMaximumConnectorBytes() {
        return maximumConnectorBytes;
    }

    /**
     * @return The lower queue size threshold as a percentage of the maximum
     * queue size or {@link #INVALID_THRESHOLD} if not set.
     */
    public int getLowerThreshold() {
        return lowerThreshold;
    }

    /**
     * @return The lower threshold in messages.
     */
    public int getMessagesLowerThreshold() {
        return messagesLowerThreshold;
    }

    /**
     * @return The upper threshold in messages.
     */
    public int getMessagesUpperThreshold() {
        return messagesUpperThreshold;
    }

    /**
     * @return The upper queue size threshold as a percentage of the maximum
     * queue size or {@link #INVALID_THRESHOLD} if not set.
     */
    public int getUpperThreshold() {
        return upperThreshold;
    }

    /**
     * @return messages throttler.
     */
    public InternalThrottler getThrottler() {
        return throttler;
    }

    /**
     * Returns malleated configuration with queue length.
     *
     * @param newMaximumQueueSize New value to be used.
     * @return Configuration with changed parameter.
     */
    public OutboundQueueConfiguration withMaximumQueueSize(
        int newMaximumQueueSize) {

        // Each with* method goes through the constructor, so the changed value is validated again
        // and the message thresholds are recomputed.
        return new OutboundQueueConfiguration(
            conflationEnabled,
            maximumQueuedBytes,
            maximumConnectorBytes,
            newMaximumQueueSize,
            lowerThreshold,
            upperThreshold,
            throttler);
    }

    /**
     * Returns malleated configuration with maximum bytes per connector.
     *
     * @param newMaximumConnectorBytes New value to be used.
     * @return Configuration with changed parameter.
     */
    public OutboundQueueConfiguration withMaximumConnectorBytes(
        long newMaximumConnectorBytes) {

        return new OutboundQueueConfiguration(
            conflationEnabled,
            maximumQueuedBytes,
            newMaximumConnectorBytes,
            maximumQueueSize,
            lowerThreshold,
            upperThreshold,
            throttler);
    }

    /**
     * Returns malleated configuration with maximum queued bytes.
     *
     * @param newMaximumQueuedBytes New value to be used.
     * @return Configuration with changed parameter.
     */
    public OutboundQueueConfiguration withMaximumQueuedBytes(
        long newMaximumQueuedBytes) {

        return new OutboundQueueConfiguration(
            conflationEnabled,
            newMaximumQueuedBytes,
            maximumConnectorBytes,
            maximumQueueSize,
            lowerThreshold,
            upperThreshold,
            throttler);
    }

    /**
     * Returns malleated configuration with conflation.
     *
     * @param newConflationEnabled New value to be used.
     * @return Configuration with changed parameter.
     */
    public OutboundQueueConfiguration withConflation(
        boolean newConflationEnabled) {

        return new OutboundQueueConfiguration(
            newConflationEnabled,
            maximumQueuedBytes,
            maximumConnectorBytes,
            maximumQueueSize,
            lowerThreshold,
            upperThreshold,
            throttler);
    }

    /**
     * Returns malleated configuration with lower/upper thresholds.
     *
     * @param newLowerThreshold New value to be used.
     * @param newUpperThreshold New value to be used.
     * @return Configuration with changed parameter.
     */
    public OutboundQueueConfiguration withThresholds(
        int newLowerThreshold,
        int newUpperThreshold) {

        return new OutboundQueueConfiguration(
            conflationEnabled,
            maximumQueuedBytes,
            maximumConnectorBytes,
            maximumQueueSize,
            newLowerThreshold,
            newUpperThreshold,
            throttler);
    }

    /**
     * Returns malleated configuration with throttler.
     *
     * @param newThrottler New value to be used.
     * @return Configuration with changed parameter.
     */
    public OutboundQueueConfiguration withThrottler(
        InternalThrottler newThrottler) {

        return new OutboundQueueConfiguration(
            conflationEnabled,
            maximumQueuedBytes,
            maximumConnectorBytes,
            maximumQueueSize,
            lowerThreshold,
            upperThreshold,
            newThrottler);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = prime * result
            + (conflationEnabled ? 1231 : 1237);
        result = prime * result + Java7.longHashCode(maximumConnectorBytes);
        result = prime * result + Java7.longHashCode(maximumQueuedBytes);
        result = prime * result + maximumQueueSize;
        result = prime * result + lowerThreshold;
        result = prime * result + upperThreshold;
        result = prime * result + throttler.hashCode();
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final OutboundQueueConfiguration other =
            (OutboundQueueConfiguration) obj;
        return conflationEnabled == other.conflationEnabled
            && lowerThreshold == other.lowerThreshold
            && upperThreshold == other.upperThreshold
            && maximumQueueSize == other.maximumQueueSize
            && maximumConnectorBytes == other.maximumConnectorBytes
            && maximumQueuedBytes == other.maximumQueuedBytes
            && throttler == other.throttler;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // The byte limits are not included in this text.
        return String.format(
            "size=%d conflation=%b thresholds=[%d, %d] throttler=%s",
            maximumQueueSize,
            conflationEnabled,
            lowerThreshold,
            upperThreshold,
            throttler.getThrottlerType());
    }
}
