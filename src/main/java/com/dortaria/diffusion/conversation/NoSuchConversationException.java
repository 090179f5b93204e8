package com.dortaria.diffusion.conversation;

import com.dortaria.diffusion.exceptions.CheckedDiffusionException;

import net.jcip.annotations.Immutable;

/**
 * Indicates that a previously used {@link ConversationId} no longer references
 * a pending conversation.
 *
 */
@Immutable
public final class NoSuchConversationException extends CheckedDiffusionException {

    private static final long serialVersionUID = -4200703429740831216L;

    /**
     * Construct.
     */
    public NoSuchConversationException(ConversationId conversationId) {
        // The message embeds the id in the "<n>" form from ConversationId.toString.
        super("Unknown conversation " + conversationId);
    }

}
