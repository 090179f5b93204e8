package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.client.features.control.clients.ClientControl;
import com.dortaria.diffusion.command.commands.control.AbstractContextInjectable;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import net.jcip.annotations.Immutable;

/**
 * Session details event, notifying the opening, update or closing of a
 * session.
 *
 *
 */
@Immutable
public final class SessionDetailsEvent extends AbstractContextInjectable {

    /** The event type */
    public enum Type {
        /** Session open */
        OPEN,
        /** Session update */
        UPDATE,
        /** Session close */
        CLOSE
    }

    private final Type type;
    private final InternalSessionId sessionId;
    private final SessionDetails details;
    private final ClientControl.CloseReason closeReason;
    /**
     * Create a session open event.
     * @param sessionId the session id
     * @param details the session details
     * @return the created event
     */
    public static SessionDetailsEvent createSessionOpenEvent(
        final InternalSessionId sessionId,
        final SessionDetails details) {

        // Open and update events have no close reason, so it is null. equals and hashCode both
        // allow for a null reason.
        return new SessionDetailsEvent(Type.OPEN, sessionId, details, null);
    }

    /**
     * Create a session update event.
     * @param sessionId the session id
     * @param details the session details
     * @return the created event
     */
    public static SessionDetailsEvent createSessionUpdateEvent(
        final InternalSessionId sessionId,
        final SessionDetails details) {

        return new SessionDetailsEvent(Type.UPDATE, sessionId, details, null);
    }

    /**
     * Create a session close event.
     * @param sessionId the session id
     * @param details the session details
     * @param reason the close reason
     * @return the created event
     */
    public static SessionDetailsEvent createSessionCloseEvent(
        final InternalSessionId sessionId,
        final SessionDetails details,
        final ClientControl.CloseReason reason) {

        // Only close events carry a reason.
        return new SessionDetailsEvent(Type.CLOSE, sessionId, details, reason);
    }

    private SessionDetailsEvent(
        final Type type,
        final InternalSessionId sessionId,
        final SessionDetails details,
        final ClientControl.CloseReason closeReason) {

        // Events built through the factory methods have no conversation id.
        this(type, sessionId, details, closeReason, null);
    }

    /**
     * Package-private so the serialiser can rebuild an event with the conversation id read from
     * the stream.
     */
    SessionDetailsEvent(
        final Type type,
        final InternalSessionId sessionId,
        final SessionDetails details,
        final ClientControl.CloseReason closeReason,
        final ConversationId id) {

        super(id);
        this.type = type;
        this.sessionId = sessionId;
        this.details = details;
        this.closeReason = closeReason;
    }

    /**
     * @return the type
     */
    public Type getType() {
        return type;
    }

    /**
     * @return the sessionId
     */
    public InternalSessionId getSessionId() {
        return sessionId;
    }

    /**
     * @return the sessionDetails
     */
    public SessionDetails getSessionDetails() {
        return details;
    }

    /**
     * @return the closeReason
     */
    public ClientControl.CloseReason getCloseReason() {
        return closeReason;
    }

    @Override
    public String toString() {
        return String.format(
            "%s-%s(%s, %s, %s, %s)",
            getClass().getSimpleName(),
            type,
            sessionId,
            details,
            closeReason,
            getContextUnchecked());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // type, sessionId and details must be non-null here.
        result = 31 * result + type.hashCode();
        result = 31 * result + sessionId.hashCode();
        result = 31 * result + details.hashCode();
        // A null close reason adds nothing to the hash, which keeps it consistent with equals
        // treating two null reasons as equal.
        if (closeReason != null) {
            result = 31 * result + closeReason.hashCode();
        }
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (super.equals(obj)) {

            // The cast relies on super.equals having rejected objects of another class.
            final SessionDetailsEvent other = (SessionDetailsEvent) obj;
            // Two null close reasons count as equal. A null reason never equals a non-null one.
            return type.equals(other.type)
                && sessionId.equals(other.sessionId)
                && details.equals(other.details)
                && (closeReason == null
                    && other.closeReason == null
                    || closeReason != null
                    && closeReason.equals(other.closeReason));
        }
        return false;
    }
}
