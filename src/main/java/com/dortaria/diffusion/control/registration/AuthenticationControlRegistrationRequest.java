/*
 * Pairs authentication registration parameters with the conversation ID of the request. Equality,
 * hashing and the string form all come from the abstract base, which compares both values and
 * requires the same runtime class.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.conversation.ConversationId;

import net.jcip.annotations.Immutable;

/**
 * Authentication control registration request.
 *
 */
@Immutable
public class AuthenticationControlRegistrationRequest extends
        AbstractControlRegistrationRequest<AuthenticationControlRegistrationParameters> {

    /**
     * Constructor.
     *
     * @param parameters parameters
     * @param conversationID conversation ID
     */
    public AuthenticationControlRegistrationRequest(
            AuthenticationControlRegistrationParameters parameters,
            ConversationId conversationID) {
        super(parameters, conversationID);
    }
}
