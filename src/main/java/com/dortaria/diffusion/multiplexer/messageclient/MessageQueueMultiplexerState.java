package com.dortaria.diffusion.multiplexer.messageclient;

import com.dortaria.diffusion.message.MessageChannel;
import com.dortaria.diffusion.messagequeue.OutboundMessageQueue;
import com.dortaria.diffusion.multiplexer.MultiplexerState;

import net.jcip.annotations.NotThreadSafe;

/**
 * Multiplexer state for use in multiplexer clients that get messages from a message queue.
 *
 * @see MessageQueueMultiplexerClient
 */
@NotThreadSafe
public interface MessageQueueMultiplexerState extends RecipientMultiplexerState {

    /**
     * @return the outbound message queue.
     */
    OutboundMessageQueue getMessageQueue();

    /**
     * Sets the new message channel used to send messages for the given
     * session.
     *
     * @param state the multiplexer state.
     * @param messageChannel the new channel to use, or null if a channel was closed
     */
    void setMessageChannel(MultiplexerState state, MessageChannel messageChannel);
}
