/*
 * Immutable value holding one topic selector expression that names the topics to remove; equality,
 * hashing and the text form all derive from that expression alone.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import net.jcip.annotations.Immutable;

/**
 * Representation of a remove topics request.
 *
 */
@Immutable
@SuppressWarnings("PMD.OverrideBothEqualsAndHashcode")
public final class RemoveTopicsRequest {
    /** Topic selector expression. */
    private final String selectorExpression;

    /**
     * Constructor.
     *
     * @param selectorExpression The expression that selects which topics should be removed.
     */
    public RemoveTopicsRequest(final String selectorExpression) {
        this.selectorExpression = selectorExpression;
    }

    /**
     * @return selector expression.
     */
    public String getSelectorExpression() {
        return selectorExpression;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (null == o || !getClass().equals(o.getClass())) {
            return false;
        }
        final RemoveTopicsRequest other = (RemoveTopicsRequest) o;
        // Both equals and hashCode call methods on the expression, so a request built with a null
        // expression throws when compared or hashed.
        return selectorExpression.equals(other.selectorExpression);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Starting from 17, a request for the expression "a" (string hash 97) gets 31 * 17 + 97 =
        // 624.
        result = 31 * result + selectorExpression.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Remove Topics :" + selectorExpression;
    }
}
