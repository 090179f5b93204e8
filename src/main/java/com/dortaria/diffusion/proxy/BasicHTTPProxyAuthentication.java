package com.dortaria.diffusion.proxy;

import com.dortaria.diffusion.client.session.SessionAttributes;
import com.dortaria.diffusion.client.session.proxy.HTTPProxyAuthentication;

import net.jcip.annotations.Immutable;

/**
 * HTTP basic proxy authentication with a user name and password.
 */
@Immutable
public final class BasicHTTPProxyAuthentication implements HTTPProxyAuthentication {
    private final String username;
    private final String password;

    /**
     * @param username the user name
     * @param password the password
     */
    public BasicHTTPProxyAuthentication(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public ChallengeHandler createHandler(SessionAttributes attributes) {
        return new HTTPBasicChallengeHandler(username, password);
    }

    @Override
    public String toString() {
        return "BasicHTTPProxyAuthentication[" + username + "]";
    }
}
