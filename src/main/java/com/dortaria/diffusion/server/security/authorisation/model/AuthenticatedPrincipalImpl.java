package com.dortaria.diffusion.server.security.authorisation.model;

import com.dortaria.diffusion.collections.ImmutableSet;

import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Implementation of AuthenticatedPrincipal.
 *
 */
@Immutable
public final class AuthenticatedPrincipalImpl implements AuthenticatedPrincipal {
    /** Authenticated principal representing no authenticated principal. **/
    public static final AuthenticatedPrincipal NO_AUTHENTICATED_PRINCIPAL =
        new AuthenticatedPrincipalImpl("<none>", ImmutableSet.empty());

    private final String principal;
    private final Set<String> roles;

    /**
     * Constructor.
     *
     * @param principal the principal
     * @param roles the roles
     */
    public AuthenticatedPrincipalImpl(String principal, Set<String> roles) {
        this.principal = principal;
        // Unlike SystemPrincipalImpl, the role set is kept as the caller passed it, without
        // wrapping it in ImmutableSet.
        this.roles = roles;
    }

    @Override
    public String getPrincipal() {
        return principal;
    }

    @Override
    public Set<String> getAssignedRoles() {
        return roles;
    }

    @Override
    public int hashCode() {
        return principal.hashCode() * 31 + roles.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }

        final AuthenticatedPrincipalImpl that = (AuthenticatedPrincipalImpl) obj;
        return this.principal.equals(that.principal) && this.roles.equals(that.roles);
    }

    @Override
    public String toString() {
        // Only the principal name is printed, so two instances with different roles can print the
        // same text.
        return this.principal;
    }
}
