/*
 * Gives callers a session view over an InternalSession and a PicoContainer of per-session
 * components. Principal, id, state, close and listener registration go to the internal session,
 * while features, attributes and locks are looked up in the container on every call. Each listener
 * is wrapped in a SessionListenerAdapter on both add and remove. Removal works because adapters
 * compare equal by the listener they wrap.
 */
package com.dortaria.diffusion.client.session.impl;

import com.dortaria.diffusion.client.internal.session.ClientSessionLocks;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.Feature;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.session.SessionAttributes;
import com.dortaria.diffusion.client.session.SessionId;
import org.picocontainer.PicoContainer;
import org.picocontainer.injectors.AbstractInjector;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

/**
 * Implementation of session that wraps an InternalSession.
 *
 */
@Immutable
public final class SessionImpl implements Session{

    /**
     * Container of per-session components; feature, getAttributes and lock each resolve their
     * component here on every call rather than caching it.
     */
    private final PicoContainer sessionDependencies;
    private final InternalSession internalSession;

    public SessionImpl(PicoContainer sessionDependencies, InternalSession internalSession) {
        this.sessionDependencies = sessionDependencies;
        this.internalSession = internalSession;
    }

    /**
     * Package-private accessor for other classes in this package that need the wrapped session.
     */
    InternalSession getInternalSession() {
        return internalSession;
    }

    @Override
    public String getPrincipal() {
        return internalSession.getPrincipal();
    }

    @Override
    public SessionId getSessionId() {
        return internalSession.getSessionId();
    }

    @Override
    public State getState() {
        return internalSession.getState();
    }

    @Override
    public void close() {
        internalSession.close();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Feature> T feature(Class<T> featureInterface)
            throws IllegalArgumentException, UnsupportedOperationException {
        // A null argument fails here, before any container lookup.
        Objects.requireNonNull(featureInterface, "featureInterface is null");
        // Concrete classes are rejected, so only interface types are ever used as lookup keys.
        if (!featureInterface.isInterface()) {
            throw new IllegalArgumentException("Feature interface is not an interface");
        }

        Feature service;
        try {
            // The component is looked up with the interface class itself as the key.
            service = sessionDependencies.getComponent(featureInterface);
        }
        catch (AbstractInjector.UnsatisfiableDependenciesException e) {
            throw new IllegalStateException(
                    "Could not get feature " + featureInterface.getSimpleName()
                            + " due to a dependency issue",
                    e);
        }

        // A null result means nothing is registered for this interface, which is reported as an
        // unsupported feature rather than an error.
        if (service == null) {
            throw new UnsupportedOperationException("Feature " + featureInterface.getSimpleName() + " unavailable");
        }

        // The unchecked cast relies on the container returning a component of the requested
        // interface type.
        return (T) service;
    }

    @Override
    public SessionAttributes getAttributes() {
        return sessionDependencies.getComponent(SessionAttributes.class);
    }

    @Override
    public String toString() {
        // For example, a session with id X in state S prints as "<X S>".
        return "<" + getSessionId() + " " + getState() + ">";
    }

    @Override
    public void addListener(Listener listener) {
        // The adapter is given this wrapper, so listeners receive this SessionImpl and not the
        // internal session.
        internalSession.addListener(
                new SessionListenerAdapter(this, Objects.requireNonNull(listener, "listener is null")));
    }

    @Override
    public void removeListener(Listener listener) {
        // A new adapter is built here, yet it matches the one registered by addListener because
        // adapter equality and hashing use only the wrapped listener.
        internalSession.removeListener(
                new SessionListenerAdapter(this, Objects.requireNonNull(listener, "listener is null")));
    }

    @Override
    public CompletableFuture<SessionLock> lock(String lockName) {
        // Without an explicit scope, the lock uses UNLOCK_ON_SESSION_LOSS.
        return lock(lockName, SessionLockScope.UNLOCK_ON_SESSION_LOSS);
    }

    @Override
    public CompletableFuture<SessionLock> lock(String lockName, SessionLockScope scope) {
        return sessionDependencies.getComponent(ClientSessionLocks.class).lock(lockName, scope);
    }

}
