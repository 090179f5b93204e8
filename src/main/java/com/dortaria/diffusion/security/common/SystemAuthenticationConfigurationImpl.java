/*
 * Immutable-annotated value for the system authentication configuration: the known principals, the
 * action taken for anonymous connections and the roles given to anonymous sessions. The
 * constructor stores the three references exactly as passed, and the getters return those same
 * references. Equality, hashing and the string form all use every field.
 */
package com.dortaria.diffusion.security.common;

import com.dortaria.diffusion.client.features.control.clients.SystemAuthenticationControl.AnonymousConnectionAction;
import com.dortaria.diffusion.client.features.control.clients.SystemAuthenticationControl.SystemAuthenticationConfiguration;
import com.dortaria.diffusion.client.features.control.clients.SystemAuthenticationControl.SystemPrincipal;

import java.util.Collection;
import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Implementation of SystemAuthenticationConfiguration.
 *
 */
@Immutable
public final class SystemAuthenticationConfigurationImpl
    implements SystemAuthenticationConfiguration {

    private final Collection<SystemPrincipal> principals;
    private final AnonymousConnectionAction anoynmousAction;
    private final Set<String> rolesForAnonymousSessions;

    /**
     * Constructor.
     *
     * @param principals the principals
     * @param anoynmousAction the action for anonymous connections
     * @param rolesForAnonymousSessions roles for anonymous sessions
     */
    public SystemAuthenticationConfigurationImpl(
        Collection<SystemPrincipal> principals,
        AnonymousConnectionAction anoynmousAction,
        Set<String> rolesForAnonymousSessions) {

        // No copy or null check is made here, so a later change to a caller's mutable collection
        // shows through the getters and alters equals and hashCode. A null argument only fails
        // later, in hashCode or equals.
        this.principals = principals;
        this.anoynmousAction = anoynmousAction;
        this.rolesForAnonymousSessions = rolesForAnonymousSessions;
    }

    @Override
    public Collection<SystemPrincipal> getPrincipals() {
        return principals;
    }

    @Override
    public AnonymousConnectionAction getAnonymousAction() {
        return anoynmousAction;
    }

    @Override
    public Set<String> getRolesForAnonymousSessions() {
        return rolesForAnonymousSessions;
    }

    @Override
    public int hashCode() {
        int result = principals.hashCode();
        // Each step adds 31 times the running total to itself, so the total becomes 32 times
        // result plus the next hash. For principal, action and role hashes 1, 2 and 3 this gives
        // 34 and then 1091.
        result += 31 * result + anoynmousAction.hashCode();
        result += 31 * result + rolesForAnonymousSessions.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final SystemAuthenticationConfigurationImpl other =
            (SystemAuthenticationConfigurationImpl) obj;
        // All three fields must match, and the exact-class check above means another
        // implementation of the interface is never equal to this one.
        return
            anoynmousAction.equals(other.anoynmousAction) &&
            principals.equals(other.principals) &&
            rolesForAnonymousSessions.equals(other.rolesForAnonymousSessions);
    }

    @Override
    public String toString() {
        return String.format(
            "%s[%s, anonymous connection action=%s, %s]",
            getClass().getSimpleName(),
            principals,
            anoynmousAction,
            rolesForAnonymousSessions);
    }
}
