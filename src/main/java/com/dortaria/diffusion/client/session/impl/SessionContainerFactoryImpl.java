/*
 * Builds one dependency container per client session, layered over a shared global container, and
 * uses it to create, track and connect an internal session. `startSession` first fills a child
 * container with session-scoped components and a service registry, then gets the session from the
 * global `InternalSessionFactory` and records it in the global `OutboundSessions`. A close
 * listener undoes that tracking and disposes the child container. The order of steps matters: the
 * caller's function runs before the container is started, and `connect` is called only after the
 * start.
 */
package com.dortaria.diffusion.client.session.impl;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.client.features.control.impl.TopicUpdateValueCacheImpl;
import com.dortaria.diffusion.client.internal.routing.TopicRouting;
import com.dortaria.diffusion.client.internal.routing.TopicRoutingImpl;
import com.dortaria.diffusion.client.internal.services.AuthenticationHandlerRegistrationImpl;
import com.dortaria.diffusion.client.internal.services.AuthenticatorRegistrationImpl;
import com.dortaria.diffusion.client.internal.services.FilterResponseListenerImpl;
import com.dortaria.diffusion.client.internal.services.MessageReceiverRegistrationImpl;
import com.dortaria.diffusion.client.internal.services.MessageService;
import com.dortaria.diffusion.client.internal.services.MissingTopicHandlerRegistrationImpl;
import com.dortaria.diffusion.client.internal.services.MutableServiceRegistry;
import com.dortaria.diffusion.client.internal.services.NotifySubscriptionService;
import com.dortaria.diffusion.client.internal.services.NotifySubscriptionTopicDetailsService;
import com.dortaria.diffusion.client.internal.services.NotifyUnsubscriptionService;
import com.dortaria.diffusion.client.internal.services.QueueEventHandlerRegistrationImpl;
import com.dortaria.diffusion.client.internal.services.RequestReceiverRegistrationImpl;
import com.dortaria.diffusion.client.internal.services.RequestResponseService;
import com.dortaria.diffusion.client.internal.services.RoutingSubscriptionHandlerRegistrationImpl;
import com.dortaria.diffusion.client.internal.services.ServiceRegistryImpl;
import com.dortaria.diffusion.client.internal.services.SessionPropertiesRegistrationImpl;
import com.dortaria.diffusion.client.internal.services.TopicEventListenerRegistrationImpl;
import com.dortaria.diffusion.client.internal.services.TopicNotificationListenerRegistrationImpl;
import com.dortaria.diffusion.client.internal.services.ping.MonitoredPingService;
import com.dortaria.diffusion.client.internal.services.topics.sources.UpdateSourceRegistrationImpl;
import com.dortaria.diffusion.client.internal.services.wills.SessionWillRegistrationImpl;
import com.dortaria.diffusion.client.internal.session.ClientSessionLocksImpl;
import com.dortaria.diffusion.client.internal.session.ClosedSessionListener;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.internal.session.InternalSessionFactory;
import com.dortaria.diffusion.client.internal.streams.MessageStreamRegistryImpl;
import com.dortaria.diffusion.client.internal.streams.RequestStreamRegistryImpl;
import com.dortaria.diffusion.client.session.SessionAttributes;
import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.command.commands.ping.PingService;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.comms.connection.CascadeEventListener;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import com.dortaria.diffusion.connection.activity.monitor.SessionActivityMonitor;
import org.picocontainer.MutablePicoContainer;
import org.picocontainer.PicoBuilder;
import org.picocontainer.parameters.ComponentParameter;

import java.util.List;
import java.util.Map;

import java8.util.function.BiFunction;

import net.jcip.annotations.ThreadSafe;

/**
 * Implementation of {@link SessionContainerFactory}.
 *
 */
@ThreadSafe
public final class SessionContainerFactoryImpl implements SessionContainerFactory {
    /**
     * Parent of every session container: it resolves anything not registered per session, and it
     * supplies the `InternalSessionFactory` and `OutboundSessions` used below.
     */
    private final MutablePicoContainer globalDependencies;
    /**
     * Each element is added as-is to every session container after the session exists, so these
     * components can depend on `InternalSession`. The same instances are shared by all sessions
     * made by this factory.
     */
    private final List<?> extraSessionComponents;

    /**
     * Construct.
     *
     * @param globalDependencies container for objects global to all sessions
     * @param extraSessionComponents extra component instances to be registered in each session
     */
    public SessionContainerFactoryImpl(
        MutablePicoContainer globalDependencies,
        List<?> extraSessionComponents) {

        this.globalDependencies = globalDependencies;
        this.extraSessionComponents = extraSessionComponents;
    }

    /**
     * Wires, creates and connects one session. It returns whatever `function` builds from the
     * session and its container; `SessionFactoryImpl.openSession` uses this to wrap the session in
     * a `SessionImpl`.
     */
    @Override
    public <T> T startSession(
        SessionAttributes sessionAttributes,
        String principal,
        Credentials credentials,
        Map<String, String> properties,
        ProtocolVersion requestedProtocol,
        InternalConnectionType connectionType,
        BiFunction<InternalSession, MutablePicoContainer, T> function) {

        // Created before the container so the same object can be registered as the
        // `MutableServiceRegistry` instance and then filled with services once the container can
        // supply them.
        MutableServiceRegistry serviceRegistry = new ServiceRegistryImpl();
        // Child of the global container. Caching gives one instance of each component per session,
        // constructor injection resolves dependencies from this container or its parent, lifecycle
        // lets `start` and `dispose` reach the components, and locking guards concurrent access.
        // `TopicRoutingImpl` gets its first two constructor arguments by type and its third from
        // the component keyed "interned-specifications".
        MutablePicoContainer sessionDependencies = new PicoBuilder(globalDependencies)
            .withCaching()
            .withConstructorInjection()
            .withLifecycle()
            .withLocking()
            .build()
            .addAdapter(new SessionFactoryImpl.SessionActivityMonitorProvider())
            .addComponent(sessionAttributes)
            .addComponent(AuthenticationHandlerRegistrationImpl.class)
            .addComponent(AuthenticatorRegistrationImpl.class)
            .addComponent(ClientSessionLocksImpl.class)
            .addComponent(FilterResponseListenerImpl.class)
            .addComponent(MessageReceiverRegistrationImpl.class)
            .addComponent(MessageService.class)
            .addComponent(MessageStreamRegistryImpl.class)
            .addComponent(MissingTopicHandlerRegistrationImpl.class)
            .addComponent(MutableServiceRegistry.class, serviceRegistry)
            .addComponent(QueueEventHandlerRegistrationImpl.class)
            .addComponent(RequestStreamRegistryImpl.class)
            .addComponent(RequestReceiverRegistrationImpl.class)
            .addComponent(RequestResponseService.class)
            .addComponent(RoutingSubscriptionHandlerRegistrationImpl.class)
            .addComponent(SessionPropertiesRegistrationImpl.class)
            .addComponent(SessionWillRegistrationImpl.class)
            .addComponent(TopicEventListenerRegistrationImpl.class)
            .addComponent(TopicNotificationListenerRegistrationImpl.class)
            .addComponent(
                TopicRouting.class,
                TopicRoutingImpl.class,
                ComponentParameter.DEFAULT,
                ComponentParameter.DEFAULT,
                new ComponentParameter("interned-specifications"))
            .addComponent(TopicUpdateValueCacheImpl.class)
            .addComponent(UpdateSourceRegistrationImpl.class);

        // Looked up by implementation type. Because of caching, this is the single instance that
        // other session components needing `TopicRouting` also receive.
        TopicRouting topicRouting = sessionDependencies.getComponent(TopicRoutingImpl.class);

        // All services are registered before the session is created, so the registry is complete
        // when it is handed to `sessionFactory.create`.
        serviceRegistry.add(StandardServices.SYSTEM_PING, new MonitoredPingService());
        serviceRegistry.add(StandardServices.USER_PING, new PingService<>());
        serviceRegistry.add(StandardServices.NOTIFY_SUBSCRIPTION, new NotifySubscriptionService(topicRouting));
        serviceRegistry.add(
            StandardServices.NOTIFY_SUBSCRIPTION_TOPIC_DETAILS,
            new NotifySubscriptionTopicDetailsService(topicRouting));
        serviceRegistry.add(StandardServices.NOTIFY_UNSUBSCRIPTION, new NotifyUnsubscriptionService(topicRouting));
        // Send services come from the container rather than `new`, so they share the session's
        // cached dependencies with the other components.
        serviceRegistry.add(StandardServices.SEND, sessionDependencies.getComponent(MessageService.class));
        serviceRegistry.add(
            StandardServices.MESSAGING_SEND,
            sessionDependencies.getComponent(RequestResponseService.class));

        // The session implementation itself comes from the global container, not the per-session
        // one.
        InternalSessionFactory sessionFactory =
            globalDependencies.getComponent(InternalSessionFactory.class);

        // The activity monitor is resolved through `SessionActivityMonitorProvider`, registered
        // above, so it may be the no-op monitor.
        InternalSession session = sessionFactory.create(
            sessionAttributes,
            sessionDependencies.getComponent(MutableServiceRegistry.class),
            sessionDependencies.getComponent(SessionActivityMonitor.class),
            topicRouting,
            CascadeEventListener.LOGGING);

        OutboundSessions outboundSessions =
            globalDependencies.getComponent(OutboundSessions.class);

        // Closing the session is the only path shown that undoes this method's setup: it drops
        // global tracking and disposes every session-scoped component.
        session.addListener(new ClosedSessionListener() {
            @Override
            public void onClosed() {
                outboundSessions.remove(session);
                sessionDependencies.dispose();
            }
        });

        // Tracked globally until the close listener above removes it.
        outboundSessions.add(session);

        // Registered only now, because the session is built from components already in this
        // container and so cannot itself be constructor-injected earlier.
        sessionDependencies.addComponent(InternalSession.class, session);
        for (Object component : extraSessionComponents) {
            sessionDependencies.addComponent(component);
        }

        // Runs before `start` so components the function adds (for example `SessionImpl`) are in
        // the container when it starts; `connect` follows so all components are started before
        // connection begins.
        T result = function.apply(session, sessionDependencies);
        sessionDependencies.start();
        session.connect(
            requestedProtocol,
            connectionType,
            principal,
            credentials,
            properties);

        return result;
    }
}
