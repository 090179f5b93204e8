package com.dortaria.diffusion.multiplexer.messageclient;

/**
 * What a message queue multiplexer client asks of its owner.
 */
public interface MessageQueueMultiplexerClientCallbacks {

    /**
     * @return how long, in milliseconds, the connection may be re-established after it is lost;
     *         0 or less if it may not
     */
    long getReconnectPeriod();
}
