/*
 * Represents an authenticator's verdict as deny, abstain or allow, where only allow carries a map
 * of properties. DENY and ABSTAIN are shared constants with no properties, while allow creates a
 * new instance that wraps the given map. apply then replays the verdict onto an authenticator
 * callback. Equality uses the type together with the properties.
 */
package com.dortaria.diffusion.command.commands.control.authentication;

import com.dortaria.diffusion.client.security.authentication.Authenticator;

import java.util.Map;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Response to an authenticator request.
 */
@Immutable
public final class AuthenticatorResponse {

    /**
     * Denied authenticator response.
     */
    public static final AuthenticatorResponse DENY = new AuthenticatorResponse(TypeCode.DENY);

    /**
     * Abstained authenticator response.
     */
    public static final AuthenticatorResponse ABSTAIN = new AuthenticatorResponse(TypeCode.ABSTAIN);

    private final TypeCode type;
    /**
     * Set only by allow, which stores the given map reference as passed; the two constants leave
     * it null.
     */
    private final Map<String, String> properties;

    /**
     * Construct an allowed authenticator response with the specified properties.
     *
     * @param properties the properties.
     * @return The authenticator response.
     */
    public static AuthenticatorResponse allow(Map<String, String> properties) {
        return new AuthenticatorResponse(TypeCode.ALLOW, properties);
    }

    private AuthenticatorResponse(TypeCode type) {
        this(type, null);
    }

    private AuthenticatorResponse(TypeCode type, Map<String, String> properties) {
        this.type = type;
        this.properties = properties;
    }

    /**
     * @return the result type.
     */
    public TypeCode getType() {
        return type;
    }

    /**
     * @return the authenticator result.
     */
    public Map<String, String> getProperties() {
        return properties;
    }

    /**
     * Apply this authenticator response the specified callback
     * to handle the result.
     *
     * @param callback to handle the response
     */
    public void apply(Authenticator.Callback callback) {
        switch (type) {
            case ALLOW:
                // Forwards the stored map, which is whatever was passed to allow, including null
                // if null was given.
                callback.allow(properties);
                break;
            case ABSTAIN:
                callback.abstain();
                break;
            case DENY:
            // Deny is also the fallback for any type not matched above.
            default:
                callback.deny();
                break;
        }
    }

    @Override
    public int hashCode() {

        int result = type.hashCode();
        // Null properties contribute 0, so DENY and ABSTAIN differ only by their type hash.
        result = 31 * result + (properties == null ? 0 : properties.hashCode());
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
        final AuthenticatorResponse other = (AuthenticatorResponse) object;
        // Objects.equals treats two null maps as equal, so the constants compare by type alone.
        return type == other.type && Objects.equals(properties, other.properties);

    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(50).append("AuthenticatorResponse ")
            .append("[type=")
            .append(type);

        // Properties are printed only when present, e.g. AuthenticatorResponse [type=DENY].
        if (properties != null) {
            builder.append(", properties=").append(properties);
        }

        return builder.append(']').toString();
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
        ALLOW
    }
}
