package com.dortaria.diffusion.comms.connection;

/**
 * Told what happens to an outbound connection.
 */
public interface OutboundConnectionCallbacks {

    /**
     * The connection was lost; it may be re-established.
     */
    void onLost();

    /**
     * The connection closed because a message was larger than allowed.
     */
    void onMaximumMessageSizeExceeded();

    /**
     * The connection closed for good.
     */
    void onClosed();
}
