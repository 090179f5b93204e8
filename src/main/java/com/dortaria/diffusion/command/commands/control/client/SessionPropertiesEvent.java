package com.dortaria.diffusion.command.commands.control.client;

import static java.util.Collections.unmodifiableMap;

import com.dortaria.diffusion.client.features.control.clients.ClientControl.CloseReason;
import com.dortaria.diffusion.client.features.control.clients.ClientControl.SessionPropertiesListener.EventType;
import com.dortaria.diffusion.command.commands.control.AbstractContextInjectable;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import java.util.Map;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Event object for session events.
 *
 */
@Immutable
public final class SessionPropertiesEvent extends AbstractContextInjectable {
    /**
     * Classification of property event types.
     */
    public static enum Type {
        /**
         * Notification of an Open event.
         */
        OPEN,
        /**
         * Notification of an Update event.
         */
        UPDATE,
        /**
         * Notification of a Close event.
         */
        CLOSE;
    }

    /**
     * Create an open event instance.
     *
     * @param sessionId the client session's Id
     * @param sessionProperties user-defined properties associated with session
     * @return the new open event instance
     */
    public static SessionPropertiesEvent createOpenEvent(
            final InternalSessionId sessionId,
            final Map<String, String> sessionProperties) {
        // Public factories pass a null context. The package-private overloads let callers in this
        // package attach a ConversationId.
        return createOpenEvent(null, sessionId, sessionProperties);
    }

    /**
     * Create an open event instance.
     *
     * @param context the context to be associated with event
     * @param sessionId the client session's Id
     * @param sessionProperties user-defined properties associated with session
     * @return the new open event instance
     */
    static SessionPropertiesEvent createOpenEvent(
            final ConversationId context,
            final InternalSessionId sessionId,
            final Map<String, String> sessionProperties) {
        // Open events carry only new properties; old properties, update type and close reason stay
        // null. unmodifiableMap wraps a view rather than a copy, and throws NullPointerException
        // if the map is null.
        return new SessionPropertiesEvent(context,
                Type.OPEN,
                null,
                sessionId,
                null,
                unmodifiableMap(sessionProperties),
                null);
    }

    /**
     * Create an update event instance.
     *
     * @param sessionId the client session's Id
     * @param updateType the type of update event
     * @param oldProperties the old session properties
     * @param newProperties the new session properties
     * @return the new update event instance
     */
    public static SessionPropertiesEvent createUpdateEvent(
            final InternalSessionId sessionId,
            final EventType updateType,
            final Map<String, String> oldProperties,
            final Map<String, String> newProperties) {
        return createUpdateEvent(null,
                sessionId,
                updateType,
                oldProperties,
                newProperties);
    }

    /**
     * Create an update event instance.
     *
     * @param context the context to be associated with event
     * @param sessionId the client session's Id
     * @param updateType the type of update event
     * @param oldProperties the old session properties
     * @param newProperties the new session properties
     * @return the new update event instance
     */
    static SessionPropertiesEvent createUpdateEvent(
            final ConversationId context,
            final InternalSessionId sessionId,
            final EventType updateType,
            final Map<String, String> oldProperties,
            final Map<String, String> newProperties) {
        // Update events carry both maps and the update type, and neither map may be null. The
        // close reason stays null.
        return new SessionPropertiesEvent(context,
                Type.UPDATE,
                updateType,
                sessionId,
                unmodifiableMap(oldProperties),
                unmodifiableMap(newProperties),
                null);
    }

    /**
     * Create a close event instance.
     *
     * @param sessionId the client session's Id
     * @param sessionProperties user-defined properties associated with session
     * @param closeReason the reason for the session close event
     * @return the new close event instance
     */
    public static SessionPropertiesEvent createCloseEvent(
            final InternalSessionId sessionId,
            final CloseReason closeReason,
            final Map<String, String> sessionProperties) {
        return createCloseEvent(null, sessionId, closeReason, sessionProperties);
    }

    /**
     * Create a close event instance.
     *
     * @param context the context to be associated with event
     * @param sessionId the client session's Id
     * @param sessionProperties user-defined properties associated with session
     * @param closeReason the reason for the session close event
     * @return the new close event instance
     */
    static SessionPropertiesEvent createCloseEvent(
            final ConversationId context,
            final InternalSessionId sessionId,
            final CloseReason closeReason,
            final Map<String, String> sessionProperties) {
        // Close events keep the session's properties as the old properties. New properties and
        // update type stay null.
        return new SessionPropertiesEvent(context,
                Type.CLOSE,
                null,
                sessionId,
                unmodifiableMap(sessionProperties),
                null,
                closeReason);
    }

    /** Type of event */
    private final Type theEventType;
    /** Type of update */
    private final EventType theUpdateType;
    /** The client session's Id */
    private final InternalSessionId theSessionId;
    /** Old session properties */
    private final Map<String, String> theOldProperties;
    /** New session properties */
    private final Map<String, String> theNewProperties;
    /** Reason for close event (null for all non-close events) */
    private final CloseReason theCloseReason;

    /**
     * Constructor.
     *
     * @param context the context to be associated with event or null
     * @param eventType the event type
     * @param updateType the update type
     * @param sessionId the client session's id
     * @param oldProperties the old session properties
     * @param newProperties the new session properties
     * @param closeReason the reason for closing the session (should be null
     *  if not a close event)
     */
    private SessionPropertiesEvent(
            final ConversationId context,
            final Type eventType,
            final EventType updateType,
            final InternalSessionId sessionId,
            final Map<String, String> oldProperties,
            final Map<String, String> newProperties,
            final CloseReason closeReason) {
        // Fields are stored as given. Which of them are null depends on the factory used, and
        // getters and toString rely on the event type to know which are set.
        super(context);
        this.theEventType = eventType;
        this.theUpdateType = updateType;
        this.theSessionId = sessionId;
        this.theOldProperties = oldProperties;
        this.theNewProperties = newProperties;
        this.theCloseReason = closeReason;
    }

    /**
     * Get the type of this event.
     *
     * @return the event type
     */
    public Type getType() {
        return theEventType;
    }

    /**
     * Get the type of update (null for non-update events)
     *
     * @return the update type
     */
    public EventType getUpdateType() {
        return theUpdateType;
    }

    /**
     * @return the unique Id of the session
     */
    public InternalSessionId getSessionId() {
        return theSessionId;
    }

    /**
     * Returns the old session properties.
     *
     * Only available for update or close event types. For update events, this
     * is the list of properties before the update. For close events, it is the
     * list of properties present when the session was closed.
     *
     * @return the old session properties.
     */
    public Map<String, String> getOldProperties() {
        return theOldProperties;
    }

    /**
     * Returns the new session properties.
     *
     * Only available for update or open event types.
     *
     * @return the new session properties.
     */
    public Map<String, String> getNewProperties() {
        return theNewProperties;
    }

    /**
     * Returns the reason why the session was closed. Only available for close
     * event types.
     *
     * @return the reason why the session was closed.
     */
    public CloseReason getCloseReason() {
        return theCloseReason;
    }

    @Override
    public int hashCode() {
        // Event type and session id are always folded in and must be non-null. Each nullable field
        // is folded in only when set. Example: an open event with base hash h gives ((h*31 +
        // type)*31 + id)*31 + newProperties.
        int hc = super.hashCode();

        hc *= 31;
        hc += theEventType.hashCode();

        hc *= 31;
        hc += theSessionId.hashCode();

        if (theOldProperties != null) {
            hc *= 31;
            hc += theOldProperties.hashCode();
        }

        if (theNewProperties != null) {
            hc *= 31;
            hc += theNewProperties.hashCode();
        }

        if (theCloseReason != null) {
            hc *= 31;
            hc += theCloseReason.hashCode();
        }
        if (theUpdateType != null) {
            hc *= 31;
            hc += theUpdateType.hashCode();
        }

        return hc;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        // The cast below assumes super.equals has already rejected null and objects of any other
        // class.
        if (!super.equals(obj)) {
            return false;
        }

        final SessionPropertiesEvent other = (SessionPropertiesEvent) obj;

        // Compares the same fields hashCode uses. Nullable ones go through Objects.equals so two
        // nulls count as equal.
        return theEventType == other.theEventType
            && theSessionId.equals(other.theSessionId)
            && Objects.equals(theOldProperties, other.theOldProperties)
            && Objects.equals(theNewProperties, other.theNewProperties)
            && Objects.equals(theCloseReason, other.theCloseReason)
            && Objects.equals(theUpdateType, other.theUpdateType);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(200);
        sb.append(getClass().getSimpleName());
        sb.append(':');
        sb.append(theEventType);
        sb.append('(');
        sb.append(theSessionId);
        sb.append(',');

        // Prints only the fields each event type's factory fills in. The default branch is not
        // reached with the three current constants.
        switch (theEventType) {
        case CLOSE:
            sb.append(theOldProperties);
            sb.append(',');
            sb.append(theCloseReason);
            break;
        case OPEN:
            sb.append(theNewProperties);
            break;
        case UPDATE:
            sb.append(theUpdateType);
            sb.append(',');
            sb.append(theOldProperties);
            sb.append(',');
            sb.append(theNewProperties);
            break;
        default:
            break;
        }

        // The context is null for events built through the public factories, and is then left out
        // of the text.
        final ConversationId context = getContextUnchecked();
        if (context != null) {
            sb.append(',');
            sb.append(context);
        }

        sb.append(')');

        return sb.toString();
    }
}
