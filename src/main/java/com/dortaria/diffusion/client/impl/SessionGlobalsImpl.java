/*
 * Builds and holds the component container from which the session factory and the shared API
 * helpers are obtained. Client globals load component classes from two registered-implementation
 * resources and build a caching, locking, lifecycle-aware container. Server globals reuse a
 * container passed in by the caller, and the stub variant uses a bare one; all three receive the
 * same fixed registrations in the constructor. The container is started at most once, on the first
 * call to getSessionFactory or getTopicSelectors, and only for client globals. The other getters
 * look components up without starting it.
 */
package com.dortaria.diffusion.client.impl;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.cache.WeakValueCache;
import com.dortaria.diffusion.client.Diffusion;
import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.security.authentication.AuthenticationResultSource;
import com.dortaria.diffusion.client.security.authentication.AuthenticationResultSourceImpl;
import com.dortaria.diffusion.client.session.SessionFactory;
import com.dortaria.diffusion.client.session.impl.OutboundSessions;
import com.dortaria.diffusion.client.session.impl.ProxyAuthenticationFactoryImpl;
import com.dortaria.diffusion.client.session.impl.SessionContainerFactoryImpl;
import com.dortaria.diffusion.client.session.impl.SessionFactoryImpl;
import com.dortaria.diffusion.client.session.proxy.ProxyAuthenticationFactory;
import com.dortaria.diffusion.client.topics.TopicSelectors;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.client.topics.impl.TopicSelectorsImpl;
import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.collections.WeakInternSet;
import com.dortaria.diffusion.command.client.v4.V4SessionFactory;
import com.dortaria.diffusion.command.serialisers.CommandSerialisers;
import com.dortaria.diffusion.command.serialisers.VersionedSerialisers;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.comms.connection.CascadeDriverImpl;
import com.dortaria.diffusion.connection.activity.monitor.ConnectionActivityMonitorFactoryImpl;
import com.dortaria.diffusion.constraints.ConstraintFactory;
import com.dortaria.diffusion.conversation.ConversationSetFactoryImpl;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.datatype.impl.DataTypesImpl;
import com.dortaria.diffusion.datatype.impl.TopicTypeToDataType;
import com.dortaria.diffusion.flowcontrol.QuadraticBackOffCalculator;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.topics.details.TopicSpecificationImpl;
import com.dortaria.diffusion.topics.selectors.TopicSelectorParser;
import com.dortaria.diffusion.topics.selectors.TopicSelectorParserImpl;
import com.dortaria.diffusion.util.concurrent.scheduled.Periodic;
import com.dortaria.diffusion.util.concurrent.scheduled.PeriodicTaskStarter;
import com.dortaria.diffusion.utils.PropertyUtils;
import com.dortaria.diffusion.utils.classloader.RegisteredImplementations;
import org.picocontainer.MutablePicoContainer;
import org.picocontainer.PicoBuilder;
import org.picocontainer.parameters.CollectionComponentParameter;
import org.picocontainer.parameters.ComponentParameter;
import org.picocontainer.parameters.ConstantParameter;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java8.util.Objects;

import net.jcip.annotations.GuardedBy;

import org.slf4j.Logger;

/**
 * A class holding references to session-related objects that shall be
 * instantiated once for all the sessions.
 */
public final class SessionGlobalsImpl implements Diffusion.Implementation {

    private static final Logger LOG =
            I18nLogger.getLogger(SessionGlobalsImpl.class);

    /**
     * Whether the container still has to be started on first use.
     */
    @GuardedBy("dependencies")
    private boolean requiresStart = true;
    /**
     * Every getter looks components up in this container, and it also serves as the lock for the
     * one-time start.
     */
    private final MutablePicoContainer dependencies;
    private final SessionFactory sessionFactory;

    private SessionGlobalsImpl(
            MutablePicoContainer root,
            List<?> sessionComponents,
            boolean startRequired) {
        // This overrides the field's default of true. Only createClientSessionGlobals passes true,
        // so only client globals ever start the container themselves.
        this.requiresStart = startRequired;

        // The session container factory receives the root container and the per-session component
        // classes. It is registered below as an instance and also handed to the session factory,
        // so both share it.
        final SessionContainerFactoryImpl containerFactory = new SessionContainerFactoryImpl(root, sessionComponents);

        // These calls only declare components; with constructor injection, each component's
        // constructor dependencies are resolved by type when it is first fetched or when the
        // container starts. PeriodicTaskStarter is given the registered Periodic components as a
        // collection parameter. WeakValueCache is registered under the key "ts-cache" with a
        // constant constructor argument.
        dependencies = root
            .addComponent(AuthenticationResultSourceImpl.class)
            .addComponent(CascadeDriverImpl.class)
            .addComponent(CommandSerialisers.class)
            .addComponent(ConnectionActivityMonitorFactoryImpl.class)
            .addComponent(ConversationSetFactoryImpl.class)
            .addComponent(ConstraintFactory.class)
            .addComponent(CredentialsFactoryImpl.class)
            .addComponent(DataTypesImpl.class)
            .addComponent(PeriodicTaskStarter.class,
                PeriodicTaskStarter.class,
                ComponentParameter.DEFAULT,
                new CollectionComponentParameter(Periodic.class, false))
            .addComponent(ProxyAuthenticationFactoryImpl.class)
            .addComponent(QuadraticBackOffCalculator.class)
            .addComponent(new OutboundSessions())
            .addComponent(containerFactory)
            .addComponent(StandardServices.class)
            .addComponent(TopicSelectorsImpl.class)
            .addComponent(TopicTypeToDataType.class)
            .addComponent(VersionedSerialisers.class)
            .addComponent(V4SessionFactory.class)
            .addComponent("ts-cache", WeakValueCache.class, new ConstantParameter(30000L))
            .addComponent("interned-specifications", WeakInternSet.class);

        // Only register the default parser if none has been provided
        if (dependencies.getComponentAdapters(TopicSelectorParser.class).isEmpty()) {
            // The check runs after all the fixed registrations, so a parser supplied by the loaded
            // global components or already present in a server's container takes precedence. The
            // default parser is wired to the cache by its "ts-cache" key rather than by type.
            root.addComponent(TopicSelectorParser.class, TopicSelectorParserImpl.class,
                new ComponentParameter("ts-cache"));
        }

        // The credentials factory is looked up here, during construction and before any start.
        // Every session factory built this way uses the WebSocket Java-client connection type.
        sessionFactory = new SessionFactoryImpl(root, containerFactory, getCredentialsFactory(),
            InternalConnectionType.WEBSOCKET_JAVA_CLIENT);
    }

    /**
     * This package-private accessor exposes the same container the getters use.
     */
    MutablePicoContainer getContainer() {
        return dependencies;
    }

    private void requireServices() {
        // Locking on the container means concurrent first callers trigger one start. The flag is
        // cleared before start runs, so if start throws, later calls do not retry.
        synchronized (dependencies) {
            if (requiresStart) {
                requiresStart = false;
                dependencies.start();
            }
        }
    }

    public static SessionGlobalsImpl createClientSessionGlobals() {
        return createClientSessionGlobals(loadExtraSessionComponents(),
            "com/dortaria/diffusion/client/impl/global-components");
    }

    static SessionGlobalsImpl createClientSessionGlobals(
        List<?> sessionComponents,
        String globalComponentResources
    ) {
        // An empty result means the resource yielded no component classes, and initialisation
        // stops at once.
        final List<?> globalComponents = loadComponents(globalComponentResources);
        if (globalComponents.isEmpty()) {
            throw new IllegalStateException("Client API components have not been loaded.");
        }

        // Caching keeps one instance per component, locking guards concurrent resolution, and
        // lifecycle lets start reach any Startable components.
        MutablePicoContainer root = new PicoBuilder()
            .withCaching()
            .withConstructorInjection()
            .withLifecycle()
            .withLocking()
            .build();

        // Global components are added before the constructor's fixed registrations, so the parser
        // check there can see any parser they provide.
        globalComponents.forEach(root::addComponent);

        return new SessionGlobalsImpl(
            root,
            sessionComponents,
            true);
    }

    public static SessionGlobalsImpl createServerSessionGlobals(final MutablePicoContainer root) {
        // With requiresStart false, these globals never start the caller's container, whose
        // lifecycle stays with the caller.
        return new SessionGlobalsImpl(root, loadExtraSessionComponents(), false);
    }

    public static Diffusion.Implementation stubSessionGlobals() {
        // The bare container receives only the constructor's fixed registrations, has no session
        // components, and is never started by this instance.
        return new SessionGlobalsImpl(new PicoBuilder().build(), Collections.emptyList(), false);
    }

    private static List<Class<?>> loadExtraSessionComponents() {
        return loadComponents("com/dortaria/diffusion/client/impl/session-components");
    }

    private static List<Class<?>> loadComponents(String resource) {
        // A registration failure is logged under a message key and then rethrown unchanged, so
        // callers see the original exception.
        try {
            final List<Class<?>> components = RegisteredImplementations.loadRegisteredImplementations(
                resource,
                Object.class,
                SessionGlobalsImpl.class.getClassLoader()
            );
            LOG.trace("Resolved components from {}: {}", resource, components);
            return components;
        }
        catch (RegisteredImplementations.RegistrationException e) {
            LOG.error("CLIENT_INITIALISATION_ERROR", e);
            throw e;
        }
    }

    @Override
    public SessionFactory getSessionFactory() {
        // The container is started, once, before the session factory is handed out.
        requireServices();
        return sessionFactory;
    }

    @Override
    public Credentials.Factory getCredentialsFactory() {
        // No start is needed here; the component is fetched straight from the container, as the
        // constructor already does.
        return dependencies.getComponent(Credentials.Factory.class);
    }

    @Override
    public TopicSelectors getTopicSelectors() {
        // Topic selectors also require a started container before lookup.
        requireServices();
        return dependencies.getComponent(TopicSelectors.class);
    }

    @Override
    public ProxyAuthenticationFactory getProxyAuthenticationFactory() {
        return dependencies.getComponent(ProxyAuthenticationFactory.class);
    }

    @Override
    public AuthenticationResultSource getAuthenticationResultSource() {
        return dependencies.getComponent(AuthenticationResultSource.class);
    }

    @Override
    public DataTypes getDataTypes() {
        return dependencies.getComponent(DataTypes.class);
    }

    @Override
    public TopicSpecification newTopicSpecification(TopicType type) {
        // A new specification is created on each call, without using the container.
        return new TopicSpecificationImpl(type);
    }

    @Override
    public UpdateConstraint.Factory updateConstraints() {
        return dependencies.getComponent(UpdateConstraint.Factory.class);
    }

    @Override
    public Set<String> stringToRoles(String string) {
        // A null argument fails with a message naming it. The parsed result is copied into a new
        // HashSet, so the caller gets a set that does not depend on what stringToSet returns.
        return new HashSet<>(PropertyUtils.stringToSet(Objects.requireNonNull(string, "string is null")));
    }

    @Override
    public String rolesToString(Set<String> roles) {
        // The null check happens before conversion, so a null set fails with "roles is null".
        return PropertyUtils.setToString(Objects.requireNonNull(roles, "roles is null"));
    }

    @Override
    public String escape(String string) {
        // As with stringToRoles, a null argument fails fast with a named message before escaping.
        return PropertyUtils.escape(Objects.requireNonNull(string, "string is null"));
    }
}
