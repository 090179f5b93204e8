package com.dortaria.diffusion.message;

/**
 * Interface implemented by objects consuming a stream of messages.
 */
public interface MessageConsumer {

    /**
     * Send message to consumer.
     *
     * @param message the message
     */
    void messageReceived(InternalMessage message);
}
