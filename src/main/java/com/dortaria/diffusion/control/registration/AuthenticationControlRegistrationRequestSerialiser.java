/*
 * Encodes an authentication registration request as its parameters, through the authentication
 * parameters serialiser, followed by the conversation ID. The base readUnchecked decodes both
 * values before calling completeRead, which only wraps them in a new request.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;

import java.io.IOException;
import java.io.InputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link AuthenticationControlRegistrationRequest}.
 *
 */
@CommandSerialiser(
    spec = "authentication-control-registration-request",
    valueType = AuthenticationControlRegistrationRequest.class)
@Immutable
public class AuthenticationControlRegistrationRequestSerialiser
        extends AbstractControlRegistrationRequestSerialiser<AuthenticationControlRegistrationRequest,
                AuthenticationControlRegistrationParameters> {

    /**
     * Constructor.
     *
     * @param keySerialiser parameters serialiser
     * @param conversationIDSerialiser conversationID serialiser
     */
    public AuthenticationControlRegistrationRequestSerialiser(
            AuthenticationControlRegistrationParametersSerialiser keySerialiser,
            ConversationIdSerialiser conversationIDSerialiser) {
        // Accepting the concrete parameters serialiser fixes the key layout as service ID, control
        // group, handler name and detail set.
        super(keySerialiser, conversationIDSerialiser);
    }

    @Override
    protected
    AuthenticationControlRegistrationRequest completeRead(
            InputStream stream,
            AuthenticationControlRegistrationParameters parameters,
            ConversationId conversationId) throws IOException {
        // The stream is not read any further, because the conversation ID is the last field the
        // base write emits.
        return new AuthenticationControlRegistrationRequest(parameters, conversationId);
    }
}
