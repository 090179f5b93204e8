package com.dortaria.diffusion.client.features.control.clients;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.callbacks.Stream;
import com.dortaria.diffusion.client.features.Callback;
import com.dortaria.diffusion.client.features.ContextCallback;
import com.dortaria.diffusion.client.features.ServerHandler;
import com.dortaria.diffusion.client.session.Feature;
import com.dortaria.diffusion.client.session.SessionId;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import java8.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The control feature for clients.
 *
 */
public interface ClientControl extends Feature {

    /**
     * The reason for a close notification.
     */
    enum CloseReason {
        /**
         * The connection has been lost and could not be re-established.
         */
        CONNECTION_LOST,

        /**
         * Error on the connection to a client.
         */
        IO_EXCEPTION,

        /**
         * A client has stopped responding.
         */
        CLIENT_UNRESPONSIVE,

        /**
         * The client message queue size limit has been reached.
         */
        MESSAGE_QUEUE_LIMIT_REACHED,

        /**
         * The client closed the client connection.
         */
        CLOSED_BY_CLIENT,

        /**
         * A message received from the client has exceeded the message size limit.
         */
        MESSAGE_TOO_LARGE,

        /**
         * There has been an internal error on the server.
         */
        INTERNAL_ERROR,

        /**
         * The client sent a malformed inbound message.
         */
        INVALID_INBOUND_MESSAGE,

        /**
         * A client has only partially connected.
         */
        ABORTED,

        /**
         * The client did not recover after experiencing a period of message loss.
         */
        LOST_MESSAGES,

        /**
         * The client was disconnected during server shutdown.
         */
        SERVER_CLOSING,

        /**
         * The client was closed by a Control client.
         */
        CLOSED_BY_CONTROLLER,

        /**
         * The client connection was failed over.
         */
        FAILED_OVER
    }

    /**
     * A handler for notifications of client states.
     */
    interface QueueEventHandler extends ServerHandler {

        /**
         * The message queue for the session has exceeded the upper capacity threshold.
         *
         * @param sessionId the session ID
         * @param policy the new message queue policy
         * @see #onLowerThresholdCrossed(SessionId, MessageQueuePolicy)
         */
        void onUpperThresholdCrossed(SessionId sessionId, MessageQueuePolicy policy);

        /**
         * The message queue for the session has fallen below the lower capacity threshold.
         *
         * @param sessionId the session ID
         * @param policy the new message queue policy for the session
         * @see #onUpperThresholdCrossed(SessionId, MessageQueuePolicy)
         */
        void onLowerThresholdCrossed(SessionId sessionId, MessageQueuePolicy policy);

        /**
         * A default implementation of the {@link QueueEventHandler} interface.
         */
        class Default extends ServerHandler.Default implements QueueEventHandler {
            /**
             * All of these defaults only log at debug level, so a subclass that overrides nothing
             * drops the queue events when debug logging is off.
             */
            private static final Logger LOG = LoggerFactory.getLogger(QueueEventHandler.Default.class);

            /**
             * The policy is passed in as it stands after the threshold crossing, so it can be used
             * to react to the new queue state.
             */
            @Override
            public void onUpperThresholdCrossed(final SessionId sessionId, final MessageQueuePolicy policy) {
                // The session id and policy are logged together so that threshold events for
                // different sessions can be told apart.
                LOG.debug("{} - Session {} with policy {} : Upper queue threshold crossed", this, sessionId, policy);
            }

            /**
             * A lower crossing follows an upper one for the same queue. This default does nothing
             * beyond logging it.
             */
            @Override
            public void onLowerThresholdCrossed(final SessionId sessionId, final MessageQueuePolicy policy) {
                // The same format as the upper crossing is used, so the two events line up in
                // logs.
                LOG.debug("{} - Session {} with policy {} : Lower queue threshold crossed", this, sessionId, policy);
            }
        }
    }

    /**
     * A stream for notifications of client states.
     */
    interface QueueEventStream extends Stream {

        /**
         * The message queue for the session has exceeded the upper capacity threshold.
         *
         * @param sessionId the session ID
         * @param policy the new message queue policy
         * @see #onLowerThresholdCrossed(SessionId, MessageQueuePolicy)
         */
        void onUpperThresholdCrossed(SessionId sessionId, MessageQueuePolicy policy);

        /**
         * The message queue for the session has fallen below the lower capacity threshold.
         *
         * @param sessionId the session ID
         * @param policy the new message queue policy for the session
         * @see #onUpperThresholdCrossed(SessionId, MessageQueuePolicy)
         */
        void onLowerThresholdCrossed(SessionId sessionId, MessageQueuePolicy policy);

        /**
         * A default implementation of the {@link QueueEventStream} interface.
         */
        class Default extends Stream.Default implements QueueEventStream {
            /**
             * This logger is named after QueueEventHandler.Default, so output from this stream's
             * default appears under that handler's logger name.
             */
            private static final Logger LOG = LoggerFactory.getLogger(QueueEventHandler.Default.class);

            /**
             * This has the same behaviour as the handler default. It only logs, and the event is
             * otherwise ignored.
             */
            @Override
            public void onUpperThresholdCrossed(final SessionId sessionId, final MessageQueuePolicy policy) {
                // The stream variant logs the same text as the handler variant.
                LOG.debug("{} - Session {} with policy {} : Upper queue threshold crossed", this, sessionId, policy);
            }

            /**
             * The lower threshold is logged here with the same default behaviour as the handler.
             */
            @Override
            public void onLowerThresholdCrossed(final SessionId sessionId, final MessageQueuePolicy policy) {
                // Only a debug log is written, and there is no further action.
                LOG.debug("{} - Session {} with policy {} : Lower queue threshold crossed", this, sessionId, policy);
            }
        }
    }

    /**
     * A handler for session state change notifications for session properties.
     *
     */
    interface SessionPropertiesListener extends com.dortaria.diffusion.client.callbacks.ServerHandler {

        /**
         * The current state of the session properties.
         *
         * @param sessionId the session ID
         * @param properties a map of the session's current property values
         */
        void onSessionOpen(SessionId sessionId, Map<String, String> properties);

        /**
         * An event occurred for the client {@code sessionId}.
         *
         * @param sessionId   the {@link SessionId} of the updated session
         * @param eventType   the type of event
         * @param properties the new property values of {@code sessionId}
         * @param previousProperties the previous values of the properties
         */
        void onSessionEvent(
            SessionId sessionId,
            EventType eventType,
            Map<String, String> properties,
            Map<String, String> previousProperties);

        /**
         * The session has been closed.
         *
         * @param sessionId   the {@link SessionId} of the updated session
         * @param reason the reason the client was closed
         * @param properties the last property values of {@code sessionId} before closing
         */
        void onSessionClose(SessionId sessionId, Map<String, String> properties, CloseReason reason);

        /**
         * The type of session event.
         */
        enum EventType {

            /**
             * Indicates an update to one or more session properties.
             */
            UPDATED,

            /**
             * Indicates a reconnection to a session.
             */
            RECONNECTED,

            /**
             * Indicates a failover of a session.
             */
            FAILED_OVER,

            /**
             * Indicates a disconnection from a session.
             */
            DISCONNECTED
        }

        /**
         * A default implementation of the {@link SessionPropertiesListener} interface.
         */
        class Default extends com.dortaria.diffusion.client.callbacks.ServerHandler.Default
            implements SessionPropertiesListener {
            /**
             * Property maps are logged in full, so every monitored property value appears in debug
             * output.
             */
            private static final Logger LOG = LoggerFactory.getLogger(SessionPropertiesListener.Default.class);

            /**
             * This is called once with the session's current state, before any onSessionEvent for
             * that session.
             */
            @Override
            public void onSessionOpen(
                final SessionId sessionId,
                final Map<String, String> properties) {

                // In onSessionOpen there is no previous state, so only the current properties are
                // logged.
                LOG.debug("{} - Client session {} opened : {}", this, sessionId, properties);
            }

            /**
             * The previous map holds earlier values of the monitored properties, so it can be
             * compared with the new map.
             */
            @Override
            public void onSessionEvent(final SessionId sessionId,
                final EventType eventType, final Map<String, String> properties,
                final Map<String, String> previousProperties) {
                // Both the new and the previous maps are logged, so an update can be diffed from
                // the log line.
                LOG.debug(
                    "{} - Client session {} event : {}, Properties={}, Previous Values={}",
                    this,
                    sessionId,
                    eventType,
                    properties,
                    previousProperties);
            }

            /**
             * After this call no further events for this session id are expected by this default.
             */
            @Override
            public void onSessionClose(
                final SessionId sessionId,
                final Map<String, String> properties,
                final CloseReason reason) {

                // The reason is logged before the last properties. These are the final values
                // before the session closed.
                LOG.debug("{} - Client session {} closed - {} : {}", this, sessionId, reason, properties);
            }
        }
    }

    /**
     * A stream for session state change notifications for session properties.
     *
     */
    interface SessionPropertiesStream extends Stream {

        /**
         * The current state of the session properties.
         *
         * @param sessionId the session ID
         * @param properties a map of the session's current property values
         */
        void onSessionOpen(SessionId sessionId, Map<String, String> properties);

        /**
         * An event occurred for the client {@code sessionId}.
         *
         * @param sessionId   the {@link SessionId} of the updated session
         * @param eventType   the type of event
         * @param properties the new property values of {@code sessionId}
         * @param previousProperties the previous values of the properties
         */
        void onSessionEvent(
            SessionId sessionId,
            EventType eventType,
            Map<String, String> properties,
            Map<String, String> previousProperties);

        /**
         * The session has been closed.
         *
         * @param sessionId   the {@link SessionId} of the updated session
         * @param reason the reason the client was closed
         * @param properties the last property values of {@code sessionId} before closing
         */
        void onSessionClose(SessionId sessionId, Map<String, String> properties, CloseReason reason);

        /**
         * The type of session event.
         */
        enum EventType {

            /**
             * Indicates an update to one or more session properties.
             */
            UPDATED,

            /**
             * Indicates a reconnection to a session.
             */
            RECONNECTED,

            /**
             * Indicates a failover of a session.
             */
            FAILED_OVER,

            /**
             * Indicates a disconnection from a session.
             */
            DISCONNECTED
        }

        /**
         * A default implementation of the {@link SessionPropertiesStream} interface.
         */
        class Default extends Stream.Default implements SessionPropertiesStream {
            /**
             * This logger is named after SessionPropertiesListener.Default, so stream and listener
             * defaults log under the same name.
             */
            private static final Logger LOG = LoggerFactory.getLogger(SessionPropertiesListener.Default.class);

            /**
             * The stream's onSessionOpen is the counterpart of the listener's, and this default
             * only logs.
             */
            @Override
            public void onSessionOpen(
                final SessionId sessionId,
                final Map<String, String> properties) {

                // This mirrors the listener default, and only logs the opened session.
                LOG.debug("{} - Client session {} opened : {}", this, sessionId, properties);
            }

            /**
             * This default neither filters nor compares the maps. It only records them.
             */
            @Override
            public void onSessionEvent(final SessionId sessionId,
                final EventType eventType, final Map<String, String> properties,
                final Map<String, String> previousProperties) {
                // This mirrors the listener default: the event type, the new values and the
                // previous values are logged.
                LOG.debug(
                    "{} - Client session {} event : {}, Properties={}, Previous Values={}",
                    this,
                    sessionId,
                    eventType,
                    properties,
                    previousProperties);
            }

            /**
             * The close reason is one of the CloseReason constants and is logged as its name.
             */
            @Override
            public void onSessionClose(
                final SessionId sessionId,
                final Map<String, String> properties,
                final CloseReason reason) {

                // This mirrors the listener default: the close reason is logged with the last
                // property values.
                LOG.debug("{} - Client session {} closed - {} : {}", this, sessionId, reason, properties);
            }
        }
    }

    /**
     * Gets the {@link SessionId} from its String representation.
     *
     * @param sessionIdStr the String representation of the {@link SessionId}
     * @return the {@link SessionId} represented by {@code sessionIdStr}
     *
     * @throws IllegalArgumentException if the provided parameter was invalid
     */
    SessionId sessionIdFromString(String sessionIdStr)
        throws IllegalArgumentException;

    /**
     * Change the set of roles for the specified session.
     *
     * @param session        the session whose roles are to be changed
     * @param rolesToAdd     roles to be added to the session
     * @param rolesToRemove  roles to be removed from the session
     * @return A CompletableFuture which will indicate the success or failure of the change.
     */
    CompletableFuture<?> changeRoles(SessionId session, Set<String> rolesToAdd, Set<String> rolesToRemove)
        throws IllegalArgumentException;

    /**
     * Change the set of roles for the specified session.
     *
     * @param session        the session whose roles are to be changed
     * @param rolesToAdd     roles to be added to the session
     * @param rolesToRemove  roles to be removed from the session
     * @return A CompletableFuture which will indicate the success or failure of the change.
     */
    CompletableFuture<Integer> changeRoles(String session, Set<String> rolesToAdd, Set<String> rolesToRemove)
        throws IllegalArgumentException;
    /**
     * Get the current properties of the session.
     *
     * @param sessionId  the session for which the properties reply is requested
     * @param keys requested properties
     * @param callback the callback which will receive the reply
     */
    void getSessionProperties(
        SessionId sessionId,
        Collection<String> keys,
        SessionPropertiesCallback callback);

    /**
     * Get the current properties of the session.
     *
     * @param <C> the type of the context
     * @param sessionId  the session for which the properties reply is requested
     * @param keys requested properties
     * @param context the context for the callback
     * @param callback the callback which will receive the reply
     */
    <C> void getSessionProperties(
        SessionId sessionId,
        Collection<String> keys,
        C context,
        SessionPropertiesContextCallback<C> callback);

    /**
     * Sets whether messages for the session are conflated.
     *
     * @param sessionId the session to be updated
     * @param conflate the new conflation setting
     * @return a CompletableFuture that completes when the operation has finished
     */
    CompletableFuture<?> setConflated(SessionId sessionId, boolean conflate);

    /**
     * Sets whether messages for the session are conflated. Callback will be called when
     * the operation is complete.
     *
     * @param sessionId the session to be updated
     * @param conflate the new conflation setting
     * @param callback the callback to call on completion
     */
    void setConflated(SessionId sessionId, boolean conflate,
        ClientCallback callback);

    /**
     * Sets whether messages for the session are conflated. Callback will be called when
     * the operation is complete.
     *
     * @param <C>  the type of the context
     * @param session the session to be updated
     * @param conflate the new conflation setting
     * @param context the context for the callback
     * @param callback the callback to call on completion
     */
    <C> void setConflated(SessionId session, boolean conflate, C context, ClientContextCallback<C> callback);

    /**
     * Sets the throttling policy for the session.
     *
     * @param sessionId the session to be updated
     * @param throttlerType type of throttler required
     * @param limit type specific limit
     * @return a CompletableFuture that completes when the operation has finished
     */
    @Deprecated
    CompletableFuture<?> setThrottled(SessionId sessionId,
        MessageQueuePolicy.ThrottlerType throttlerType, int limit);

    /**
     * Sets the throttling policy for the session. Callback will be called when
     * the operation is complete.
     *
     * @param sessionId the session to be updated
     * @param throttlerType type of throttler required
     * @param limit type specific limit
     * @param callback the callback to call on completion
     */
    @Deprecated
    void setThrottled(SessionId sessionId,
        MessageQueuePolicy.ThrottlerType throttlerType, int limit,
        ClientCallback callback);

    /**
     * Sets the throttling policy for the session. Callback will be called when
     * the operation is complete.
     *
     * @param <C>  the type of the context
     * @param sessionId the session to be updated
     * @param throttlerType type of throttler required
     * @param limit type specific limit
     * @param context the context for the callback
     * @param callback the callback to call on completion
     */
    @Deprecated
    <C> void setThrottled(
        SessionId sessionId,
        MessageQueuePolicy.ThrottlerType throttlerType,
        int limit,
        C context,
        ClientContextCallback<C> callback);

    /**
     * Register a handler for notifications of session properties events.
     * @param handler the handler for the alerts
     * @param sessionProperties the names of properties to be monitored
     */
    void setSessionPropertiesListener(
        SessionPropertiesListener handler, String... sessionProperties);

    /**
     * Register a stream for notifications of session properties events.
     *
     * @param stream the stream for the alerts
     * @param sessionProperties the names of properties to be monitored
     * @return a handle for the registered stream.
     * Closing the Registration can be used to remove the stream.
     */
    CompletableFuture<Registration> setSessionPropertiesListener(
        SessionPropertiesStream stream, String... sessionProperties);

    /**
     * Set a handler for notification of session message queue events.
     *
     * @param handler the handler for the queue events
     */
    void setQueueEventHandler(QueueEventHandler handler);

    /**
     * Set a stream for notification of session message queue events.
     *
     * @param stream the stream for the queue events
     * @return a handle for the registered stream.
     * Closing the Registration can be used to remove the stream.
     */
    CompletableFuture<Registration> setQueueEventHandler(QueueEventStream stream);

    /**
     * Closes a client session.
     *
     * @param sessionId the session to close
     * @return a CompletableFuture that completes when the operation has finished.
     */
    CompletableFuture<?> close(SessionId sessionId);

    /**
     * Closes a client session. When the operation is complete, the callback
     * will be called.
     *
     * @param sessionId the session to close
     * @param callback the callback to call with the results of the operation
     */
    void close(SessionId sessionId, ClientCallback callback);

    /**
     * Closes a client session. When the operation is complete, the callback
     * will be called.
     *
     * @param <C> the type of the context
     * @param sessionId the session to close
     * @param context the context for the callback
     * @param callback the callback that receives the results of the operation
     */
    <C> void close(SessionId sessionId, C context, ClientContextCallback<C> callback);

    /**
     * Set custom session properties for the specified session.
     *
     * @param sessionId the session to have properties set
     * @param properties The properties to set/change
     * @return a CompletableFuture that completes with a map of properties when the operation has finished
     */
    CompletableFuture<Map<String,String>> setSessionProperties(SessionId sessionId, Map<String, String> properties);

    /**
     * Set custom session properties for the specified session.
     * @param sessionId the session to have properties set
     * @param properties the properties to set/change
     * @return a CompletableFuture that completes when the operation has finished
     */
    CompletableFuture<?> setSessionProperties(String sessionId, Map<String, String> properties);

    /*
     * Callback for complete operations.
     */
    interface ClientCallback extends Callback {

        /**
         * Notification that the operation has completed.
         */
        void onComplete();

        /**
         * Default dummy implementation of {@link ClientCallback}.
         */
        class Default extends Callback.Default implements ClientCallback {

            /**
             * The default completion callback only logs. A subclass needs to override onComplete
             * to act on success.
             */
            private static final Logger LOG = LoggerFactory.getLogger(ClientCallback.Default.class);

            /**
             * This is the no-argument completion, so there is nothing to log except this callback.
             */
            @Override
            public void onComplete() {
                // Only completion is logged here. Failures go through the inherited
                // Callback.Default behaviour.
                LOG.debug("{} - Client operation complete", this);
            }
        }
    }

    /*
     * Context callback for complete operations.
     *
     * @param <C> the context type
     */
    interface ClientContextCallback<C> extends ContextCallback<C> {

        /**
         * Notification that the operation has completed.
         *
         * @param context the context supplied to the operation.
         */
        void onComplete(C context);

        /**
         * Default dummy implementation of {@link ClientContextCallback}.
         */
        class Default<C> extends ContextCallback.Default<C> implements ClientContextCallback<C> {

            /**
             * This is the context variant of the default completion callback and also only logs.
             */
            private static final Logger LOG = LoggerFactory.getLogger(ClientContextCallback.Default.class);

            /**
             * The context may be null if the caller passed null. That is still logged without
             * error.
             */
            @Override
            public void onComplete(C context) {
                // The context is logged with its toString, so whatever the caller supplied appears
                // in debug output.
                LOG.debug("{} - Client operation complete, context={}", this, context);
            }
        }
    }

    /**
     * A callback for reporting a result of a getSessionProperties operation.
     */
    interface SessionPropertiesCallback extends com.dortaria.diffusion.client.callbacks.Callback {

        /**
         * Called when there has been a reply to the getSessionProperties operation.
         *
         * @param sessionId the session ID the properties were requested for
         * @param properties the session's current property values
         */
        void onReply(SessionId sessionId, Map<String, String> properties);

        /**
         * Called when the session is unknown.
         *
         * @param sessionId the session that does not exist
         */
        void onUnknownSession(SessionId sessionId);
    }

    /**
     * A context callback for reporting a result of a getSessionProperties operation.
     * @param <C> the context type
     */
    interface SessionPropertiesContextCallback<C>
        extends com.dortaria.diffusion.client.callbacks.ContextCallback<C> {

        /**
         * Called when there has been a reply to the getSessionProperties operation.
         *
         * @param context the context supplied to the operation
         * @param sessionId the session ID the properties were requested for
         * @param properties the session's current property values
         */
        void onReply(C context, SessionId sessionId, Map<String, String> properties);

        /**
         * Called when the session is unknown.
         *
         * @param context the context supplied to the operation
         * @param sessionId the session that does not exist
         */
        void onUnknownSession(C context, SessionId sessionId);
    }
}
