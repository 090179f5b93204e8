package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.conversation.ConversationId;

/**
 * A request to register a control handler.
 *
 * @param <K> the parameters type
 */
public interface ControlRegistrationRequest<K extends ControlRegistrationParameters> {

    /**
     * @return the parameters
     */
    K getParameters();

    /**
     * @return the conversation of the registration
     */
    ConversationId getConversationID();
}
