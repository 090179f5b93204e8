package com.dortaria.diffusion.client.internal.session;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.session.Session.SessionError;
import com.dortaria.diffusion.client.session.Session.State;
import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.command.sender.ServiceLocator;
import com.dortaria.diffusion.command.sender.ServiceWiring;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import com.dortaria.diffusion.conversation.ConversationSet;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import java.util.Map;

/**
 * The mutable "internal" view of a {@link Session}.
 * <P>
 *
 */
public interface InternalSession extends ServiceWiring {

    /**
     * The internal view of {@link Session.ErrorHandler}.
     * <P>
     *
     */
    interface InternalErrorHandler {

        /**
         * Notification of an error
         *
         * @param error the error
         */
        void notifyError(SessionError error);
    }

    /**
     * Internal view of {@link Session} listeners.
     *
     */
    interface InternalSessionListener {
        /**
         * The session has changed state.
         *
         * @param session the internal session.
         * @param oldState the previous state.
         * @param newState the new state.
         */
        void onSessionEvent(
            InternalSession session,
            State oldState,
            State newState);
    }

    /**
     * Get the session-local service locator.
     *
     * @return a {@link ServiceLocator}.
     */
    @Override
    ServiceLocator getServiceLocator();

    /**
     * Get the current session state.
     *
     * @return the state.
     */
    State getState();

    /**
     * Get the session id.
     *
     * @return the session id.
     */
    InternalSessionId getSessionId();

    /**
     * Set the error handler for this session.
     *
     * @param handler the error handler to set.
     */
    void setErrorHandler(InternalErrorHandler handler);

    /**
     * Gets the error handler for this session.
     *
     * @return handler the error handler.
     */
    InternalErrorHandler getErrorHandler();

    /**
     * Get the principal.
     *
     * @return The principal that is being used to authenticate this session.
     */
    String getPrincipal();

    /**
     * Set the principal that is being used to authenticate this session.
     *
     * @param principal The principal.
     */
    void setPrincipal(String principal);

    /**
     * The conversation set.
     *
     * @return a {@link ConversationSet}.
     */
    @Override
    ConversationSet getConversations();

    /**
     * Initiate connection to a Diffusion server.
     * <p>
     * The supplied parameters are used by the various end points to ascertain
     * the settings necessary to open a connection.
     *
     * @param protocolVersion the {@link ProtocolVersion}
     *     to establish the connection with.
     * @param type the type of the connection with which to connect; whether
     *     WebSocket or Native.
     * @param principal the principal to connect as.
     * @param credentials user credentials.
     * @param sessionProperties the session properties proposed to the server.
     */
    void connect(
        ProtocolVersion protocolVersion,
        InternalConnectionType type,
        String principal,
        Credentials credentials,
        Map<String, String> sessionProperties);

    /**
     * Close the session.
     *
     * @return changed
     */
    boolean close();

    /**
     * Add a listener.
     *
     * @param listener the listener.
     */
    void addListener(InternalSessionListener listener);

    /**
     * Remove a listener.
     *
     * @param listener the listener.
     */
    void removeListener(InternalSessionListener listener);

    /**
     * Trigger a system ping.
     */
    void onSystemPing();

    /**
     * Get the protocol version in use.
     *
     * @return the protocol version
     */
    ProtocolVersion getProtocolVersion();
}
