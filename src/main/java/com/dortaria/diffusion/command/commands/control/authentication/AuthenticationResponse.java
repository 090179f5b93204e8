/*
 * Represents the outcome of an authentication handler as one of four type codes, with a result
 * attached only in the allow-with-result case. The plain outcomes are the shared DENY, ABSTAIN and
 * ALLOW constants, while allow builds a new instance that holds a result. apply turns the response
 * back into the matching call on a handler callback. The serialiser rebuilds responses through
 * these same constants and this factory, so decoded plain responses are the shared instances.
 */
package com.dortaria.diffusion.command.commands.control.authentication;

import com.dortaria.diffusion.client.security.authentication.AuthenticationHandler;
import com.dortaria.diffusion.client.security.authentication.AuthenticationResult;

import net.jcip.annotations.Immutable;

/**
 * Response to an authentication request.
 */
@Immutable
public final class AuthenticationResponse {

    /**
     * Denied authentication response.
     */
    public static final AuthenticationResponse DENY = new AuthenticationResponse(TypeCode.DENY);

    /**
     * Abstained authentication response.
     */
    public static final AuthenticationResponse ABSTAIN = new AuthenticationResponse(TypeCode.ABSTAIN);

    /**
     * Allowed authentication response.
     */
    public static final AuthenticationResponse ALLOW = new AuthenticationResponse(TypeCode.ALLOW);

    private final TypeCode type;
    /**
     * Set only by allow; the three constants hold null.
     */
    private final AuthenticationResult authenticationResult;

    /**
     * Construct an allowed authentication response with the specified result.
     *
     * @param result the result.
     * @return The authentication response.
     */
    public static AuthenticationResponse allow(AuthenticationResult result) {
        return new AuthenticationResponse(TypeCode.ALLOW_WITH_RESULT, result);
    }

    private AuthenticationResponse(TypeCode type) {
        this(type, null);
    }

    private AuthenticationResponse(TypeCode type, AuthenticationResult result) {
        this.type = type;
        this.authenticationResult = result;
    }

    /**
     * @return the result type.
     */
    public TypeCode getType() {
        return type;
    }

    /**
     * @return the authentication result.
     */
    public AuthenticationResult getResult() {
        return authenticationResult;
    }

    /**
     * Apply this authentication response the specified callback
     * to handle the result.
     *
     * @param callback to handle the response
     */
    public void apply(AuthenticationHandler.Callback callback) {
        switch (type) {
            case ALLOW:
                callback.allow();
                break;
            case ALLOW_WITH_RESULT:
                // Only this branch passes the stored result. Plain ALLOW calls the no-argument
                // allow, so no result is forwarded for it.
                callback.allow(authenticationResult);
                break;
            case ABSTAIN:
                callback.abstain();
                break;
            case DENY:
            // Deny also serves as the fallback for any type not matched above, so an unlisted code
            // ends in a denial rather than in no callback at all.
            default:
                callback.deny();
                break;
        }
    }

    @Override
    public int hashCode() {

        int result = type.hashCode();
        // A null result contributes 0, so each constant hashes to 31 times its type hash.
        result = 31 * result + (authenticationResult == null ? 0 : authenticationResult.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object object) {

        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        final AuthenticationResponse other = (AuthenticationResponse) object;
        return type == other.type && (authenticationResult == null ?
            other.authenticationResult == null : authenticationResult.equals(other.authenticationResult));

    }

    @Override
    public String toString() {
        return new StringBuilder(getClass().getSimpleName())
            .append("(")
            .append(type)
            .append(authenticationResult == null ? "" : ", " + authenticationResult)
            .append(")")
            .toString();
    }

    /**
     * Type code.
     */
    public enum TypeCode {
        /** Deny. */
        DENY,

        /** Abstain. */
        ABSTAIN,

        /** Allow. */
        ALLOW,

        /** Allow with result. */
        ALLOW_WITH_RESULT
    }
}
