/*
 * Immutable builder and opener for client sessions. Every configuration method returns a new
 * `SessionFactoryImpl` that copies all fields except the one changed. Connection settings are
 * delegated to a `SessionAttributesBuilder` through `withAttributes`, while principal,
 * credentials, properties, listener and error handler are held directly. Each open variant builds
 * `SessionAttributes` (optionally from a URL) and ends in `openSession`. `openSession` asks the
 * `SessionContainerFactory` to start a session and wraps the resulting internal session in a
 * `SessionImpl`. Asynchronous and callback variants run that work on the global background thread
 * pool, so callers never block on them.
 */
package com.dortaria.diffusion.client.session.impl;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.session.SessionAttributes;
import com.dortaria.diffusion.client.session.SessionEstablishmentException;
import com.dortaria.diffusion.client.session.SessionException;
import com.dortaria.diffusion.client.session.SessionFactory;
import com.dortaria.diffusion.client.session.SessionSecurityException;
import com.dortaria.diffusion.client.session.proxy.HTTPProxyAuthentication;
import com.dortaria.diffusion.client.session.reconnect.ReconnectionStrategy;
import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import com.dortaria.diffusion.connection.activity.monitor.ConnectionActivityMonitorFactory;
import com.dortaria.diffusion.connection.activity.monitor.SessionActivityMonitor;
import com.dortaria.diffusion.connection.activity.monitor.SessionActivityMonitorImpl;
import com.dortaria.diffusion.java7.Functions;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.util.concurrent.threads.CommonThreadPools;
import org.picocontainer.MutablePicoContainer;
import org.picocontainer.injectors.ProviderAdapter;

import java.net.SocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

import javax.net.ssl.SSLContext;

import net.jcip.annotations.Immutable;

import org.slf4j.Logger;

/**
 * Implementation of {@link SessionFactory}.
 * 
 */
@Immutable
public final class SessionFactoryImpl implements SessionFactory {

    /**
     * If the system property is set to true a no-op session activity monitor is used.
     */
    private static final boolean DISABLE_ACTIVITY_MONITOR =
        Boolean.getBoolean("diffusion.activity.monitor.disable");

    /**
     * Lets the plain `OpenCallback` overloads reuse the context overloads: the callback is passed
     * as its own context, and this stateless shared adapter forwards to it.
     */
    private static final SessionFactory.OpenContextCallback<OpenCallback> CONTEXT_CALLBACK_ADAPTER = // NOPMD
        new OpenContextCallbackAdapter();

    /**
     * Logging
     */
    private static final Logger LOG =
        I18nLogger.getLogger(SessionFactoryImpl.class);

    /**
     * Context
     */
    private final Context theContext;

    /**
     * Principal
     */
    private final String thePrincipal;

    /**
     * Credentials
     */
    private final Credentials theCredentials;

    /**
     * Extra properties to pass to the server
     */
    private final Map<String, String> theProperties;

    /**
     * Builder for session attributes
     */
    private final SessionAttributesBuilder theAttributesBuilder;

    /**
     * Registered listener
     */
    private final Session.Listener theListener;
    
    /**
     * Error handler
     */
    private final Session.ErrorHandler theErrorHandler;

    /**
     * The protocol version to request.
     */
    private final ProtocolVersion requestedProtocol;

    /**
     * Connection type
     */
    private final InternalConnectionType connectionType;

    /**
     * Implementation of {@link SessionFactory.OpenContextCallback} for when no context
     * object is provided.
     * 
     */
    @Immutable
    private static class OpenContextCallbackAdapter
        implements SessionFactory.OpenContextCallback<OpenCallback> {

        /**
         * Forwards the failure reason unchanged to the callback that was passed in as the context.
         */
        @Override
        public void onError(OpenCallback callback, ErrorReason errorReason) {
            callback.onError(errorReason);
        }

        /**
         * Forwards the opened session to the callback that was passed in as the context.
         */
        @Override
        public void onOpened(OpenCallback callback, Session session) {
            callback.onOpened(session);
        }
    }

    /**
     * Holder for context objects.
     * 
     */
    @Immutable
    private static final class Context {

        /**
         * Global dependencies
         */
        private final MutablePicoContainer globalDependencies;

        /**
         * Credentials factory
         */
        private final Credentials.Factory credentialsFactory;

        /**
         * Session container factory
         */
        private final SessionContainerFactory sessionContainerFactory;

        /**
         * Construct.
         */
        Context(
            MutablePicoContainer globalDependencies,
            Credentials.Factory credentialsFactory,
            SessionContainerFactory sessionContainerFactory) {

            // One `Context` is created by the public constructor and passed unchanged to every
            // factory derived from it, so all of them share the same containers and credentials
            // factory.
            this.globalDependencies = globalDependencies;
            this.credentialsFactory = credentialsFactory;
            this.sessionContainerFactory = sessionContainerFactory;
        }
    }

    /**
     * Construct.
     *
     * @param globalContainer     container
     * @param sessionContainerFactory session container factory
     * @param credentialsFactory  credentials factory
     * @param connectionType      connection type
     */
    public SessionFactoryImpl(
            MutablePicoContainer globalContainer,
            SessionContainerFactory sessionContainerFactory,
            Credentials.Factory credentialsFactory,
            InternalConnectionType connectionType) {

        // Defaults are an empty principal, no credentials, no extra properties and default
        // attributes. The listener and error handler are null; `openSession` reads null as "no
        // listener" and "use `Session.ErrorHandler.Default`". The current protocol version is
        // requested.
        this(
            new Context(
                globalContainer,
                credentialsFactory,
                sessionContainerFactory),
            "",
            credentialsFactory.noCredentials(),
            Collections.<String, String>emptyMap(),
            SessionAttributesBuilder.DEFAULTS,
            null,
            null,
            ProtocolVersion.CURRENT_VERSION,
            connectionType);
    }

    /**
     * Construct.
     */
    private SessionFactoryImpl(
        Context context,
        String principal,
        Credentials credentials,
        Map<String, String> properties,
        SessionAttributesBuilder attributesBuilder,
        Session.Listener listener,
        Session.ErrorHandler errorHandler,
        ProtocolVersion protocol,
        InternalConnectionType type) {

        // Plain field copies. The properties map is never mutated after this point; `property` and
        // `properties` copy it first.
        theContext = context;
        thePrincipal = principal;
        theCredentials = credentials;
        theProperties = properties;
        theAttributesBuilder = attributesBuilder;
        theListener = listener;
        theErrorHandler = errorHandler;
        requestedProtocol = protocol;
        connectionType = type;
    }

    /**
     * Obtain the common background thread pool.
     *
     * @return thread pool
     */
    private ScheduledExecutorService backgroundThreadPool() {
        // Looked up from the global container on every call rather than cached in a field.
        return theContext.globalDependencies
            .getComponent(CommonThreadPools.class)
            .getBackgroundThreadPool();
    }

    @Override
    public CompletableFuture<Session> openAsync() {
        // `open` runs on the background pool, and its exceptions complete the future exceptionally
        // instead of being thrown here. The identity `thenApply` returns a dependent stage that
        // completes with the same session or failure.
        return CompletableFuture
            .supplyAsync(this::open, backgroundThreadPool())
            .thenApply(Functions.identity());
    }

    @Override
    public CompletableFuture<Session> openAsync(String url) {
        // Checked on the caller's thread, so a null URL throws at once instead of failing the
        // returned future.
        Objects.requireNonNull(url, "url is null");

        return CompletableFuture
            .supplyAsync(() -> open(url), backgroundThreadPool())
            .thenApply(Functions.identity());
    }

    @Override
    public <C> void open(
            String url,
            final C context,
            final OpenContextCallback<C> callback)
            throws IllegalArgumentException, IllegalStateException {

        // Built on the caller's thread before anything is submitted, so any exception from parsing
        // the URL reaches the caller directly and is never passed to the callback. Here this
        // happens before the callback null check; the no-URL overload does the reverse.
        final SessionAttributes attributes =
            theAttributesBuilder.build(url);

        Objects.requireNonNull(callback, "callback is null");

        // The security exception is tested first so it maps to `ACCESS_DENIED`; any other
        // `SessionException` maps to `COMMUNICATION_FAILURE`. In both cases the exception is only
        // logged at debug level.
        backgroundThreadPool().submit(new Runnable() {

            @Override
            public void run() {
                try {
                    callback.onOpened(
                        context,
                        openSession(attributes));
                } catch (SessionSecurityException exception) {
                    LOG.debug("Session Security Exception", exception);
                    callback.onError(context, ErrorReason.ACCESS_DENIED);
                } catch (SessionException exception) {
                    LOG.debug("Session Exception", exception);
                    callback.onError(
                        context,
                        ErrorReason.COMMUNICATION_FAILURE);
                }
            }
        });
    }

    /**
     * Synchronous variant: attribute building, container wiring and connect all run on the
     * caller's thread, and exceptions propagate to it.
     */
    @Override
    public Session open()
        throws
            IllegalStateException,
            SessionEstablishmentException,
            SessionSecurityException {

        return openSession(theAttributesBuilder.build());
    }

    @Override
    public void open(OpenCallback callback)
        throws IllegalArgumentException, IllegalStateException {

        // Routes through the context overload with the callback as the context, so the error
        // mapping above is shared.
        open(
            Objects.requireNonNull(callback, "callback is null"),
            CONTEXT_CALLBACK_ADAPTER);
    }

    @Override
    public <C> void open(
            final C context,
            final OpenContextCallback<C> callback)
            throws IllegalStateException {

        // Fails fast on a null callback before attributes are built or any task is submitted.
        Objects.requireNonNull(callback, "callback is null");

        final SessionAttributes attributes =
            theAttributesBuilder.build();

        backgroundThreadPool().submit(new Runnable() {

            // Same handling as the URL overload: results and mapped errors go to the callback on a
            // background thread.
            @Override public void run() {
                try {
                    callback.onOpened(
                        context,
                        openSession(attributes));
                } catch (SessionSecurityException exception) {
                    LOG.debug("Session Security Exception", exception);
                    callback.onError(context, ErrorReason.ACCESS_DENIED);
                } catch (SessionException exception) {
                    LOG.debug("Session Exception", exception);
                    callback.onError(
                        context,
                        ErrorReason.COMMUNICATION_FAILURE);
                }
            }
        });
    }

    @Override
    public void open(String url, OpenCallback callback)
            throws IllegalArgumentException, IllegalStateException {

        // Delegates to the URL context overload, so the URL is parsed on the caller's thread
        // before submission.
        this.open(
            url,
            Objects.requireNonNull(callback, "callback is null"),
            CONTEXT_CALLBACK_ADAPTER);

    }

    /**
     * Synchronous; URL parsing and session exceptions both surface on the caller's thread.
     */
    @Override
    public Session open(String url) {

        SessionAttributes attributes =
            theAttributesBuilder.build(url);

        return openSession(attributes);
    }

    /**
     * Perform common session creation logic.
     *
     * @return the session
     */
    private Session openSession(SessionAttributes attributes) {
        // Every open path ends here. The lambda runs inside `startSession` before the container is
        // started and before `connect`, so the wrapper, error handler and listener are all in
        // place before the connection begins.
        return theContext.sessionContainerFactory.startSession(
            attributes,
            thePrincipal,
            theCredentials,
            theProperties,
            requestedProtocol,
            connectionType,
            (session, container) -> {
                // Added to the per-session container, so it is held there with the other session
                // components and can be looked up from that container.
                Session result = new SessionImpl(container, session);
                container.addComponent(result);

                // A null configured handler falls back to a fresh `Session.ErrorHandler.Default`
                // for each session. The adapter passes the public `SessionImpl` to the handler
                // rather than the internal session.
                session.setErrorHandler(
                    new ErrorHandlerAdapter(
                        result,
                        (theErrorHandler == null) ?
                            new Session.ErrorHandler.Default() :
                            theErrorHandler));

                // Null means no listener was configured, so nothing is added.
                if (theListener != null) {
                    result.addListener(theListener);
                }

                return result;
        });
    }

    //
    // Builder
    //

    @Override
    public SessionFactory principal(String newPrincipal) {
        // Copy-on-change pattern used by every builder method. This factory is left as it was, so
        // one base factory can safely spawn differently configured factories.
        return new SessionFactoryImpl(
            theContext,
            Objects.requireNonNull(newPrincipal, "principal is null"),
            theCredentials,
            theProperties,
            theAttributesBuilder,
            theListener,
            theErrorHandler,
            requestedProtocol,
            connectionType);
    }

    @Override
    public SessionFactory credentials(Credentials newCredentials) {
        return new SessionFactoryImpl(
            theContext,
            thePrincipal,
            Objects.requireNonNull(newCredentials, "credentials is null"),
            theProperties,
            theAttributesBuilder,
            theListener,
            theErrorHandler,
            requestedProtocol,
            connectionType);
    }

    /**
     * Resolves "no credentials" through the shared credentials factory, the same source the public
     * constructor uses for its default.
     */
    @Override
    public SessionFactory noCredentials() {
        return credentials(theContext.credentialsFactory.noCredentials());
    }

    @Override
    public SessionFactory password(String newPassword) {
        // The password is null-checked before the credentials factory sees it. The result replaces
        // any earlier credentials through `credentials`.
        return credentials(
            theContext.credentialsFactory.password(
                Objects.requireNonNull(newPassword, "password is null")));
    }

    @Override
    public SessionFactory customCredentials(byte[] credentialsBytes) {
        return credentials(
            theContext.credentialsFactory.custom(
                Objects.requireNonNull(credentialsBytes, "bytes is null")));
    }

    /**
     * Range checks, if any, are left to the attributes builder; this method only swaps in the
     * builder it returns.
     */
    @Override
    public SessionFactory connectionTimeout(int milliseconds)
            throws IllegalArgumentException {

        return withAttributes(
            theAttributesBuilder.connectionTimeout(milliseconds));
    }

    @Override
    public SessionFactory noReconnection() {
        // "No reconnection" is expressed as a reconnection timeout of zero, so a later
        // `reconnectionTimeout` call overrides it, and vice versa.
        return withAttributes(
            theAttributesBuilder.reconnectionTimeout(0));
    }

    @Override
    public SessionFactory reconnectionTimeout(int milliseconds)
            throws IllegalArgumentException {

        return withAttributes(
            theAttributesBuilder.reconnectionTimeout(milliseconds));
    }

    @Override
    public SessionFactory reconnectionStrategy(
        ReconnectionStrategy newReconnectionStrategy)
            throws IllegalArgumentException {

        return withAttributes(
            theAttributesBuilder.reconnectionStrategy(
                newReconnectionStrategy));
    }

    @Override
    public SessionFactory inputBufferSize(int size)
            throws IllegalArgumentException {

        return withAttributes(
            theAttributesBuilder.inputBufferSize(size));
    }

    @Override
    public SessionFactory outputBufferSize(int size)
            throws IllegalArgumentException {

        return withAttributes(
            theAttributesBuilder.outputBufferSize(size));
    }

    @Override
    public SessionFactory localSocketAddress(
        SocketAddress localSocketAddress) {

        return withAttributes(
            theAttributesBuilder.localSocketAddress(
                localSocketAddress));
    }

    @Override
    public SessionFactory sslContext(SSLContext sslContext)
            throws IllegalArgumentException {

        return withAttributes(
            theAttributesBuilder.sslContext(sslContext));
    }

    @Override
    public SessionFactory writeTimeout(int writeTimeout)
            throws IllegalArgumentException {
        return withAttributes(
            theAttributesBuilder.writeTimeout(writeTimeout));
    }

    @Override
    public SessionFactory maximumMessageSize(int maximumReadSize)
            throws IllegalArgumentException {

        return withAttributes(
            theAttributesBuilder.maximumMessageSize(maximumReadSize));
    }

    @Override
    public SessionFactory httpProxy(String proxyHost, int proxyPort) throws IllegalArgumentException {
        return withAttributes(
                theAttributesBuilder.httpProxy(proxyHost, proxyPort));
    }

    @Override
    public SessionFactory httpProxy(String proxyHost, int proxyPort, HTTPProxyAuthentication proxyAuthentication)
            throws IllegalArgumentException {

        return withAttributes(
                theAttributesBuilder.httpProxy(proxyHost, proxyPort, proxyAuthentication));
    }

    @Override
    public SessionFactory serverHost(String host) {
        return withAttributes(
            theAttributesBuilder.serverHost(host));
    }

    @Override
    public SessionFactory serverPort(int port) {
        return withAttributes(
            theAttributesBuilder.serverPort(port));
    }

    @Override
    public SessionFactory transports(SessionAttributes.Transport... requestedTransports) {
        return withAttributes(
            theAttributesBuilder.requestedTransports(requestedTransports));
    }

    @Override
    public SessionFactory secureTransport(boolean secure) {
        return withAttributes(
            theAttributesBuilder.secureTransport(secure));
    }

    @Override
    public SessionFactory requestPath(String requestPath) {
        return withAttributes(
            theAttributesBuilder.requestPath(requestPath));
    }

    /**
     * No null check: passing null clears any earlier listener, which `openSession` then skips.
     */
    @Override
    public SessionFactory listener(Session.Listener newListener) {
        return new SessionFactoryImpl(
            theContext,
            thePrincipal,
            theCredentials,
            theProperties,
            theAttributesBuilder,
            newListener,
            theErrorHandler,
            requestedProtocol,
            connectionType);
    }

    @Override
    public SessionFactory errorHandler(Session.ErrorHandler newErrorHandler) {
        // Passing null here restores the default handler at open time.
        return new SessionFactoryImpl(
            theContext,
            thePrincipal,
            theCredentials,
            theProperties,
            theAttributesBuilder,
            theListener,
            newErrorHandler,
            requestedProtocol,
            connectionType);
    }

    @Override
    public SessionFactory recoveryBufferSize(int numBytes) {
        return withAttributes(
            theAttributesBuilder.recoveryBufferSize(numBytes));
    }

    @Override
    public SessionFactory maximumQueueSize(int newMaximumQueueSize)
            throws IllegalArgumentException {

        return withAttributes(
            theAttributesBuilder.maximumQueueSize(newMaximumQueueSize));
    }

    @Override
    public SessionFactory property(String name, String value) {
        // Copies before writing so earlier factories keep their map. For example, on a factory
        // holding {a=1}, `property("a","2")` yields a new factory with {a=2} while the original
        // still has {a=1}.
        Map<String, String> newProperties = new HashMap<>(theProperties);
        newProperties.put(
            Objects.requireNonNull(name, "key is null"),
            Objects.requireNonNull(value, "value is null"));
        return new SessionFactoryImpl(
            theContext,
            thePrincipal,
            theCredentials,
            newProperties,
            theAttributesBuilder,
            theListener,
            theErrorHandler,
            requestedProtocol,
            connectionType);
    }

    @Override
    public SessionFactory properties(Map<String, String> values) {
        Map<String, String> newProperties = new HashMap<>(theProperties);
        // Entries in `values` override existing keys of the same name; keys not present in
        // `values` are kept.
        newProperties.putAll(
            Objects.requireNonNull(values, "properties is null"));
        return new SessionFactoryImpl(
            theContext,
            thePrincipal,
            theCredentials,
            newProperties,
            theAttributesBuilder,
            theListener,
            theErrorHandler,
            requestedProtocol,
            connectionType);
    }


    //
    // Internal stuff
    //

    /**
     * Set the requested protocol version. 
     *
     * @param newVersion new version
     * @return factory
     */
    SessionFactoryImpl requestedProtocol(ProtocolVersion newVersion) {
        // Package-private hook for choosing a protocol version other than
        // `ProtocolVersion.CURRENT_VERSION`.
        return new SessionFactoryImpl(
            theContext,
            thePrincipal,
            theCredentials,
            theProperties,
            theAttributesBuilder,
            theListener,
            theErrorHandler,
            newVersion,
            connectionType);
    }

    /**
     * Set the requested connections type. 
     *
     * @param newType new type
     * @return factory
     */
    SessionFactoryImpl requestedConnectionType(InternalConnectionType newType) {
        // Package-private hook for swapping the connection type passed on to `startSession`.
        return new SessionFactoryImpl(
            theContext,
            thePrincipal,
            theCredentials,
            theProperties,
            theAttributesBuilder,
            theListener,
            theErrorHandler,
            requestedProtocol,
            newType);
    }

    //
    // Private methods
    //

    private SessionFactory withAttributes(SessionAttributesBuilder newBuilder) {
        // Shared by all attribute-based settings: only the attributes builder changes, and every
        // other field is carried over.
        return new SessionFactoryImpl(
            theContext,
            thePrincipal,
            theCredentials,
            theProperties,
            newBuilder,
            theListener,
            theErrorHandler,
            requestedProtocol,
            connectionType);
    }

    /**
     * Provides the session activity monitor.
     */
    public static final class SessionActivityMonitorProvider extends ProviderAdapter {

        /**
         * Provide the activity monitor, a no-op one when the system property is set.
         * 
         * @param activityMonitorFactory connection activity monitor factory
         * @return Activity Monitor
         */
        public SessionActivityMonitor provide(
            ConnectionActivityMonitorFactory activityMonitorFactory) {

            // `DISABLE_ACTIVITY_MONITOR` is read once when the class loads, so setting the system
            // property later has no effect. The factory argument is resolved from the session
            // container, or its global parent, where this provider is registered by
            // `SessionContainerFactoryImpl`.
            return DISABLE_ACTIVITY_MONITOR
                ? SessionActivityMonitor.NOOP
                : new SessionActivityMonitorImpl(activityMonitorFactory);
        }
    }
}
