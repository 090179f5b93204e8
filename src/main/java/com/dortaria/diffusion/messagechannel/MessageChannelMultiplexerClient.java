/*
 * Joins three roles in one type: a multiplexer client that takes events, an executor that runs
 * tasks on or off the multiplexer thread, and the multiplexer state holding the outbound message
 * queue and message channel.
 */
package com.dortaria.diffusion.messagechannel;

import com.dortaria.diffusion.io.nio.MultiplexerExecutor;
import com.dortaria.diffusion.message.MessageChannel;
import com.dortaria.diffusion.messagequeue.OutboundMessageQueue;
import com.dortaria.diffusion.multiplexer.MultiplexerClient;
import com.dortaria.diffusion.multiplexer.MultiplexerState;
import com.dortaria.diffusion.multiplexer.messageclient.MessageQueueMultiplexerState;

/**
 * The multiplexer client that feeds a message channel from its queue.
 */
public interface MessageChannelMultiplexerClient
    extends MultiplexerClient, MultiplexerExecutor, MessageQueueMultiplexerState {

    @Override
    OutboundMessageQueue getMessageQueue();

    @Override
    void setMessageChannel(MultiplexerState state, MessageChannel messageChannel);
}
