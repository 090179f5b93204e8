package com.dortaria.diffusion.command.commands.control.authentication;

import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.command.commands.control.AbstractContextInjectable;
import com.dortaria.diffusion.conversation.ConversationId;

import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Request for an authenticator to validate.
 */
@Immutable
public final class AuthenticatorRequest extends AbstractContextInjectable {

    /**
     * None of these may be null, because hashCode and equals dereference each one.
     */
    private final String principal;
    private final Credentials credentials;
    /**
     * The maps are kept as passed and the getters return the same instances. Changing them
     * afterwards changes equals and hashCode too.
     */
    private final Map<String, String> sessionProperties;
    private final Map<String, String> proposedProperties;

    /**
     * Constructor.
     *
     * @param principal the principal.
     * @param credentials the credentials presented.
     * @param sessionProperties details about the session.
     * @param proposedProperties the properties proposed thus far
     */
    public AuthenticatorRequest(
            String principal,
            Credentials credentials,
            Map<String, String> sessionProperties,
            Map<String, String> proposedProperties) {
        // Leaves the context null so that it can be injected later through setContext.
        this(principal, credentials, sessionProperties, proposedProperties, null);
    }

    /**
     * Constructor.
     *
     * @param principal the principal.
     * @param credentials the credentials presented.
     * @param sessionProperties details about the session.
     * @param proposedProperties the properties proposed thus far
     * @param context the caller context.
     */
    public AuthenticatorRequest(
            String principal,
            Credentials credentials,
            Map<String, String> sessionProperties,
            Map<String, String> proposedProperties,
            ConversationId context) {
        super(context);
        this.principal = principal;
        this.credentials = credentials;
        this.sessionProperties = sessionProperties;
        this.proposedProperties = proposedProperties;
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
    public Map<String, String> getSessionProperties() {
        return sessionProperties;
    }

    /**
     * @return the properties proposed thus far
     */
    public Map<String, String> getProposedProperties() {
        return proposedProperties;
    }

    @Override
    public int hashCode() {

        // Mixes in the context hash first, then each field in declaration order with a multiplier
        // of 31.
        int result = super.hashCode();
        result = 31 * result + principal.hashCode();
        result = 31 * result + credentials.hashCode();
        result = 31 * result + sessionProperties.hashCode();
        result = 31 * result + proposedProperties.hashCode();

        return result;
    }

    @Override
    public boolean equals(Object object) {

        if (object == this) {
            return true;
        } else if (!super.equals(object)) {
            return false;
        } else {
            final AuthenticatorRequest other = (AuthenticatorRequest) object;
            return principal.equals(other.principal)
                && credentials.equals(other.credentials)
                && sessionProperties.equals(other.sessionProperties)
                && proposedProperties.equals(other.proposedProperties);
        }
    }

    @Override
    public String toString() {
        // 200 is only an initial capacity; longer output still builds correctly.
        return new StringBuilder(200)
            .append("AuthenticatorRequest [principal=")
            .append(principal)
            .append(", credentials=")
            .append(credentials)
            .append(", sessionProperties=")
            .append(sessionProperties)
            .append(", proposedProperties=")
            .append(proposedProperties)
            .append(", context=")
            .append(super.getContextUnchecked())
            .append(']')
            .toString();
    }
}
