/*
 * Proxy authentication with no credentials: it holds no state, so one shared instance serves every
 * session and always hands back the same challenge handler.
 */
package com.dortaria.diffusion.proxy;

import com.dortaria.diffusion.client.session.SessionAttributes;
import com.dortaria.diffusion.client.session.proxy.HTTPProxyAuthentication;

import net.jcip.annotations.Immutable;

/**
 * No proxy authentication: a proxy challenge fails the connection.
 */
@Immutable
public final class NullHTTPProxyAuthentication implements HTTPProxyAuthentication {

    /**
     * The instance.
     */
    public static final HTTPProxyAuthentication INSTANCE = new NullHTTPProxyAuthentication();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private NullHTTPProxyAuthentication() {
    }

    @Override
    public ChallengeHandler createHandler(SessionAttributes attributes) {
        // The session attributes are ignored, so every call returns this same handler.
        return NullChallengeHandler.INSTANCE;
    }
}
