/*
 * Immutable value pairing a session id with the set of detail types requested. equals, hashCode
 * and toString use both fields, and either field may be null.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.details.SessionDetails.DetailType;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import java.util.Set;
import net.jcip.annotations.Immutable;

/**
 * A request for details of a session.
 */
@Immutable
public final class GetSessionDetailsRequest {
    private final InternalSessionId sessionId;
    private final Set<DetailType> detailTypes;

    /**
     * @param sessionId the sessionId
     * @param detailTypes the detailTypes
     */
    public GetSessionDetailsRequest(InternalSessionId sessionId, Set<DetailType> detailTypes) {
        this.sessionId = sessionId;
        // The set is kept as passed, not copied, so its contents and hash follow whatever the
        // caller's set holds.
        this.detailTypes = detailTypes;
    }

    /**
     * @return the sessionId
     */
    public InternalSessionId getSessionId() {
        return sessionId;
    }

    /**
     * @return the detailTypes
     */
    public Set<DetailType> getDetailTypes() {
        return detailTypes;
    }

    @Override
    public int hashCode() {
        // Seed 17, multiplied by 31 for each field, with 0 for null. For example, a null session
        // and an empty set, whose hash is 0, give 17 × 31 × 31 = 16337.
        int result = 17;
        result = 31 * result + (sessionId == null ? 0 : sessionId.hashCode());
        result = 31 * result + (detailTypes == null ? 0 : detailTypes.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so only another GetSessionDetailsRequest can be equal.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        final GetSessionDetailsRequest other = (GetSessionDetailsRequest) obj;
        // A null field equals only a null field, which matches the 0 it adds to the hash.
        return (sessionId == null ? other.sessionId == null : sessionId.equals(other.sessionId))
            && (detailTypes == null ? other.detailTypes == null : detailTypes.equals(other.detailTypes));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + sessionId + ", " + detailTypes + "]";
    }
}
