/*
 * Builds authentication results from the roles and properties given. The properties are copied
 * into a new map that callers cannot change, so later edits to the caller's map do not reach the
 * result.
 */
package com.dortaria.diffusion.client.security.authentication;

import com.dortaria.diffusion.collections.ImmutableSet;
import com.dortaria.diffusion.security.authentication.types.AuthenticationResultImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Makes {@link AuthenticationResultImpl}s from copies of the roles and properties given.
 */
@Immutable
public final class AuthenticationResultSourceImpl implements AuthenticationResultSource {

    @Override
    public AuthenticationResult result(Set<String> additionalRoles, Map<String, String> additionalProperties) {
        // A null properties map throws NullPointerException from the HashMap copy constructor
        // before any result is made.
        return new AuthenticationResultImpl(
            ImmutableSet.from(additionalRoles),
            Collections.unmodifiableMap(new HashMap<>(additionalProperties)));
    }
}
