package com.dortaria.diffusion.io.nio;

import com.dortaria.diffusion.utils.bytebuffer.DirectByteBufferPool;

import java.io.IOException;
import java.nio.ByteBuffer;

import java8.util.concurrent.CompletableFuture;

/**
 * Interface that contains most of the operations for writing to an abstracted {@link NetworkChannel} in a non-blocking
 * manner.
 */
public interface NonBlockingWritableNetworkChannel {

    /**
     * Indicate whether or not this channel is secure.
     *
     * @return true if traffic is encrypted
     */
    boolean isSecure();

    /**
     * Requests a buffer into which the encoded form of the message can be written. This buffer should be returned once
     * the content is written.
     *
     * @param directBufferPool to obtain buffer from.
     * @param maximumSize of the buffer.
     * @return the new buffer.
     */
    ByteBuffer bufferForWriting(DirectByteBufferPool directBufferPool, int maximumSize);

    /**
     * Initiates a non-blocking operation which writes out data from this buffer.
     *
     * @param src to write out
     * @param directBufferPool pool to return buffer back to
     * @param multiplexerExecutor for callback.
     * @return a Future indicating the completion of the operation.  The result of the future is the number of attempts
     * performed on the channel to complete this operation.  The return value might be an exceptional completion.
     */
    CompletableFuture<Integer> nonBlockingWrite(
        ByteBuffer src,
        DirectByteBufferPool directBufferPool,
        MultiplexerExecutor multiplexerExecutor);

    /**
     * Initiates a non-blocking operation which writes out data from this buffer. This method attempts to write the
     * buffer immediately to the socket (i.e. not via the selector) and, if this succeeds, returns true indicating no
     * further notification on the result of the write will be provided. If this method returns false, it is important
     * that an {@link #flushWhenWriteReady(MultiplexerExecutor)} is initiated when the selector indicates the channel is
     * writable to ensure any remaining data is written.
     *
     * @param src to write out
     * @param directBufferPool pool to return buffer back to
     * @return whether the message has been written out fully and successfully
     * @throws IOException if there as an error writing the message
     */
    boolean nonBlockingWriteImmediate(
        ByteBuffer src,
        DirectByteBufferPool directBufferPool) throws IOException;

    /**
     * Registers the channel for NIO notification when there is something to write. When the selector fires will either
     * write out the remaining buffer or, if no buffer exists, do nothing.
     *
     * @param multiplexerExecutor for callback.
     * @return a future indicating the completion of the operation.  The result of the future is the number of attempts
     * performed on the channel to complete this operation.  The return value might be an exceptional completion.
     */
    CompletableFuture<Integer> flushWhenWriteReady(MultiplexerExecutor multiplexerExecutor);

    /**
     * Close the outbound side of the channel.
     *
     * @param directBufferPool to return buffer when write finishes to.
     * @param multiplexerExecutor for callback.
     * @return a future indicating the completion of the operation.  The result of the future is the number of attempts
     * performed on the channel to complete this operation.  The return value might be an exceptional completion.
     */
    CompletableFuture<Integer> nonBlockingCloseOutbound(DirectByteBufferPool directBufferPool,
        MultiplexerExecutor multiplexerExecutor);

    /**
     * Force the channel to close immediately.
     */
    void close();

}
