package com.dortaria.diffusion.command.sender;

import com.dortaria.diffusion.conversation.ConversationSet;

/**
 * What a service reference needs to send requests and match their responses.
 */
public interface ServiceWiring {

    /**
     * @return locates service references
     */
    ServiceLocator getServiceLocator();

    /**
     * @return the current conversations
     */
    ConversationSet getConversations();

    /**
     * Replaces the conversation set, failing every conversation of the old one.
     *
     * @param exception what the old conversations fail with
     */
    void replaceConversationSet(Throwable exception);
}
