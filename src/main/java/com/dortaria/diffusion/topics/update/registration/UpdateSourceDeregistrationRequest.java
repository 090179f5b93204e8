/*
 * Carries the conversation id of an update source to deregister, as an immutable value compared,
 * hashed and printed by that id alone.
 */
package com.dortaria.diffusion.topics.update.registration;

import com.dortaria.diffusion.conversation.ConversationId;
import net.jcip.annotations.Immutable;

/**
 * A request to deregister an update source.
 */
@Immutable
public final class UpdateSourceDeregistrationRequest {
    private final ConversationId conversationId;

    /**
     * @param conversationId the conversationId
     */
    public UpdateSourceDeregistrationRequest(ConversationId conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * @return the conversationId
     */
    public ConversationId getConversationId() {
        return conversationId;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null id hashes to 17*31 = 527; otherwise the hash is 527 plus the id's hash, so equal
        // ids give equal hashes.
        result = 31 * result + (conversationId == null ? 0 : conversationId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            // Only an object of exactly this class can be equal, and then only with an equal id or
            // when both ids are null.
            return false;
        }
        final UpdateSourceDeregistrationRequest other = (UpdateSourceDeregistrationRequest) obj;
        return (conversationId == null ? other.conversationId == null : conversationId.equals(other.conversationId));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + conversationId + "]";
    }
}
