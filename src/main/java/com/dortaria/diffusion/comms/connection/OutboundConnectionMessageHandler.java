package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.message.InternalMessage;
import com.dortaria.diffusion.message.ParseMessageException;

/**
 * Callback for messages received by the outbound connection.
 *
 * <p>
 * All methods on this interface will be invoked on an arbitrary thread from the inbound thread pool. No callbacks
 * should be made on the multiplexer thread. Implementations should take this into account and provide appropriate
 * memory barriers.
 *
 */
public interface OutboundConnectionMessageHandler {

    /**
     * Called when the subscription client detects that a Message has been received.
     *
     * @param message The message of the subscription client.
     * @param outboundConnection The outbound connection over which the message arrived. Can be used, for example,
     * to change the flow control.
     * @throws ParseMessageException if the message can not be handled for some reason.
     */
    void handleMessage(InternalMessage message, OutboundConnection outboundConnection) throws ParseMessageException;
}
