/*
 * Encodes a message receiver registration request as its parameters, using the message receiver
 * parameters serialiser, followed by its conversation ID. The base readUnchecked decodes both
 * values in that order, and completeRead wraps them in a new request.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;

import java.io.IOException;
import java.io.InputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link MessageReceiverControlRegistrationRequest}.
 *
 */
@CommandSerialiser(
    spec = "message-receiver-control-registration-request",
    valueType = MessageReceiverControlRegistrationRequest.class)
@Immutable
public final class MessageReceiverControlRegistrationRequestSerialiser
        extends AbstractControlRegistrationRequestSerialiser<MessageReceiverControlRegistrationRequest,
        MessageReceiverControlRegistrationParameters> {

    /**
     * Constructor.
     *
     * @param keySerialiser parameters serialiser
     * @param conversationIDSerialiser conversationID serialiser
     */
    public MessageReceiverControlRegistrationRequestSerialiser(
        MessageReceiverControlRegistrationParametersSerialiser keySerialiser,
        ConversationIdSerialiser conversationIDSerialiser) {
        // The concrete parameters serialiser fixes the key layout as service ID, control group,
        // topic path and property keys.
        super(keySerialiser, conversationIDSerialiser);
    }

    @Override
    protected
    MessageReceiverControlRegistrationRequest completeRead(
            InputStream stream,
            MessageReceiverControlRegistrationParameters parameters,
            ConversationId conversationId) throws IOException {
        // The conversation ID is the last field written, so no more of the stream is consumed
        // here.
        return new MessageReceiverControlRegistrationRequest(parameters, conversationId);
    }
}
