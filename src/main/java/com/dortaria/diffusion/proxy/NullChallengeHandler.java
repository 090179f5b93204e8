/*
 * Challenge handler for proxies that need no credentials. It allows one conversation, so the
 * negotiator fails on the first reply that is not 200 before it would ever request a response.
 */
package com.dortaria.diffusion.proxy;

import com.dortaria.diffusion.client.session.proxy.HTTPProxyAuthentication;

import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Stub. Does not support negotiation.
 */
@Immutable
public final class NullChallengeHandler implements HTTPProxyAuthentication.ChallengeHandler {

    /**
     * Singleton instance.
     */
    public static final HTTPProxyAuthentication.ChallengeHandler INSTANCE = new NullChallengeHandler();

    private NullChallengeHandler() {
        // Empty
    }

    @Override
    public Map<String, String> getResponse(Map<String, String> challengeHeaders) {
        // Only reached if a caller ignores the limit of one conversation.
        throw new IllegalStateException("Does not support challenges");
    }

    @Override
    public int getMaximumConversations() {
        return 1;
    }
}
