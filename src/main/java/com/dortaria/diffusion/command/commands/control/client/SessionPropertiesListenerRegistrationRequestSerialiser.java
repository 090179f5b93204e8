/*
 * Encodes a listener registration as an option byte (0 register, 1 deregister), the requested
 * property names when registering, then the conversation id. A null property set is what marks a
 * deregistration, both when writing and in the request read back.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Serialiser for {@link SessionPropertiesListenerRegistrationRequest}.
 *
 */
@CommandSerialiser(
    spec = "session-properties-listener-registration-request",
    valueType = SessionPropertiesListenerRegistrationRequest.class)
public final class SessionPropertiesListenerRegistrationRequestSerialiser
extends AbstractSerialiser<SessionPropertiesListenerRegistrationRequest> {

    /**
     * Conversation Id Serialiser.
     */
    private final ConversationIdSerialiser theConversationIdSerialiser;

    /**
     * Constructor.
     *
     * @param conversationIdSerialiser the serialiser for a conversation ID.
     */
    public SessionPropertiesListenerRegistrationRequestSerialiser(ConversationIdSerialiser conversationIdSerialiser) {
        theConversationIdSerialiser = conversationIdSerialiser;
    }

    @Override
    public void write(OutputStream stream, SessionPropertiesListenerRegistrationRequest value) throws IOException {
        Set<String> requestedProperties = value.getRequestedProperties();
        // A null set means deregistration, so no names are written; an empty set is still a
        // registration and writes an empty collection.
        if (requestedProperties == null) {
            //Deregistration request.
            EncodedDataCodec.writeByte(stream, (byte) 1);
        } else {
            //Registration request.
            EncodedDataCodec.writeByte(stream, (byte) 0);
            writeStrings(stream, requestedProperties);
        }
        // The conversation id always comes last, after any property names, so the reader must read
        // the names first.
        theConversationIdSerialiser.write(stream, value.getConversationID());
    }

    @Override
    protected SessionPropertiesListenerRegistrationRequest readUnchecked(InputStream stream) throws IOException {
        byte option = EncodedDataCodec.readByte(stream);
        switch (option) {
            case 0:
                // The names are read before the conversation id, as written. They are collected
                // into a HashSet, so duplicate names in the input collapse to one.
                return SessionPropertiesListenerRegistrationRequest.createRegistrationRequest(
                    readCollection(stream, HashSet::new , EncodedDataCodec::readString),
                    theConversationIdSerialiser.read(stream));
            case 1:
                return SessionPropertiesListenerRegistrationRequest.createDeregistrationRequest(
                    theConversationIdSerialiser.read(stream));
            default:
                // Unknown option bytes fail fast, and the message includes the byte value to help
                // diagnosis.
                throw new IOException("Invalid option byte " + option);
        }
    }
}
