package com.dortaria.diffusion.message;

import com.dortaria.diffusion.multiplexer.MultiplexerState;

import net.jcip.annotations.Immutable;

/**
 * Listener for message channel events. This is primarily responsible for
 * handling messages passed up the client side of the connection along with
 * connection state events.
 */
public interface MessageChannelListener extends MessageConsumer {

    /**
     * Update inbound statistics on the listener.
     *
     * @param messagesReceived messages received
     * @param bytesReceived bytes received
     */
    void updateInboundStatistics(int messagesReceived, int bytesReceived);

    /**
     * Report completion of sending messages constrained by size,
     * either a byte limit or a message count limit.
     *
     * @param state the multiplexer state
     * @param result whether the send completed because of reaching the queue end
     * @param messageSendCount messages count sent
     * @param bytesSent statistic - num of bytes sent
     * @param sendTime time taken to complete
     */
    void messageSendComplete(
        MultiplexerState state,
        SendResult result,
        int messageSendCount,
        int bytesSent,
        long sendTime);

    /**
     * Report closure of the message channel.
     *
     * @param closeReason why
     * @param e if relevant
     */
    void messageChannelClosed(MessageChannelClosedReason closeReason, Throwable e);

    /**
     * Indicate the affinity key used for on ordering of messages received on
     * this connection.
     *
     * @return a value to be used as a key for thread affinity purposes on message receipt
     */
    Object inboundThreadAffinityKey();

    /**
     * Simple implementation of message listener which ignores all updates.
     */
    @Immutable
    class NullMessageChannelListener implements MessageChannelListener  {

        /**
         * Every callback here does nothing, so this listener can be held instead of null. Received
         * messages and statistics are silently discarded.
         */
        @Override
        public void messageReceived(InternalMessage message) {
        }

        @Override
        public void updateInboundStatistics(int messagesReceived, int bytesReceived) {
        }

        @Override
        public void messageSendComplete(
            MultiplexerState state,
            SendResult result,
            int messageSendCount,
            int bytesSent,
            long sendTimeNanos) {
        }

        @Override
        public void messageChannelClosed(MessageChannelClosedReason closeReason, Throwable cause) {
        }

        @Override
        public Object inboundThreadAffinityKey() {
            // No affinity key is offered. Anything ordering inbound work by this key must accept
            // null.
            return null;
        }
    }

    /**
     * The reason that a message send call has completed.
     */
    enum SendResult {
        /** Indicates that the queue has been fully drained */
        QUEUE_DRAINED,

        /** Indicates that there are messages pending on the queue */
        MESSAGES_PENDING,

        /** Indicates that the send was aborted. */
        ABORT
    }

}
