package com.dortaria.diffusion.client.session;

import java8.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represents an active session with the Diffusion server or the Diffusion
 * Cloud. All operations on this session will fail with a
 * {@link SessionClosedException} if this session is not in a CONNECTED state.
 * This session will be opened asynchronously by the {@link SessionFactory}
 * and hence may not be CONNECTED when returned.
 * <p>
 * {@link Session Sessions} are only usable while the state is
 * {@link State#CONNECTED_ACTIVE} or {@link State#RECOVERING_RECONNECT}.
 * Once a {@link State#CLOSED_BY_CLIENT}, {@link State#CLOSED_BY_SERVER}
 * or {@link State#CLOSED_FAILED} status is achieved no further operations
 * will be processed through the session.
 *
 */
public interface Session extends AutoCloseable {

    /**
     * Special principal for the anonymous user.
     */
    String ANONYMOUS = "";

    /**
     * Specialised key for the session client ip address.
     */
    String CLIENT_IP = "$ClientIP";

    /**
     * Specialised key for the session's client type.
     */
    String CLIENT_TYPE = "$ClientType";

    /**
     * Specialised key for some identifier of the server connection.
     */
    String CONNECTOR = "$Connector";

    /**
     * Specialised key for the country code of the session's client location.
     */
    String COUNTRY = "$Country";

    /**
     * Special attribute for groups with all the fixed properties.
     */
    String ALL_FIXED_PROPERTIES = "*F";

    /**
     * Special attribute for groups with all the user properties.
     */
    String ALL_USER_PROPERTIES = "*U";

    /**
     * Specialised key for the session's client preferred language.
     */
    String LANGUAGE = "$Language";

    /**
     * Specialised key for the session's client latitude, very approximate.
     */
    String LATITUDE = "$Latitude";

    /**
     * Specialised key for the session's client longitude, very approximate.
     */
    String LONGITUDE = "$Longitude";

    /**
     * Specialised key for the session principal.
     */
    String PRINCIPAL = "$Principal";

    /**
     * Specialised key for the session roles.
     */
    String ROLES = "$Roles";

    /**
     * Specialised key for the session server name.
     */
    String SERVER_NAME = "$ServerName";

    /**
     * Specialised key for the session identifier.
     */
    String SESSION_ID = "$SessionId";

    /**
     * Specialised key for the session start time.
     */
    String START_TIME = "$StartTime";

    /**
     * Specialised key for the session transport.
     */
    String TRANSPORT = "$Transport";

    /**
     * A handler for session errors. This is used to notify the user of any
     * unexpected session errors that are not triggered by operations performed
     * on the session.
     */
    public interface ErrorHandler {

        /**
         * A default session error handler that logs detected errors.
         */
        public static class Default implements ErrorHandler {

            /**
             * Keyed by this nested class, so it is a different logger from Listener.Default's and
             * the two can be given separate levels.
             */
            private static final Logger LOG =
                LoggerFactory.getLogger(Default.class);

            /**
             * Only logs; it neither closes the session nor rethrows, so an error reported here
             * never changes the session state.
             */
            @Override
            public void onError(Session session, SessionError e) {
                // Three placeholders for three arguments. The error is rendered through its
                // toString, which SessionError requires to be descriptive, rather than through
                // getMessage.
                LOG.error(
                    "{} - An error occurred for session {}: {}",
                    this,
                    session,
                    e);
            }
        }

        /**
         * Method called when an error occurs for the associated session.
         *
         * @param session the affected session
         * @param e the error
         */
        void onError(Session session, SessionError e);
    }

    /**
     * Represents a session error. Error provides both a message and a string
     * representation for more detailed reporting.
     */
    public interface SessionError {

        /**
         * Returns the error message.
         *
         * @return the message
         */
        String getMessage();

        /**
         * Returns the error representation.
         * <p>
         * Implementations of this method should return a descriptive string
         * suitable for inclusion in the output of the toString() method of
         * other objects.
         *
         * @return a string serialization of this object
         */
        @Override
        String toString();
    }

    /**
     * Interface for a class interested in Session State transitions.
     */
    public interface Listener {

        /**
         * Default {@link Listener}.
         */
        public static class Default implements Listener {

            /**
             * A logger separate from ErrorHandler.Default's, because it is keyed by a different
             * nested class.
             */
            private static final Logger LOG =
                LoggerFactory.getLogger(Default.class);

            /**
             * Only records the transition and takes no action, even when the new state is closed.
             */
            @Override
            public void onSessionStateChanged(
                Session session, State oldState, State newState) {

                // Logged at debug level, so transitions stay invisible unless debug is enabled for
                // this logger.
                LOG.debug(
                    "{} - Session {} state changed from {} to {}",
                    this,
                    session,
                    oldState,
                    newState);
            }
        }

        /**
         * Invoked when the state of the session changes.
         *
         * @param session the session whose state changed
         * @param oldState the old state of the session
         * @param newState the new state of the session
         */
        void onSessionStateChanged(
            Session session,
            State oldState,
            State newState);
    }

    /**
     * Represents the state of a session.
     * <p>
     * This is designed to be used with {@link Listener} instances.
     *
     * @see Listener
     */
    public enum State {

        /**
         * This session is trying to connect to the backend.
         * <p>
         * Operations requested on this session will be queued until this
         * connection has been established, at which point the backend should
         * be able to handle the requests.
         *
         * @see #CONNECTED_ACTIVE
         * @see #RECOVERING_RECONNECT
         */
        CONNECTING(false, false, false),

        /**
         * This session is connected to the backend.
         * <p>
         * Operations on the session will be sent down the wire to the backend.
         * After the backend receives and processes the request, the response
         * is then propagated through the same transport.
         *
         * @see #CONNECTING
         * @see #RECOVERING_RECONNECT
         */
        CONNECTED_ACTIVE(true, false, false),

        /**
         * This session has lost its connection to the backend and is trying to
         * either reestablish connection or restore session data.
         * <p>
         * Operations requested on this session will be queued until either
         * all the streams and subscriptions have been recovered or the client
         * has exhausted recovery buffers after multiple failures.
         *
         * @see #CONNECTING
         * @see #CONNECTED_ACTIVE
         */
        RECOVERING_RECONNECT(false, true, false),

        /**
         * This session has been closed normally by the client.
         * <p>
         * Operations have no effect on a closed session, and should free its
         * resources to enable the garbage collector to finalize this object.
         *
         * @see #CONNECTING
         * @see #CONNECTED_ACTIVE
         * @see #RECOVERING_RECONNECT
         * @see #CLOSED_BY_SERVER
         * @see #CLOSED_FAILED
         */
        CLOSED_BY_CLIENT(false, false, true),

        /**
         * This session has been closed normally by the server.
         * <p>
         * Operations have no effect on a closed session, and should free its
         * resources to enable the garbage collector to finalize this object.
         *
         * @see #CONNECTING
         * @see #CONNECTED_ACTIVE
         * @see #RECOVERING_RECONNECT
         * @see #CLOSED_BY_CLIENT
         * @see #CLOSED_FAILED
         */
        CLOSED_BY_SERVER(false, false, true),

        /**
         * This session has been reached an error state from which it could not
         * recover.
         * <p>
         * Operations have no effect on a session in this state, and should
         * free its resources to enable the garbage collector to finalize this
         * object.
         *
         * @see #CLOSED_BY_CLIENT
         * @see #CLOSED_BY_SERVER
         */
        CLOSED_FAILED(false, false, true);

        /**
         * Whether this state signifies the transport is connected
         */
        private final boolean thisIsConnected;

        /**
         * Whether this state signifies the transport is recovering
         */
        private final boolean thisIsRecovering;

        /**
         * Whether this state signifies the session is closed
         */
        private final boolean thisIsClosed;

        /**
         * Create the state.
         * @param thisIsConnected true if the state signifies the transport is
         *           connected
         * @param thisIsRecovering true if the state signifies the transport
         *           is recovering
         * @param thisIsClosed true if the session is closed
         */
        private State(
            boolean thisIsConnected,
            boolean thisIsRecovering,
            boolean thisIsClosed) {

            // The constructor arguments are positional: connected, recovering, closed. Swapping
            // two in an enum constant silently changes what the predicates report for it. At most
            // one flag is true in any state, and CONNECTING has all three false.
            this.thisIsConnected = thisIsConnected;
            // Only RECOVERING_RECONNECT sets this flag.
            this.thisIsRecovering = thisIsRecovering;
            // Only the three CLOSED_* states set this flag.
            this.thisIsClosed = thisIsClosed;
        }

        /**
         * Returns true if the state signifies the transport is connected.
         * @return true when the transport is connected.
         */
        public boolean isConnected() {
            // True only for CONNECTED_ACTIVE. RECOVERING_RECONNECT returns false here, although
            // the class comment counts it as usable, so this alone does not tell whether
            // operations will be processed.
            return thisIsConnected;
        }

        /**
         * Returns true if the state signifies the transport is recovering.
         * @return true when the transport is recovering.
         */
        public boolean isRecovering() {
            // True only for RECOVERING_RECONNECT. A recovering state is never also connected or
            // closed.
            return thisIsRecovering;
        }

        /**
         * Returns true if the state signifies the session is closed.
         * @return true when the session is closed.
         */
        public boolean isClosed() {
            // True for CLOSED_BY_CLIENT, CLOSED_BY_SERVER and CLOSED_FAILED. A false result does
            // not imply connected, because CONNECTING is neither connected, recovering nor closed.
            return thisIsClosed;
        }
    }

    /**
     * Enumeration of session lock acquisition scopes.
     * <p>
     * The lock scope determines whether the lock will be automatically released
     * if the underlying connection to the server is lost.
     *
     */
    public enum SessionLockScope {
        /**
         * When a lock is acquired in this scope, the lock will be released
         * only by calling {@link SessionLock#unlock()} of the
         * {@link SessionLock} object.
         * <p>
         * As a consequence of this an error during a recovery, will not
         * release the lock, and the owner of this lock should release it by
         * calling {@link SessionLock#unlock()} once they are done.
         * <p>
         * In case the session that acquired the lock has been closed
         * programmatically by the user by calling {@link Session#close()}
         * the lock is released automatically by the server.
         */
        UNLOCK_ON_CONNECTION_LOSS,

        /**
         * When a lock is acquired in this scope, the lock will be released
         * if the underlying connection to the server is lost. This is triggered
         * either by calling {@link Session#close()} or due to any error
         * scenario.
         */
        UNLOCK_ON_SESSION_LOSS;
    }

    /**
     * A lock on the session, that is only released either when this session
     * expires or when {@link #unlock()} is called. See
     * {@link Session#lock(String)}
     */
    public interface SessionLock {

        /**
         * Returns the name of this lock.
         *
         * @return The lock name.
         */
        String getName();

        /**
         * Releases the lock. If the lock is valid, a release command
         * is asynchronously sent to the server.
         *
         * @return a future completing with the result of the release.
         */
        CompletableFuture<Boolean> unlock();

        /**
         * Returns the sequence number of this lock. Lock sequences are
         * guaranteed to be monotonically increasing.
         *
         * @return the sequence number of this lock.
         */
        long getSequence();

        /**
         * The locking scope of this lock.
         *
         * @return the scope of this lock.
         */
        SessionLockScope getScope();

        /**
         * Determines if this lock is owned.
         *
         * @return true if the lock is owned.
         */
        boolean isOwned();
    }

    /**
     * Gets a proxy for an operation using a {@link Feature}.
     *
     * @param featureClass
     *            a type which extends {@link Feature}.
     * @param <T>
     *            The feature type.
     * @return a feature implementation for the given interface.
     *
     * @throws IllegalArgumentException
     *             If class is not a {@link Feature} or it was not
     *             instantiated.
     * @throws UnsupportedOperationException
     *             If the class is not supported yet
     */
    <T extends Feature> T feature(Class<T> featureClass)
        throws IllegalArgumentException, UnsupportedOperationException;

    /**
     * Add a listener to be notified of state changes.
     * @param listener the listener to add
     */
    void addListener(Listener listener);

    /**
     * Remove the listener from this session
     * @param listener the listener to remove
     */
    void removeListener(Listener listener);

    /**
     * Get the principal name invoked to obtain this session.
     *
     * @return The principal associated with the security and authorization of
     *         this session.
     */
    String getPrincipal();

    /**
     * Get the session identifier. This identifier can be stored and used at a
     * later date to invoke a session using principal delegation.
     *
     * @return The session identifier.
     */
    SessionId getSessionId();

    /**
     * Closes the session, terminating all streams.
     */
    @Override
    void close();

    /**
     * Get a session lock that is only released either when this session expires
     * or when {@link SessionLock#unlock()} is called.
     *
     * @param name
     *            the name of the lock.
     *
     * @return the lock.
     */
    CompletableFuture<SessionLock> lock(String name);

    /**
     * Get a session lock that is only released according to the specified
     * session state.
     *
     * @param name
     *            the name of the lock.
     * @param scope
     *            the scope of the lock.
     *
     * @return the lock.
     */
    CompletableFuture<SessionLock> lock(String name, SessionLockScope scope);

    /**
     * Get the current session attributes.
     * @return the attributes
     */
    SessionAttributes getAttributes();

    /**
     * Get the current state of the session.
     * @return the session state
     */
    State getState();

}
