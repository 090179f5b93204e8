package com.dortaria.diffusion.client.session.proxy;

import com.dortaria.diffusion.client.session.SessionAttributes;

import java.util.Map;

/**
 * How a session authenticates to an HTTP proxy. Made by {@link ProxyAuthenticationFactory}.
 */
public interface HTTPProxyAuthentication {

    /**
     * Answers the challenges of a proxy.
     */
    interface ChallengeHandler {

        /**
         * @param challengeHeaders the headers of the proxy's challenge
         * @return the headers to send with the next request
         */
        Map<String, String> getResponse(Map<String, String> challengeHeaders);

        /**
         * @return how many request and response exchanges the handler may need
         */
        int getMaximumConversations();
    }

    /**
     * @param attributes the session's attributes
     * @return a handler for one session's connections
     */
    ChallengeHandler createHandler(SessionAttributes attributes);
}
