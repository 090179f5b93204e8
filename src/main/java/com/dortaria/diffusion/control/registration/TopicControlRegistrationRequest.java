package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.conversation.ConversationId;

import net.jcip.annotations.Immutable;

/**
 * A registration request for a Topic Control.
 */
@Immutable
public class TopicControlRegistrationRequest
    extends AbstractControlRegistrationRequest<TopicControlRegistrationParameters> {

    /**
     * Constructor.
     *
     * @param parameters
     * @param id
     */
    public TopicControlRegistrationRequest(
        TopicControlRegistrationParameters parameters,
        ConversationId id) {
        // The request carries the parameters and the conversation that expects the registration
        // reply.
        super(parameters, id);
    }
}
