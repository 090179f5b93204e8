package com.dortaria.diffusion.conversation;

/**
 * Indicates that a {@link ConversationIdGenerator} is exhausted and cannot
 * generate any further {@link ConversationId}s.
 *
 */
public class ConversationIdsExhausted extends com.dortaria.diffusion.exceptions.Error {

    private static final long serialVersionUID = 1L;

    public ConversationIdsExhausted(ConversationIdGenerator idGenerator) {
        // Shows the generator's toString, which will report the exhausted state.
        super(String.format("The converstation IDs for the generator %s have been exhausted", idGenerator));
    }

}
