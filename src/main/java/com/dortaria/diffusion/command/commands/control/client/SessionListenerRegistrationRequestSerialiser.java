/*
 * Encodes a listener registration request as an option byte, then the detail type set when that
 * byte is 1, then the conversation id, and decodes the same layout. write visits the request's
 * Option so that Some and None each emit their own flag. readUnchecked branches on the flag byte
 * before reading the id.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.details.SessionDetails.DetailType;
import com.dortaria.diffusion.client.details.impl.DetailTypeSetSerialiser;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.Option;
import com.dortaria.diffusion.io.serialisation.Option.IOVisitor;
import com.dortaria.diffusion.io.serialisation.Option.Some;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;

/**
 * Serialiser for listener registration requests.
 *
 */
@CommandSerialiser(
    spec = "session-listener-registration-request",
    valueType = SessionListenerRegistrationRequest.class)
public class SessionListenerRegistrationRequestSerialiser extends
    AbstractSerialiser<SessionListenerRegistrationRequest> {

    /**
     * {@link Serialiser} for {@link DetailType} sets.
     */
    private final Serialiser<Set<DetailType> > detailTypeSetSerialiser =
        new DetailTypeSetSerialiser();

    /**
     * {@link ConversationIdSerialiser}.
     */
    private final ConversationIdSerialiser conversationIdSerialiser;

    /**
     * Constructor.
     *
     * @param conversationIdSerialiser - {@link ConversationIdSerialiser}
     */
    public SessionListenerRegistrationRequestSerialiser(
        ConversationIdSerialiser conversationIdSerialiser) {
        // This injected serialiser handles the trailing conversation id in both directions.
        this.conversationIdSerialiser = conversationIdSerialiser;
    }

    @Override
    public void write(
        final OutputStream out,
        SessionListenerRegistrationRequest request)
        throws IOException {
        request.getSessionDetails().accept(
            new IOVisitor<Set<DetailType> >() {
                @Override
                public void some(Set<DetailType> some) throws IOException {
                    EncodedDataCodec.writeByte(out, (byte) 1);
                    detailTypeSetSerialiser.write(out, some);
                }

                @Override
                public void none() throws IOException {
                    // A None request writes only this 0 byte before the conversation id, with no
                    // set payload.
                    EncodedDataCodec.writeByte(out, (byte) 0);
                }
            });

        conversationIdSerialiser.write(out, request.getConversationID());
    }

    @Override
    protected SessionListenerRegistrationRequest readUnchecked(final InputStream in)
        throws IOException {
        Option<Set<DetailType> > details;
        // Only 0 means no details; any other byte value is taken as present and the detail set is
        // then decoded.
        if (EncodedDataCodec.readByte(in) == 0) {
            // Reuses the shared constant, so a decoded deregistration carries the same None
            // instance that createDeregistrationRequest uses.
            details = SessionListenerRegistrationRequest.NONE_SESSION_DETAILS;
        }
        else {
            Set<DetailType> detailTypes = detailTypeSetSerialiser.read(in);
            details = new Some<Set<DetailType> >(detailTypes);
        }

        // The conversation id follows the optional set for both registrations and deregistrations,
        // so it is read unconditionally.
        ConversationId convID = conversationIdSerialiser.read(in);
        return new SessionListenerRegistrationRequest(details, convID);
    }
}
