/*
 * Value object pairing a session id with a topic selector expression. equals and hashCode cover
 * both fields and accept null in either, so two requests with the same id and selector compare
 * equal and hash alike.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.session.impl.InternalSessionId;
import net.jcip.annotations.Immutable;

/**
 * A request to pass a missing topic notification on to the handlers of a selector.
 */
@Immutable
public final class MissingTopicPropagationRequest {
    private final InternalSessionId sessionId;
    private final String selectorExpression;

    /**
     * @param sessionId the sessionId
     * @param selectorExpression the selectorExpression
     */
    public MissingTopicPropagationRequest(InternalSessionId sessionId, String selectorExpression) {
        this.sessionId = sessionId;
        this.selectorExpression = selectorExpression;
    }

    /**
     * @return the sessionId
     */
    public InternalSessionId getSessionId() {
        return sessionId;
    }

    /**
     * @return the selectorExpression
     */
    public String getSelectorExpression() {
        return selectorExpression;
    }

    @Override
    public int hashCode() {
        // The session id's hash is folded in before the selector's. Changing this order changes
        // hash values but not equality; a null session id contributes 0, so with both fields null
        // the result is 16337.
        int result = 17;
        result = 31 * result + (sessionId == null ? 0 : sessionId.hashCode());
        result = 31 * result + (selectorExpression == null ? 0 : selectorExpression.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison; the class is final, so this matches an instanceof check.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        final MissingTopicPropagationRequest other = (MissingTopicPropagationRequest) obj;
        // Compares each field with a null check first, so two null session ids count as equal.
        return (sessionId == null ? other.sessionId == null : sessionId.equals(other.sessionId))
            && (selectorExpression == null ? other.selectorExpression == null : selectorExpression.equals(other.selectorExpression));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + sessionId + ", " + selectorExpression + "]";
    }
}
