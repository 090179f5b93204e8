/*
 * A concrete request that carries plain control registration parameters together with a
 * conversation ID. All state, equality, hashing and the string form come from the abstract request
 * base.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.conversation.ConversationId;

import net.jcip.annotations.Immutable;

/**
 * Implementation of {@link ControlRegistrationRequest}.
 *
 */
@Immutable
public class ControlRegistrationRequestImpl extends
        AbstractControlRegistrationRequest<ControlRegistrationParameters> {

    /**
     * Constructor.
     *
     * @param parameters parameters
     * @param conversationID conversation ID
     */
    public ControlRegistrationRequestImpl(
        ControlRegistrationParameters parameters,
        ConversationId conversationID) {
        super(parameters, conversationID);
    }
}
