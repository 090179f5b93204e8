package com.dortaria.diffusion.conversation;

/**
 * Makes conversation sets.
 */
public interface ConversationSetFactory {

    /**
     * @param cidGenerator allocates conversation ids
     * @return a new set
     */
    ConversationSet create(ConversationIdGenerator cidGenerator);
}
