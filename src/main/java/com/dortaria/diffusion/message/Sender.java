package com.dortaria.diffusion.message;

/**
 * Generic interface used to push internal messages.
 */
@FunctionalInterface
public interface Sender {

    /**
     * Send the InternalMessage
     *
     * @param message to sent
     */
    void send(InternalMessage message);
}
