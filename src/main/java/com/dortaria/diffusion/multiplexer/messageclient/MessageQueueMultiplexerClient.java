package com.dortaria.diffusion.multiplexer.messageclient;

import com.dortaria.diffusion.messagechannel.MessageChannelMultiplexerClient;
import com.dortaria.diffusion.messagequeue.OutboundMessageQueueNumbers;
import com.dortaria.diffusion.multiplexer.MultiplexerState;

import net.jcip.annotations.ThreadSafe;

/**
 * An extension to {@link MessageChannelMultiplexerClient} that gets messages from a message queue.
 *
 * @see MessageQueueMultiplexerState
 */
@ThreadSafe
public interface MessageQueueMultiplexerClient extends MessageChannelMultiplexerClient {

    /**
     * @return the numbers of the client's outbound message queue.
     */
    OutboundMessageQueueNumbers getMessageQueueNumbers();

    /**
     * Closes the message channel (if there is one) and schedules the given callback to be executed once this is
     * closed.
     *
     * @param closeCallback the call back
     */
    void closeMessageChannel(CloseCallback closeCallback);

    /**
     * Closes the message channel (if there is one), unregisters the client and schedules the given runnable to be
     * executed once the close has completed.
     *
     * @param closeCallback the runnable to execute after the client has been closed
     */
    void closeMessageChannelAndUnregister(Runnable closeCallback);

    /**
     * @return the current available sequence - the lowest sequence number of the messages that can still be
     * recovered.
     */
    int getAvailableSequence();

    /**
     * Callback called when the message channel is closed.
     */
    interface CloseCallback {
        /**
         * Called once the client's current message channel has been closed.
         *
         * @param state the multiplexer state.
         */
        void onClosed(MultiplexerState state);
    }
}
