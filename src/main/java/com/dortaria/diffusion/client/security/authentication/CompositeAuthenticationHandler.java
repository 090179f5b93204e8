/*
 * Chains authentication handlers. authenticate starts a fresh iterator over the fixed handler
 * list, and next passes the request to the current handler with a wrapping callback. Allow and
 * deny go straight to the caller's callback and end the chain; abstain moves the same iterator on
 * to the next handler. When the iterator runs out the caller's callback gets abstain, so an empty
 * list abstains at once. A handler may answer later, because the chain only continues from inside
 * the wrapper.
 */
package com.dortaria.diffusion.client.security.authentication;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.client.types.Credentials;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Asks its handlers in turn: the first that allows or denies decides; if all abstain, it
 * abstains.
 */
public class CompositeAuthenticationHandler implements AuthenticationHandler {

    private static final Logger LOG = LoggerFactory.getLogger(CompositeAuthenticationHandler.class);

    private final List<AuthenticationHandler> handlers;

    /**
     * @param handlers the handlers, in order
     */
    public CompositeAuthenticationHandler(List<? extends AuthenticationHandler> handlers) {
        // Copies the list into a read-only list, so neither the caller's later changes nor
        // getHandlers users can alter the chain.
        this.handlers = Collections.unmodifiableList(new ArrayList<AuthenticationHandler>(handlers));
    }

    /**
     * @return the handlers
     */
    protected final List<AuthenticationHandler> getHandlers() {
        return handlers;
    }

    @Override
    public void authenticate(
        final String principal,
        final Credentials credentials,
        final SessionDetails sessionDetails,
        final Callback callback) {
        // A new iterator for each call keeps concurrent authentications apart.
        next(handlers.iterator(), principal, credentials, sessionDetails, callback);
    }

    private static void next(
        final Iterator<AuthenticationHandler> remaining,
        final String principal,
        final Credentials credentials,
        final SessionDetails sessionDetails,
        final Callback callback) {
        if (!remaining.hasNext()) {
            callback.abstain();
            return;
        }
        // When handlers abstain synchronously, each next runs inside the previous handler's
        // authenticate, so stack depth grows with the number of abstaining handlers.
        remaining.next().authenticate(principal, credentials, sessionDetails, new Callback() {
            @Override
            public void allow() {
                callback.allow();
            }

            @Override
            public void allow(AuthenticationResult result) {
                callback.allow(result);
            }

            @Override
            public void abstain() {
                // Continues with the same iterator, so the handlers after this one are asked in
                // list order.
                next(remaining, principal, credentials, sessionDetails, callback);
            }

            @Override
            public void deny() {
                callback.deny();
            }
        });
    }

    /**
     * Logs errors.
     *
     * @param errorReason the error
     */
    public void onError(ErrorReason errorReason) {
        // Only logs at warn with this handler and the reason.
        LOG.warn("{} error, reason={}", this, errorReason);
    }
}
