package com.dortaria.diffusion.message;

import com.dortaria.diffusion.comms.connection.ConnectionInfo;
import com.dortaria.diffusion.io.nio.MultiplexerExecutor;
import com.dortaria.diffusion.io.nio.NonBlockingWritableNetworkChannel;
import com.dortaria.diffusion.multiplexer.MultiplexerState;
import com.dortaria.diffusion.utils.bytebuffer.DirectByteBufferPool;

import java.nio.ByteBuffer;

/**
 * Interface for a message channel implementation.
 *
 * <p>Sender: the sender of messages has three main responsibilities:
 * <ol>
 * <li>Writing directly to the wire to support handshaking and authentication,
 * and to prevent starvation when transport set up is expensive.
 * <li>Starting and stopping writing. The variability of the behaviour of
 * different types of session makes it practical to define when this should
 * happen where the medium (queue/session) resides.
 * <li>Reporting statistics.
 * </ol>
 * To avoid interleaving of messages sent directly on the wire with messages
 * processed off the queue {@link #prepareToSend()} should be called before
 * {@link #sendMessages(MultiplexerState, MessageChannelFeeder, long, MultiplexerExecutor)}
 * to cleanly delineate the two responsibilities.
 *
 * <p>Reciever: messages are received asynchronously and it is up to the
 * implementing class to ensure that receipt and handling of messages happens
 * on the correct executor. Messages are received by the
 * listener, and statistics reported via the listener.
 */
public interface MessageChannel {

    /**
     * Implementers need to ensure that the messages returned to
     * {@link #sendMessages(MultiplexerState, MessageChannelFeeder, long, MultiplexerExecutor)}
     * are sent as soon as possible.
     *
     * @return {@code false} if the request to prepare to send should be
     * deferred until later.
     */
    boolean prepareToSend();

    /**
     * Check whether it is possible to write messages synchronously to the
     * wire.
     *
     * @return {@code true} if it is possible to write messages synchronously
     * to the wire.
     */
    boolean isOutputOpen();

    /**
     * Write messages from the feeder. Send as many messages from the
     * feeder as possible in the 'span' of this call, stopping when
     * there are no messages left, it would take too long or the state
     * machine receives a request to stop.
     *
     * @param requestedBytesInCurrentConflationInterval
     * the bytes that have been requested to be sent to the client in the current part of the current conflation
     * interval.
     */
    void sendMessages(
        MultiplexerState state,
        MessageChannelFeeder feeder,
        long requestedBytesInCurrentConflationInterval,
        MultiplexerExecutor multiplexerExecutor);

    /**
     * Write response messages to the wire.
     *
     * @param response message bytes, ready for transmission
     * @param bufferPool the buffer pool
     * @param multiplexerExecutor the current executor
     */
    void writeResponse(
        ByteBuffer response,
        DirectByteBufferPool bufferPool,
        MultiplexerExecutor multiplexerExecutor);

    /**
     * Indicate that the connection is in tolerated closing mode because of
     * unexpected hangup originating locally or remotely that need not be
     * logged as an exception.
     *
     * @param networkChannel the channel that will perform the close
     * @return true if unexpected hangup should be tolerated
     */
    boolean canTolerateEOF(NonBlockingWritableNetworkChannel networkChannel);

    /**
     * Request a local close of the message channel.
     */
    void requestLocalClose();

    /**
     * Close the message channel for write. This will abort most in-progress
     * writes.
     *
     * @param reason short description about why the channel was closed.
     * @param cause the underlying cause, if available
     */
    void close(MessageChannelClosedReason reason, Throwable cause);

    /**
     * Notify client that close has been completed. This component will
     * continue to accept inbound messages.
     *
     * @param cause why close has completed
     */
    void onCloseCompleted(MessageChannelClosedReason cause);

    /**
     * Notify client that close has been started.
     *
     * @param cause why close has started
     * @param failure the failure, if any
     */
    void onCloseOutbound(MessageChannelClosedReason cause, Throwable failure);

    /**
     * Called if a decision is made to give up trying to close the channel and
     * just close locally.
     *
     * @param closeReason why close has completed
     * @param managementExecutor the executor used to perform management
     * operations that block
     */
    void closeOutbound(
        MessageChannelClosedReason closeReason,
        MultiplexerExecutor managementExecutor,
        DirectByteBufferPool bufferPool);

    /**
     * Indicate that the channel is secure (i.e. uses TLS/SSL etc) so that
     * callers can create an appropriate response.
     *
     * @return true if the channel is secure (aka encrypted)
     */
    boolean isSecure();

    /**
     * Update the listener on this message channel.
     *
     * @param listener the listener for the channel
     */
    void setListener(MessageChannelListener listener);

    /**
     * Remove listener from the message channel.
     */
    void removeListener();

    /**
     * @return the connection info
     */
    ConnectionInfo getConnectionInfo();

}
