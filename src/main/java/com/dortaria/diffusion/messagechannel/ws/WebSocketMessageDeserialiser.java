/*
 * Turns a received web socket buffer into a message: the first byte is a header that yields both
 * the message type and the encoding, and the remaining bytes go to the injected MessageParser.
 */
package com.dortaria.diffusion.messagechannel.ws;

import com.dortaria.diffusion.io.bytebuffer.serialisation.AbstractByteBufferDeserialiser;
import com.dortaria.diffusion.message.MessageEncoding;
import com.dortaria.diffusion.message.MessageParser;
import com.dortaria.diffusion.message.ParseMessageException;

import java.nio.ByteBuffer;

import net.jcip.annotations.Immutable;

/**
 * Deserialises internal messages received from web socket endpoints.
 *
 */
@Immutable
public final class WebSocketMessageDeserialiser
    extends AbstractByteBufferDeserialiser {

    /**
     * Parser for the received messages.
     */
    private final MessageParser messageParser;

    /**
     * Constructor.
     */
    public WebSocketMessageDeserialiser(MessageParser messageParser) {
        this.messageParser = messageParser;
    }

    @Override
    protected Object doRead(ByteBuffer buffer) throws ParseMessageException {
        // Reading the header moves the buffer position on by one, so the parser sees only the
        // bytes after it.
        final byte header = buffer.get();

        // A parse failure reaches the caller as ParseMessageException.
        return messageParser.parseMessage(
            MessageEncoding.extractMessageType(header),
            MessageEncoding.extractMessageEncoding(header),
            buffer
            );
    }
}
