/*
 * Maps a server-to-client message type byte to the parser for its body. Service request, response
 * and error, topic value and delta, and fetch reply bodies are read from the buffer. Abort and
 * close return shared instances without reading it, and any other type throws
 * ParseMessageException.
 */
package com.dortaria.diffusion.comms.websocket;

import com.dortaria.diffusion.message.AbortNotificationMessage;
import com.dortaria.diffusion.message.ClientTopicMessage;
import com.dortaria.diffusion.message.CloseRequestMessage;
import com.dortaria.diffusion.message.InternalMessage;
import com.dortaria.diffusion.message.MessageEncoding;
import com.dortaria.diffusion.message.MessageParser;
import com.dortaria.diffusion.message.MessageTypes;
import com.dortaria.diffusion.message.ParseMessageException;
import com.dortaria.diffusion.message.Protocol4FetchReplyMessage;
import com.dortaria.diffusion.message.ServiceMessage;

import java.nio.ByteBuffer;

import net.jcip.annotations.Immutable;

/**
 * Parses the messages the server sends to a client, by their type.
 */
@Immutable
public final class MessageToClientParser implements MessageParser {

    @Override
    public InternalMessage parseMessage(byte messageType, MessageEncoding encoding, ByteBuffer buffer)
        throws ParseMessageException {
        switch (messageType) {
        case MessageTypes.SERVICE_REQUEST:
            return ServiceMessage.parseServiceRequest(buffer);
        case MessageTypes.SERVICE_RESPONSE:
            return ServiceMessage.parseServiceResponse(buffer);
        case MessageTypes.SERVICE_ERROR:
            return ServiceMessage.parseServiceError(buffer);
        // Value and delta share one parser, which gets the type byte to tell them apart; only
        // topic and fetch-reply parsing receive the encoding.
        case MessageTypes.TOPIC_VALUE:
        case MessageTypes.TOPIC_DELTA:
            return ClientTopicMessage.parse(messageType, encoding, buffer);
        case MessageTypes.FETCH_REPLY:
            return Protocol4FetchReplyMessage.parseProtocol4FetchReplyMessage(encoding, buffer);
        // Abort and close have no body to read, so the buffer is left untouched and the same
        // instance comes back each time.
        case MessageTypes.ABORT:
            return AbortNotificationMessage.INSTANCE;
        case MessageTypes.CLOSE:
            return CloseRequestMessage.INSTANCE;
        default:
            // messageType is a signed byte, so types above 127 print as negative numbers; for
            // example, 0xFF appears as -1.
            throw new ParseMessageException("Unknown message type: " + messageType);
        }
    }
}
