/*
 * Pairs a conversation id with the topic path of the branch to register it for, as an immutable
 * value. equals, hashCode and toString use both fields, in that order, and accept nulls.
 */
package com.dortaria.diffusion.topics.update.registration;

import com.dortaria.diffusion.conversation.ConversationId;
import net.jcip.annotations.Immutable;

/**
 * A request to register an update source for a branch of the topic tree.
 */
@Immutable
public final class UpdateSourceRegistrationRequest {
    private final ConversationId conversationId;
    private final String topicPath;

    /**
     * @param conversationId the conversationId
     * @param topicPath the topicPath
     */
    public UpdateSourceRegistrationRequest(ConversationId conversationId, String topicPath) {
        this.conversationId = conversationId;
        this.topicPath = topicPath;
    }

    /**
     * @return the conversationId
     */
    public ConversationId getConversationId() {
        return conversationId;
    }

    /**
     * @return the topicPath
     */
    public String getTopicPath() {
        return topicPath;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // The id is folded in first, then the path, each null counting as 0, so the hash is (527 +
        // id hash)*31 + path hash. Reordering the fields would therefore change the hashes.
        result = 31 * result + (conversationId == null ? 0 : conversationId.hashCode());
        result = 31 * result + (topicPath == null ? 0 : topicPath.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        // Equal only to another UpdateSourceRegistrationRequest whose id and path are both equal,
        // where a null matches only a null.
        final UpdateSourceRegistrationRequest other = (UpdateSourceRegistrationRequest) obj;
        return (conversationId == null ? other.conversationId == null : conversationId.equals(other.conversationId))
            && (topicPath == null ? other.topicPath == null : topicPath.equals(other.topicPath));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + conversationId + ", " + topicPath + "]";
    }
}
