/*
 * Pairs a selector expression with a conversation id for a fetch request. Equality and hashing use
 * both values, and neither is null-checked, so hashCode and equals require both to be set.
 */
package com.dortaria.diffusion.command.commands.fetch;

import com.dortaria.diffusion.conversation.ConversationId;

import net.jcip.annotations.Immutable;

/**
 * Arguments to a fetch topic selectors request.
 */
@Immutable
public final class FetchRequest {
    private final String selectorExpression;
    private final ConversationId conversationID;

    public FetchRequest(String selectorExpression,
                        ConversationId conversationID) {
        this.selectorExpression = selectorExpression;
        this.conversationID = conversationID;
    }

    /**
     * @return the selectorExpression
     */
    public String getSelectorExpression() {
        return selectorExpression;
    }

    /**
     * @return the conversationID
     */
    public ConversationId getConversationID() {
        return conversationID;
    }

    @Override
    public int hashCode() {
        // For example, a selector hash of 5 and a conversation id hash of 2 give 5 + 2 * 31 = 67.
        return selectorExpression.hashCode() + (conversationID.hashCode() * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        FetchRequest other = (FetchRequest) obj;
        return conversationID.equals(other.conversationID)
               && selectorExpression.equals(other.selectorExpression);
    }

    @Override
    public String toString() {
        // Produces text such as "FetchRequest : selector : id", using the runtime simple class
        // name.
        return String.format(
            "%s : %s : %s", getClass().getSimpleName(),
            selectorExpression,
            conversationID);
    }
}
