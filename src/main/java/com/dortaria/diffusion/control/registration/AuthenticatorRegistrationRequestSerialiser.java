/*
 * Encodes an authenticator registration request as its parameters, using the authenticator
 * parameters serialiser, followed by the conversation ID. The base readUnchecked decodes those two
 * values, and completeRead only combines them into a new request.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;

import java.io.IOException;
import java.io.InputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link AuthenticatorRegistrationRequest}.
 *
 */
@CommandSerialiser(
    spec = "authenticator-registration-request",
    valueType = AuthenticatorRegistrationRequest.class)
@Immutable
public final class AuthenticatorRegistrationRequestSerialiser
    extends AbstractControlRegistrationRequestSerialiser<AuthenticatorRegistrationRequest,
    AuthenticatorRegistrationParameters> {

    /**
     * Constructor.
     *
     * @param keySerialiser         parameters serialiser
     * @param conversationIDSerialiser conversationID serialiser
     */
    public AuthenticatorRegistrationRequestSerialiser(
        final AuthenticatorRegistrationParametersSerialiser keySerialiser,
        final ConversationIdSerialiser conversationIDSerialiser) {
        // The concrete parameters serialiser fixes the key layout as service ID, control group and
        // name.
        super(keySerialiser, conversationIDSerialiser);
    }

    @Override
    protected
    AuthenticatorRegistrationRequest completeRead(
        final InputStream stream,
        final AuthenticatorRegistrationParameters parameters,
        final ConversationId conversationId) throws IOException {
        // Nothing follows the conversation ID on the wire, so the stream is left untouched here.
        return new AuthenticatorRegistrationRequest(parameters, conversationId);
    }
}
