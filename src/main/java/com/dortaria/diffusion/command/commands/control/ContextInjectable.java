package com.dortaria.diffusion.command.commands.control;

import com.dortaria.diffusion.conversation.ConversationId;

/**
 * A request that carries the conversation of the registration it is delivered for.
 */
public interface ContextInjectable {

    /**
     * @param id the conversation
     */
    void setContext(ConversationId id);

    /**
     * @return the conversation
     */
    ConversationId getContext();
}
