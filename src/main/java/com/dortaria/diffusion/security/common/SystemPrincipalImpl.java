/*
 * Immutable-annotated value for one system principal: a name plus the set of roles assigned to it.
 * The roles go through ImmutableSet.from in the constructor. Equality, hashing and toString depend
 * on both name and roles.
 */
package com.dortaria.diffusion.security.common;

import com.dortaria.diffusion.client.features.control.clients.SystemAuthenticationControl.SystemPrincipal;
import com.dortaria.diffusion.collections.ImmutableSet;

import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Implementation of SystemPrincipal.
 *
 */
@Immutable
public final class SystemPrincipalImpl implements SystemPrincipal {
    private final String name;
    private final Set<String> roles;

    /**
     * Constructor.
     *
     * @param name the principal name
     * @param assignedRoles the assigned roles
     */
    public SystemPrincipalImpl(String name, Set<String> assignedRoles) {
        super();
        this.name = name;
        this.roles = ImmutableSet.from(assignedRoles);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Set<String> getAssignedRoles() {
        return roles;
    }

    @Override
    public int hashCode() {
        // Name hash plus 31 times the role-set hash; a null name makes this throw
        // NullPointerException.
        return name.hashCode() + (31 * roles.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final SystemPrincipalImpl other = (SystemPrincipalImpl) obj;
        // Both name and role set must match, and only instances of exactly this class can be
        // equal.
        return name.equals(other.name) && roles.equals(other.roles);
    }

    @Override
    public String toString() {
        return String.format("%s[%s, %s]", getClass().getSimpleName(), name, roles);
    }
}
