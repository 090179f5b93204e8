/*
 * Holds an owning principal and a selector expression, naming the topics to remove for that
 * principal. Two requests are equal when both fields are equal.
 */
package com.dortaria.diffusion.command.commands.routing;

import com.dortaria.diffusion.server.security.authorisation.model.AuthenticatedPrincipal;

import net.jcip.annotations.Immutable;

/**
 * The request to remove owned topics for the authenticated principal that
 * match a selector expression.
 */
@Immutable
public final class RemoveOwnedTopicsRequest {
    /**
     * equals, hashCode and toString all use this field and selectorExpression, and the first two
     * call methods on them, so both must be non-null.
     */
    private final AuthenticatedPrincipal authenticatedPrincipal;
    private final String selectorExpression;

    /**
     * Construct the request.
     *
     * @param authenticatedPrincipal The owning principal.
     * @param selectorExpression The selectors removed topics have to match.
     */
    public RemoveOwnedTopicsRequest(final AuthenticatedPrincipal authenticatedPrincipal, final String selectorExpression) {
        this.authenticatedPrincipal = authenticatedPrincipal;
        this.selectorExpression = selectorExpression;
    }

    public AuthenticatedPrincipal getAuthenticatedPrincipal() {
        return authenticatedPrincipal;
    }

    public String getSelectorExpression() {
        return selectorExpression;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final RemoveOwnedTopicsRequest that = (RemoveOwnedTopicsRequest) o;

        return authenticatedPrincipal.equals(that.authenticatedPrincipal)
               && selectorExpression.equals(that.selectorExpression);
    }

    @Override
    public int hashCode() {
        // The standard 31-multiplier combination: a principal hash of 2 and a selector hash of 5
        // give 31 × 2 + 5 = 67.
        return 31 * authenticatedPrincipal.hashCode() + selectorExpression.hashCode();
    }

    @Override
    public String toString() {
        // The selector comes first and the principal after it, in that principal's own toString
        // form.
        return "Remove Topics :" + selectorExpression + " for: " + authenticatedPrincipal;
    }

}
