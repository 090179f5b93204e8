/*
 * Acts as a process-wide facade over one Diffusion.Implementation held in a static field,
 * forwarding each API call to it. A server may install its own implementation through set before
 * any SessionGlobals is constructed. Otherwise the first construction creates client components
 * and raises the client flag, after which set is refused. The constructor and set both synchronize
 * on the class, so each check-and-assign is atomic, while forwarding calls read the volatile field
 * without locking.
 */
package com.dortaria.diffusion.client.impl;

import com.dortaria.diffusion.client.Diffusion;
import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.security.authentication.AuthenticationResultSource;
import com.dortaria.diffusion.client.session.SessionFactory;
import com.dortaria.diffusion.client.session.proxy.ProxyAuthenticationFactory;
import com.dortaria.diffusion.client.topics.TopicSelectors;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.datatype.DataTypes;

import java.util.Set;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

/**
 * A class holding references to session-related objects that shall be
 * instantiated once on the client.
 */

@ThreadSafe
public final class SessionGlobals implements Diffusion.Implementation {

    /**
     * This is true only after the constructor has created the client implementation; set reads it
     * under the same lock.
     */
    @GuardedBy("class")
    private static boolean client;

    /**
     * Assume that once set, the reference will not change.
     */
    @GuardedBy("Writes guarded by class.")
    private static volatile Diffusion.Implementation implementation;

    /**
     * Creates an instance, using client components if no implementation has
     * been set yet.
     */
    public SessionGlobals() {
        synchronized (SessionGlobals.class) {
            // Only the first instance with no implementation builds client components. Later
            // instances, and any created after set, reuse the existing implementation and leave
            // the client flag unchanged.
            if (implementation == null) {
                implementation = SessionGlobalsImpl.createClientSessionGlobals();
                client = true;
            }
        }
    }

    /**
     * Sets the server implementation to be wrapped.
     *
     * @param implementation the implementation.
     * @throws IllegalStateException if the client implementation is already set
     */
    public static void set(Diffusion.Implementation implementation) {
        synchronized (SessionGlobals.class) {
            // Once client components exist they cannot be replaced, so set must come before the
            // first construction. Repeated calls to set before then simply overwrite the
            // implementation.
            if (client) {
                throw new IllegalStateException(
                        "The client implementation is already set. You must start the server before using the client API.");
            }
            SessionGlobals.implementation = implementation;
        }
    }

    @Override
    public SessionFactory getSessionFactory() {
        // Each forwarding method reads the volatile field afresh, so it uses whichever
        // implementation is installed when the call runs.
        return implementation.getSessionFactory();
    }

    @Override
    public Credentials.Factory getCredentialsFactory() {
        return implementation.getCredentialsFactory();
    }

    @Override
    public TopicSelectors getTopicSelectors() {
        return implementation.getTopicSelectors();
    }

    @Override
    public ProxyAuthenticationFactory getProxyAuthenticationFactory() {
        return implementation.getProxyAuthenticationFactory();
    }

    @Override
    public AuthenticationResultSource getAuthenticationResultSource() {
        return implementation.getAuthenticationResultSource();
    }

    /**
     * This package-private read takes no lock and returns null if neither the constructor nor set
     * has run.
     */
    static Diffusion.Implementation getImplementation() {
        return implementation;
    }

    @Override
    public DataTypes getDataTypes() {
        return implementation.getDataTypes();
    }

    @Override
    public TopicSpecification newTopicSpecification(TopicType type) {
        return implementation.newTopicSpecification(type);
    }

    @Override
    public UpdateConstraint.Factory updateConstraints() {
        return implementation.updateConstraints();
    }

    @Override
    public Set<String> stringToRoles(String string) {
        return implementation.stringToRoles(string);
    }

    @Override
    public String rolesToString(Set<String> roles) {
        return implementation.rolesToString(roles);
    }

    @Override
    public String escape(String string) {
        return implementation.escape(string);
    }
}
