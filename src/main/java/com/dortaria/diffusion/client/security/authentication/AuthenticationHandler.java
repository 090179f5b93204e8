package com.dortaria.diffusion.client.security.authentication;

import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.client.types.Credentials;

/**
 * Decides whether a session may open (the older handler form, told the session details).
 */
public interface AuthenticationHandler {

    /**
     * Receives the decision.
     */
    interface Callback {
        /** Allow the session. */
        void allow();

        /**
         * Allow the session, with extra roles and properties.
         *
         * @param result the extras
         */
        void allow(AuthenticationResult result);

        /** Leave the decision to the next handler. */
        void abstain();

        /** Deny the session. */
        void deny();
    }

    /**
     * @param principal the principal
     * @param credentials the credentials
     * @param sessionDetails the session's details
     * @param callback receives the decision
     */
    void authenticate(String principal, Credentials credentials, SessionDetails sessionDetails, Callback callback);
}
