package com.dortaria.diffusion.command.commands.control.client;

import static java.util.Collections.singletonList;
import static java.util.Collections.unmodifiableList;

import com.dortaria.diffusion.command.commands.control.AbstractContextInjectable;
import com.dortaria.diffusion.conversation.ConversationId;

import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * Notification of one or more session property updates.
 *
 */
@Immutable
public final class SessionPropertiesEventBatch extends AbstractContextInjectable {
    /** The list of events */
    private final List<SessionPropertiesEvent> events;

    /**
     * Constructor.
     *
     * @param eventList the entities which describe the events
     */
    public SessionPropertiesEventBatch(final List<SessionPropertiesEvent> eventList) {
        // Public constructors leave the context null.
        this(null, unmodifiableList(eventList));
    }

    /**
     * Constructor.
     *
     * @param event the entity which describe the event
     */
    public SessionPropertiesEventBatch(final SessionPropertiesEvent event) {
        // singletonList gives a fixed one-element list.
        this(null, singletonList(event));
    }

    /**
     * Constructor.
     *
     * @param context the context to be associated with event or null
     * @param eventList the entities which describe the events
     */
    SessionPropertiesEventBatch(final ConversationId context,
        final List<SessionPropertiesEvent> eventList) {
        super(context);
        // Stored as an unmodifiable view, not a copy, so later changes to the caller's list still
        // show through.
        events = unmodifiableList(eventList);
    }

    /**
     * @return the list of events.
     */
    public List<SessionPropertiesEvent> getEvents() {
        return events;
    }

    @Override
    public int hashCode() {
        // Equal batches need equal contexts per super and the same events in the same order.
        return super.hashCode() * 31 + events.hashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        // The cast below assumes super.equals has already rejected null and other classes.
        if (!super.equals(obj)) {
            return false;
        }

        final SessionPropertiesEventBatch other = (SessionPropertiesEventBatch) obj;

        return events.equals(other.events);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(100);
        sb.append(getClass().getSimpleName());
        sb.append(" batch of ");
        // Only the event count is shown, not the events themselves.
        sb.append(events.size());
        sb.append(" events");

        final ConversationId context = getContextUnchecked();
        if (context != null) {
            sb.append(", cid=");
            sb.append(context);
        }

        return sb.toString();
    }
}
