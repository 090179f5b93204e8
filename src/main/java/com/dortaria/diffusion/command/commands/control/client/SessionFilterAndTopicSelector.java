/*
 * Value object pairing a session filter with a topic selector expression. equals and hashCode
 * compare both strings and treat two null fields as equal, so instances built from the same
 * strings compare equal and hash alike.
 */
package com.dortaria.diffusion.command.commands.control.client;

import net.jcip.annotations.Immutable;

/**
 * A session filter with a topic selector, to subscribe or unsubscribe the matching sessions.
 */
@Immutable
public final class SessionFilterAndTopicSelector {
    private final String sessionFilter;
    private final String selectorExpression;

    /**
     * @param sessionFilter the sessionFilter
     * @param selectorExpression the selectorExpression
     */
    public SessionFilterAndTopicSelector(String sessionFilter, String selectorExpression) {
        this.sessionFilter = sessionFilter;
        this.selectorExpression = selectorExpression;
    }

    /**
     * @return the sessionFilter
     */
    public String getSessionFilter() {
        return sessionFilter;
    }

    /**
     * @return the selectorExpression
     */
    public String getSelectorExpression() {
        return selectorExpression;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field as 31 * result plus its hash, with 0 for null. With
        // both fields null the steps are 17, 527, 16337.
        int result = 17;
        result = 31 * result + (sessionFilter == null ? 0 : sessionFilter.hashCode());
        result = 31 * result + (selectorExpression == null ? 0 : selectorExpression.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison rather than instanceof; the class is final, so the two agree.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        final SessionFilterAndTopicSelector other = (SessionFilterAndTopicSelector) obj;
        // Null-safe on both fields: a null filter equals only another null filter, and likewise
        // for the selector.
        return (sessionFilter == null ? other.sessionFilter == null : sessionFilter.equals(other.sessionFilter))
            && (selectorExpression == null ? other.selectorExpression == null : selectorExpression.equals(other.selectorExpression));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + sessionFilter + ", " + selectorExpression + "]";
    }
}
