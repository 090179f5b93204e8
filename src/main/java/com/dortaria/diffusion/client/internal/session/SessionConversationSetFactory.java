package com.dortaria.diffusion.client.internal.session;

import com.dortaria.diffusion.conversation.ConversationIdGenerator;
import com.dortaria.diffusion.conversation.ConversationSet;
import com.dortaria.diffusion.conversation.ConversationSetFactory;

/**
 * Makes the conversation sets of one session. All of them share one id generator, so a
 * conversation id is never reused in the session, even after the set is replaced.
 */
public final class SessionConversationSetFactory {
    private final ConversationSetFactory factory;
    private final ConversationIdGenerator generator;

    /**
     * @param factory makes sets
     * @param generator the session's id generator
     */
    public SessionConversationSetFactory(ConversationSetFactory factory, ConversationIdGenerator generator) {
        this.factory = factory;
        this.generator = generator;
    }

    /**
     * @return a new set
     */
    public ConversationSet newConversationSet() {
        return factory.create(generator);
    }
}
