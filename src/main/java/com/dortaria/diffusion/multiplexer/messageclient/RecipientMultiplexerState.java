package com.dortaria.diffusion.multiplexer.messageclient;

import com.dortaria.diffusion.message.InternalMessage;
import com.dortaria.diffusion.multiplexer.MultiplexerClientState;
import com.dortaria.diffusion.multiplexer.MultiplexerState;

import net.jcip.annotations.NotThreadSafe;

/**
 * An interface for multiplexer states for clients which can be sent messages.
 *
 * @see MessageQueueMultiplexerClient
 */
@NotThreadSafe
public interface RecipientMultiplexerState extends MultiplexerClientState {

    /**
     * Sends a message to a recipient.
     *
     * @param state the multiplexer state.
     * @param message the message to send
     * @return true if the message was sent.
     */
    boolean sendMessage(MultiplexerState state, InternalMessage message);
}
