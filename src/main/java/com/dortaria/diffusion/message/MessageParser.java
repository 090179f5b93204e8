package com.dortaria.diffusion.message;

import java.nio.ByteBuffer;

/**
 * Parse a message and provide an instance of {@link InternalMessage}.
 *
 */
@FunctionalInterface
public interface MessageParser {
    /**
     * Parse the message at the current position of the byte buffer. The
     * implementation must have consumed all the bytes without affecting
     * the limit.
     *
     * @param messageType message type
     * @param encoding the internal message encoding
     * @param buffer message to parse
     * @return the parsed message
     * @exception ParseMessageException if the message could not be parsed
     */
    InternalMessage parseMessage(byte messageType, MessageEncoding encoding, ByteBuffer buffer)
        throws ParseMessageException;
}
