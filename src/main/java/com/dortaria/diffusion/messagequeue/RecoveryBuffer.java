package com.dortaria.diffusion.messagequeue;

import com.dortaria.diffusion.message.InternalMessage;

import java8.util.function.Consumer;

/**
 * A buffer for recent messages sent on a selector set.
 *
 */
public interface RecoveryBuffer {

    /**
     * Add a message to the recovery buffer.
     *
     * @param message
     *            message to be added.
     */
    void put(InternalMessage message);

    /**
     * Integrate with selector set message recovery.
     *
     * @param gap
     *            gap in message recovery.
     * @param queue
     *            queue to add recovery messages to.
     * @return {@code true} if the gap could be recovered
     */
    boolean recover(int gap, Consumer<InternalMessage> queue);

    /**
     * Clean up any resources.
     */
    void clear();

    /**
     * Mark the time of a sentinel send.
     *
     * @param time
     *            time recorded.
     * @return {@code true} if a flush should be scheduled, {@code false}
     * otherwise.
     */
    boolean markTime(long time);

    /**
     * Flush up to the time on a selector set. Remove all recovery messages that
     * are older than the provided time.
     *
     * @param timeLimit
     *            cleanup time limit.
     * @return {@code true} if another flush should be scheduled
     */
    boolean flush(long timeLimit);

    /**
     * @return The number of messages in the buffer.
     */
    int size();

    /**
     * A no-op implementation of {@link RecoveryBuffer}.
     */
    RecoveryBuffer EMPTY_RECOVERY_BUFFER = new RecoveryBuffer() {

        @Override
        public void put(InternalMessage message) {
        }

        @Override
        public boolean recover(int gap, Consumer<InternalMessage> queue) {
            // Nothing is stored, so only a gap of zero counts as recovered.
            return gap == 0;
        }

        @Override
        public void clear() {
        }

        @Override
        public boolean markTime(long time) {
            // Never asks for a flush, so flush is not scheduled for this buffer.
            return false;
        }

        @Override
        public boolean flush(long timeLimit) {
            return false;
        }

        @Override
        public int size() {
            return 0;
        }

    };
}
