/*
 * Encodes a plain control registration request as the service ID and control group, written
 * through the plain parameters serialiser, followed by the conversation ID.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;

import java.io.IOException;
import java.io.InputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link ControlRegistrationRequestImpl}.
 *
 */
@CommandSerialiser(
    spec = "control-registration-request-impl",
    valueType = ControlRegistrationRequestImpl.class)
@Immutable
public class ControlRegistrationRequestImplSerialiser
        extends AbstractControlRegistrationRequestSerialiser<ControlRegistrationRequestImpl,
        ControlRegistrationParameters> {

    /**
     * Constructor.
     *
     * @param keySerialiser parameters serialiser
     * @param conversationIDSerialiser conversationID serialiser
     */
    public ControlRegistrationRequestImplSerialiser(
        ControlRegistrationParametersSerialiser keySerialiser,
        ConversationIdSerialiser conversationIDSerialiser) {
        // The parameters serialiser passed in here decides how the key part of each request is
        // written and read back.
        super(keySerialiser, conversationIDSerialiser);
    }

    @Override
    protected
    ControlRegistrationRequestImpl completeRead(InputStream stream, ControlRegistrationParameters parameters,
        ConversationId conversationId) throws IOException {
        // The base readUnchecked has already decoded both values, and no field follows the
        // conversation ID, so the stream is not read here.
        return new ControlRegistrationRequestImpl(parameters, conversationId);
    }
}
