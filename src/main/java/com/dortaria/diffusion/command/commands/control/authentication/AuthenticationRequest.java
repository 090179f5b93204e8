/*
 * Carries the principal, credentials and session details of an authentication request, plus a
 * caller context held by the base class. The three-argument constructor leaves the context null so
 * that setContext can supply it later, while the serialiser uses the four-argument form. Equality
 * and hashing build on the base class, so two requests match only when they are the same class
 * with equal contexts and equal fields.
 */
package com.dortaria.diffusion.command.commands.control.authentication;

import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.command.commands.control.AbstractContextInjectable;
import com.dortaria.diffusion.conversation.ConversationId;

import net.jcip.annotations.ThreadSafe;

/**
 * Details of an authentication request.
 */
@ThreadSafe
public final class AuthenticationRequest extends AbstractContextInjectable {

    private final String principal;
    private final Credentials credentials;
    private final SessionDetails sessionDetails;

    /**
     * Constructor.
     *
     * @param principal the principal.
     * @param credentials the credentials presented.
     * @param sessionDetails details about the session.
     */
    public AuthenticationRequest(
            String principal,
            Credentials credentials,
            SessionDetails sessionDetails) {
        this(principal, credentials, sessionDetails, null);
    }

    /**
     * Constructor.
     *
     * @param principal the principal.
     * @param credentials the credentials presented.
     * @param sessionDetails details about the session.
     * @param context the caller context.
     */
    public AuthenticationRequest(
            String principal,
            Credentials credentials,
            SessionDetails sessionDetails,
            ConversationId context) {
        super(context);
        this.principal = principal;
        this.credentials = credentials;
        this.sessionDetails = sessionDetails;
    }

    /**
     * @return principal.
     */
    public String getPrincipal() {
        return principal;
    }

    /**
     * @return credentials presented.
     */
    public Credentials getCredentials() {
        return credentials;
    }

    /**
     * @return details about the session.
     */
    public SessionDetails getSessionDetails() {
        return sessionDetails;
    }

    @Override
    public int hashCode() {

        // Starts from the context hash and folds in each field with the multiplier 31. Principal,
        // credentials and session details are dereferenced directly, so they must be non-null
        // here.
        int result = super.hashCode();
        result = 31 * result + principal.hashCode();
        result = 31 * result + credentials.hashCode();
        result = 31 * result + sessionDetails.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object object) {

        if (object == this) {
            return true;
        } else if (!super.equals(object)) {
            return false;
        } else {
            final AuthenticationRequest other = (AuthenticationRequest) object;
            return principal.equals(other.principal) && credentials.equals(other.credentials) && sessionDetails.equals(other.sessionDetails);
        }
    }

    @Override
    public String toString() {
        // Reads the context without the null check, so a request whose context is not yet set can
        // still be printed, with null in the last slot.
        return String.format("%s : %s : %s : %s : %s", getClass().getSimpleName(), principal, credentials, sessionDetails,
            super.getContextUnchecked());
    }
}
