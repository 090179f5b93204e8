/*
 * Answers every proxy authentication challenge with the same Basic Proxy-Authorization header,
 * built from a fixed username and password; the challenge headers passed in are not read.
 */
package com.dortaria.diffusion.proxy;

import com.dortaria.diffusion.client.session.proxy.HTTPProxyAuthentication;
import com.dortaria.diffusion.utils.Base64;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

/**
 * Issues Basic challenge responses to HTTP Proxy authentication challenges.
 */
class HTTPBasicChallengeHandler implements HTTPProxyAuthentication.ChallengeHandler {
    private final String username;
    private final String password;

    /**
     * @param username The username
     * @param password The password
     */
    HTTPBasicChallengeHandler(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, String> getResponse(Map<String, String> challengeHeaders) {
        // The credentials are joined as username:password, turned into ISO-8859-1 bytes and then
        // Base64 encoded. For example, user "a" and password "b" encode the bytes of "a:b", and
        // the result is placed after "Basic ".
        return Collections.singletonMap("Proxy-Authorization", "Basic " + Base64.encode(
            (username + ":" + password).getBytes(Charset.forName("ISO-8859-1"))));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMaximumConversations() {
        // Two conversations allow the first CONNECT without credentials plus one retry that
        // carries this header. If the retry is also refused, the negotiator stops, because at that
        // point the conversation count equals 2.
        return 2;
    }
}
