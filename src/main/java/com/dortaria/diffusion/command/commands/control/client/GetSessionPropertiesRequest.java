/*
 * Immutable value naming a session and the property names to fetch for it. equals, hashCode and
 * toString use both fields, and a null field is allowed.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.session.impl.InternalSessionId;
import java.util.Set;
import net.jcip.annotations.Immutable;

/**
 * A request for properties of a session.
 */
@Immutable
public final class GetSessionPropertiesRequest {
    private final InternalSessionId sessionId;
    private final Set<String> requiredProperties;

    /**
     * @param sessionId the sessionId
     * @param requiredProperties the requiredProperties
     */
    public GetSessionPropertiesRequest(InternalSessionId sessionId, Set<String> requiredProperties) {
        this.sessionId = sessionId;
        // The set is stored as passed, not copied, so later changes by the caller show through the
        // getter and change equality and hash.
        this.requiredProperties = requiredProperties;
    }

    /**
     * @return the sessionId
     */
    public InternalSessionId getSessionId() {
        return sessionId;
    }

    /**
     * @return the requiredProperties
     */
    public Set<String> getRequiredProperties() {
        return requiredProperties;
    }

    @Override
    public int hashCode() {
        // Seed 17, multiplied by 31 for each field, with 0 for null. For example, a null session
        // and the set {"a"} give 31 × (31 × 17 + 0) + 97 = 16434.
        int result = 17;
        result = 31 * result + (sessionId == null ? 0 : sessionId.hashCode());
        result = 31 * result + (requiredProperties == null ? 0 : requiredProperties.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so only another GetSessionPropertiesRequest can be equal.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        final GetSessionPropertiesRequest other = (GetSessionPropertiesRequest) obj;
        // A null field equals only a null field, which matches the 0 it adds to the hash.
        return (sessionId == null ? other.sessionId == null : sessionId.equals(other.sessionId))
            && (requiredProperties == null ? other.requiredProperties == null : requiredProperties.equals(other.requiredProperties));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + sessionId + ", " + requiredProperties + "]";
    }
}
