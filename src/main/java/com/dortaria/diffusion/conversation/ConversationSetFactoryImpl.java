/*
 * Creates a new conversation set on each call, handing it the given id generator.
 */
package com.dortaria.diffusion.conversation;

import net.jcip.annotations.Immutable;

/**
 * Default factory implementation.
 *
 */
@Immutable
public final class ConversationSetFactoryImpl implements ConversationSetFactory {

    @Override
    public ConversationSet create(ConversationIdGenerator cidGenerator) {
        // Sets built from the same generator draw their ids from one shared counter.
        return new ConversationSetImpl(cidGenerator);
    }

}
