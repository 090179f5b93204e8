package com.dortaria.diffusion.messagequeue;

/**
 * Makes the outbound message queue of a client connection.
 */
public interface ClientOutboundMessageQueueFactory {

    /**
     * @param configuration the queue configuration
     * @return a new queue
     */
    OutboundMessageQueue create(OutboundQueueConfiguration configuration);
}
