package com.dortaria.diffusion.message;

/**
 * Provides messages to be sent. A message is inspected with
 * {@link #peekMessage()} and then consumed with {@link #pollMessage()}.
 */
public interface MessageChannelFeeder {

    /**
     * Peek at the next message to be sent but do not consume it from the
     * queue.
     *
     * @return message to be sent or <code>null</code>
     */
    InternalMessage peekMessage();

    /**
     * Consume the last message retrieved via a call to {@link #peekMessage()}.
     *
     * @return the message just polled
     */
    InternalMessage pollMessage();
}
