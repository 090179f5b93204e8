/*
 * Holds the extra roles and properties an authentication result adds, as two fields set once in
 * the constructor and returned exactly as passed. Equality and the hash are built from both
 * fields. Because equals demands the exact same class, a subclass instance never equals a
 * base-class instance even when its contents match. EMPTY is one shared instance holding an empty
 * set and an empty map.
 */
package com.dortaria.diffusion.security.authentication.types;

import com.dortaria.diffusion.client.security.authentication.AuthenticationResult;
import com.dortaria.diffusion.collections.ImmutableSet;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Default implementation of {@link AuthenticationResult}.
 *
 */
@Immutable
public class AuthenticationResultImpl implements AuthenticationResult {

    /**
     * Empty authentication result.
     */
    public static final AuthenticationResult EMPTY = new AuthenticationResultImpl(
        ImmutableSet.<String>empty(),
        Collections.<String, String>emptyMap());

    private final Set<String> roles;
    private final Map<String, String> properties;

    /**
     * Constructor.
     *
     * @param roles The roles to give the user.
     * @param properties Additional properties.
     */
    public AuthenticationResultImpl(Set<String> roles, Map<String, String> properties) {
        // Both collections are stored by reference, so later changes the caller makes to them show
        // through the getters and alter equals and hashCode.
        this.roles = roles;
        this.properties = properties;
    }

    @Override
    public final Set<String> getAdditionalRoles() {
        return roles;
    }

    @Override
    public Map<String, String> getAdditionalProperties() {
        return properties;
    }

    @Override
    public int hashCode() {
        return Objects.hash(roles, properties);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        AuthenticationResultImpl other = (AuthenticationResultImpl) obj;
        // Both fields must be non-null here, since equals calls methods on them directly; hashCode
        // goes through Objects.hash, which tolerates null.
        return roles.equals(other.roles) && properties.equals(other.properties);
    }

    @Override
    public String toString() {
        // The simple class name is followed directly by the roles set's own text, then a space and
        // the properties map, with no separator before the roles.
        return getClass().getSimpleName() + roles + " " + properties;
    }

}
