/*
 * Holds a topic path and an IBytes value as an immutable pair. Equality, hash and text form cover
 * both fields and accept nulls.
 */
package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.io.bytes.IBytes;
import net.jcip.annotations.Immutable;

/**
 * A legacy request to set a topic to a value.
 */
@Immutable
public final class UpdateTopicSetRequest {
    private final String topicPath;
    private final IBytes value;

    /**
     * @param topicPath the topicPath
     * @param value the value
     */
    public UpdateTopicSetRequest(String topicPath, IBytes value) {
        this.topicPath = topicPath;
        this.value = value;
    }

    /**
     * @return the topicPath
     */
    public String getTopicPath() {
        return topicPath;
    }

    /**
     * @return the value
     */
    public IBytes getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // The path is folded in before the value, each null counting as 0, so the hash is (527 +
        // path hash)*31 + value hash.
        result = 31 * result + (topicPath == null ? 0 : topicPath.hashCode());
        result = 31 * result + (value == null ? 0 : value.hashCode());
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
        final UpdateTopicSetRequest other = (UpdateTopicSetRequest) obj;
        // The value is compared with its own equals, so whether two byte values count as equal is
        // decided by that equals method.
        return (topicPath == null ? other.topicPath == null : topicPath.equals(other.topicPath))
            && (value == null ? other.value == null : value.equals(other.value));
    }

    @Override
    public String toString() {
        // Renders as UpdateTopicSetRequest[path, value], using the value's own toString.
        return getClass().getSimpleName() + "[" + topicPath + ", " + value + "]";
    }
}
