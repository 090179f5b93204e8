package com.dortaria.diffusion.comms.websocket;

import com.dortaria.diffusion.io.bytebuffer.serialisation.DeserialisationException;

/**
 * A message was received that is larger than the maximum message size.
 */
public final class MaxMessageSizeException extends DeserialisationException {

    private static final long serialVersionUID = 1L;

    private MaxMessageSizeException(String message) {
        super(message, null, true);
    }

    /**
     * @param message the message
     * @return an exception whose close is logged without its stack trace
     */
    public static MaxMessageSizeException logWithoutStackTrace(String message) {
        return new MaxMessageSizeException(message);
    }
}
