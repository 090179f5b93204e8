package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.conversation.ConversationId;

import net.jcip.annotations.Immutable;

/**
 * Registration request for message receiver control registration.
 *
 */
@Immutable
public final class MessageReceiverControlRegistrationRequest extends
        AbstractControlRegistrationRequest<MessageReceiverControlRegistrationParameters> {

    /**
     * Constructor.
     *
     * @param parameters parameters
     * @param conversationID conversation ID
     */
    public MessageReceiverControlRegistrationRequest(
            MessageReceiverControlRegistrationParameters parameters,
            ConversationId conversationID) {
        // Identity and equality come entirely from the base class.
        super(parameters, conversationID);
    }
}
