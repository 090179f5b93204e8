/*
 * Binds authenticator registration parameters to a conversation ID. The abstract base supplies
 * equality over both values, a hash of cid hash * 31 + parameters hash, and the string form.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.conversation.ConversationId;

import net.jcip.annotations.Immutable;

/**
 * Authenticator registration request.
 *
 */
@Immutable
public final class AuthenticatorRegistrationRequest extends
        AbstractControlRegistrationRequest<AuthenticatorRegistrationParameters> {

    /**
     * Constructor.
     *
     * @param parameters parameters
     * @param conversationID conversation ID
     */
    public AuthenticatorRegistrationRequest(
            AuthenticatorRegistrationParameters parameters,
            ConversationId conversationID) {
        super(parameters, conversationID);
    }
}
