/*
 * Immutable value for the whole security configuration: roles for anonymous sessions, roles for
 * named sessions, and the ordered list of role definitions. The two role-name collections become
 * sets through ImmutableSet.from. The role list keeps its order and any duplicates behind an
 * unmodifiable view. AbstractSecurityConfigurationSerialiser builds one from a stream in this same
 * field order, and equality and the hash cover all three fields.
 */
package com.dortaria.diffusion.security.common;

import com.dortaria.diffusion.client.features.control.clients.SecurityControl;
import com.dortaria.diffusion.collections.ImmutableSet;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * An implementation of {@link SecurityControl.SecurityConfiguration}.
 *
 */
@Immutable
public final class SecurityConfigurationImpl implements SecurityControl.SecurityConfiguration {

    private final Set<String> theRolesForAnonymousSessions;
    private final Set<String> theRolesForNamedSessions;
    private final List<SecurityControl.Role> theRoles;

    /**
     * Constructor.
     *
     * @param rolesForAnonymousSessions Roles for anonymous sessions.
     * @param rolesForNamedSessions Default roles for named sessions.
     * @param roles List of role definitions.
     */
    public SecurityConfigurationImpl(
        Collection<String> rolesForAnonymousSessions,
        Collection<String> rolesForNamedSessions,
        List<SecurityControl.Role> roles) {

        // The constructor accepts any Collection but stores a Set, so a role name given twice is
        // held once.
        this.theRolesForAnonymousSessions = ImmutableSet.from(rolesForAnonymousSessions);
        this.theRolesForNamedSessions = ImmutableSet.from(rolesForNamedSessions);
        // Collections.unmodifiableList wraps the given list rather than copying it, so later
        // changes the caller makes to that list still show through getRoles. requireNonNull makes
        // a null list fail here.
        this.theRoles = Collections.unmodifiableList(Objects.requireNonNull(roles));
    }

    @Override
    public Set<String> getRolesForAnonymousSessions() {
        return theRolesForAnonymousSessions;
    }

    @Override
    public Set<String> getRolesForNamedSessions() {
        return theRolesForNamedSessions;
    }

    @Override
    public List<SecurityControl.Role> getRoles() {
        return theRoles;
    }

    @Override
    public int hashCode() {

        return Objects.hash(
            theRolesForAnonymousSessions,
            theRolesForNamedSessions,
            theRoles);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (getClass() != obj.getClass()) {
            return false;
        }

        SecurityConfigurationImpl other = (SecurityConfigurationImpl) obj;
        // Role lists are compared with List.equals, so the same roles in a different order make
        // two configurations unequal, while the two name sets compare without regard to order.
        return theRolesForAnonymousSessions.equals(other.theRolesForAnonymousSessions)
            && theRolesForNamedSessions.equals(other.theRolesForNamedSessions)
            && theRoles.equals(other.theRoles);
    }

    @Override
    public String toString() {
        return "Roles for Anonymous Sessions=" + theRolesForAnonymousSessions
            + ", Roles for Named Sessions=" + theRolesForNamedSessions
            + ", Roles=" + theRoles;
    }
}
