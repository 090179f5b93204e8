/*
 * Holds a principal name and its credentials as one immutable value for the change-principal
 * serialiser; equality, hashing and the text form all use both fields.
 */
package com.dortaria.diffusion.command.commands.security;

import com.dortaria.diffusion.client.types.Credentials;

import net.jcip.annotations.Immutable;

/**
 * Change principal request.
 */
@Immutable
public class ChangePrincipalRequest {

    private final String principal;

    private final Credentials credentials;

    /**
     * Constructor.
     */
    public ChangePrincipalRequest(String principal, Credentials credentials) {
        this.principal = principal;
        this.credentials = credentials;
    }

    /**
     * Gets the principal.
     */
    public String getPrincipal() {
        return principal;
    }

    /**
     * Gets the credentials.
     */
    public Credentials getCredentials() {
        return credentials;
    }

    @Override
    public int hashCode() {
        // Adds the principal hash to 31 times the credentials hash, so requests that are equal by
        // equals below also give equal hashes.
        return principal.hashCode() + (credentials.hashCode() * 31);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Comparing exact classes means an instance of a subclass never equals a plain
        // ChangePrincipalRequest, even with the same fields.
        if (o != null && getClass() == o.getClass()) {
            final ChangePrincipalRequest request = (ChangePrincipalRequest) o;
            return principal.equals(request.principal)
                    && credentials.equals(request.credentials);

        }

        return false;
    }

    @Override
    public String toString() {
        return String.format("%s(%s, %s)", getClass().getSimpleName(), principal, credentials);
    }

}
