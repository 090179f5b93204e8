package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.io.bytes.IBytes;

import java8.util.Objects;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.ThreadSafe;

/**
 * Immutable representation of an updating a Delta Bytes stream on the server.
 */
@Immutable
@ThreadSafe
public final class UpdateTopicDeltaRequest {
    /**
     * Both fields are required to be non-null. equals dereferences them directly, while hashCode
     * tolerates null through Objects.hash.
     */
    private final String theTopicPath;
    private final IBytes theDelta;

    /**
     * Create an instance.
     *
     * @param topicPath topic path, not null
     * @param delta delta, not null
     */
    public UpdateTopicDeltaRequest(String topicPath, IBytes delta) {
        theTopicPath = topicPath;
        theDelta = delta;
    }

    /**
     * @return the topic path.
     */
    public String getTopicPath() {
        return theTopicPath;
    }

    /**
     * @return the delta {@link IBytes}.
     */
    public IBytes getDelta() {
        return theDelta;
    }

    /**
     * Uses the same two fields as equals, so equal requests always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(theTopicPath, theDelta);
    }

    /**
     * Equality depends on the topic path and on the delta's own equals. Whether two deltas with
     * the same bytes compare equal is decided by the IBytes implementation.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final UpdateTopicDeltaRequest other = (UpdateTopicDeltaRequest) obj;
        if (!theTopicPath.equals(other.theTopicPath)) {
            return false;
        }
        if (!theDelta.equals(other.theDelta)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + theTopicPath + ", " + theDelta + "]";
    }

}
