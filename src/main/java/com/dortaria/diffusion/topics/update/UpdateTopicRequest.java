/*
 * Holds a topic path and an Update as an immutable value. Equality, hash and text form come from
 * both fields, and either field may be null.
 */
package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.content.update.Update;
import net.jcip.annotations.Immutable;

/**
 * A legacy request to update a topic with content.
 */
@Immutable
public final class UpdateTopicRequest {
    private final String topicPath;
    private final Update update;

    /**
     * @param topicPath the topicPath
     * @param update the update
     */
    public UpdateTopicRequest(String topicPath, Update update) {
        this.topicPath = topicPath;
        this.update = update;
    }

    /**
     * @return the topicPath
     */
    public String getTopicPath() {
        return topicPath;
    }

    /**
     * @return the update
     */
    public Update getUpdate() {
        return update;
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0, so with both null the hash is (17*31)*31 = 16337. The
        // path is folded in before the update, so field order matters.
        int result = 17;
        result = 31 * result + (topicPath == null ? 0 : topicPath.hashCode());
        result = 31 * result + (update == null ? 0 : update.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class test means a request equals only another UpdateTopicRequest with an
        // equal path and an equal update, where a null matches only a null.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        final UpdateTopicRequest other = (UpdateTopicRequest) obj;
        return (topicPath == null ? other.topicPath == null : topicPath.equals(other.topicPath))
            && (update == null ? other.update == null : update.equals(other.update));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + topicPath + ", " + update + "]";
    }
}
