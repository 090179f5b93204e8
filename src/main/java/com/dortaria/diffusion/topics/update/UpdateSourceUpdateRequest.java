/*
 * Holds a conversation id, a topic path and an Update as one immutable value, with equality,
 * hashing and the text form all built from those three fields. UpdateSourceUpdateRequestSerialiser
 * writes and reads the fields in the order conversation id, topic path, update.
 */
package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.content.update.Update;
import com.dortaria.diffusion.conversation.ConversationId;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.ThreadSafe;

/**
 * Container for an update request from an {@link UpdateSource}.
 *
 */
@Immutable
@ThreadSafe
public final class UpdateSourceUpdateRequest {

    /**
     * Fields are assigned only in the constructor and nothing checks for null, so a null argument
     * shows up later as a NullPointerException from hashCode or equals.
     */
    private final ConversationId theConversationId;
    private final String theTopicPath;
    private final Update theUpdate;

    /**
     * Constructor.
     *
     * @param conversationId {@link ConversationId}, not null
     * @param topicPath {@link String}, not null
     * @param update {@link Update}, not null
     */
    public UpdateSourceUpdateRequest(final ConversationId conversationId, final String topicPath, final Update update) {
        theConversationId = conversationId;
        theTopicPath = topicPath;
        theUpdate = update;
    }

    /**
     * @return the {@link ConversationId}.
     */
    public ConversationId getConversationId() {
        return theConversationId;
    }

    /**
     * @return the topic path {@link String}.
     */
    public String getTopicPath() {
        return theTopicPath;
    }

    /**
     * @return the {@link Update}.
     */
    public Update getUpdate() {
        return theUpdate;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Combines the three field hashes in a fixed order with multiplier 31, and int overflow
        // just wraps. For example, field hashes 1, 2 and 3 give 31*1+1=32, then 31*32+2=994, then
        // 31*994+3=30817.
        result = prime * result + theConversationId.hashCode();
        result = prime * result + theTopicPath.hashCode();
        result = prime * result + theUpdate.hashCode();
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same class; since this class is final, that gives the same result as
        // an instanceof test.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final UpdateSourceUpdateRequest other = (UpdateSourceUpdateRequest) obj;
        if (!theConversationId.equals(other.theConversationId)) {
            return false;
        }
        if (!theTopicPath.equals(other.theTopicPath)) {
            return false;
        }
        if (!theUpdate.equals(other.theUpdate)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Produces text such as UpdateSourceUpdateRequest[id, path, update], each part using that
        // field's own toString.
        return String.format(
            "%s[%s, %s, %s]",
            this.getClass().getSimpleName(),
            theConversationId,
            theTopicPath,
            theUpdate);
    }
}
