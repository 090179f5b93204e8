package com.dortaria.diffusion.client.security.authentication;

import com.dortaria.diffusion.client.types.Credentials;

import java.util.Map;

/**
 * Decides whether a session may open, and with which properties.
 */
public interface Authenticator {

    /**
     * Receives the decision.
     */
    interface Callback {
        /**
         * Allow the session with changed properties.
         *
         * @param properties the properties to set
         */
        void allow(Map<String, String> properties);

        /** Allow the session. */
        void allow();

        /** Leave the decision to the next authenticator. */
        void abstain();

        /** Deny the session. */
        void deny();
    }

    /**
     * @param principal the principal
     * @param credentials the credentials
     * @param sessionProperties the session's properties
     * @param proposedProperties the properties the session proposed
     * @param callback receives the decision
     */
    void authenticate(
        String principal,
        Credentials credentials,
        Map<String, String> sessionProperties,
        Map<String, String> proposedProperties,
        Callback callback);
}
