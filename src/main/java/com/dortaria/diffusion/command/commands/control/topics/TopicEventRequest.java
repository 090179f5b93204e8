package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.command.commands.control.AbstractContextInjectable;
import com.dortaria.diffusion.conversation.ConversationId;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.ThreadSafe;

/**
 * Message used to request a topic event is delivered to a client.
 */
@Immutable
@ThreadSafe
public final class TopicEventRequest extends AbstractContextInjectable {

    /** Type of topic event to send to clients. */
    public enum TopicEventType {
        /** Topic has subscribers. */
        HAS_SUBSCRIBERS,

        /** Topic has no subscribers. */
        NO_SUBSCRIBERS
    }

    /** The topic that experienced the topic event. */
    private final String topicPath;

    /** The type of topic event to send to the client. */
    private final TopicEventType eventType;

    /**
     * Constructor.
     *
     * @param topicPath
     *            topic path.
     * @param topicEvent
     *            {@link TopicEventType}.
     */
    public TopicEventRequest(final String topicPath,
        final TopicEventType topicEvent) {

        // A null context here is handed to the base class through the three-argument constructor.
        this(topicPath, topicEvent, null);
    }

    /**
     * Constructor.
     *
     * @param topicPath
     *            topic path.
     * @param topicEventType
     *            {@link TopicEventType}.
     * @param context
     *            {@link ConversationId}.
     */
    public TopicEventRequest(final String topicPath,
        final TopicEventType topicEventType,
        final ConversationId context) {

        super(context);
        this.topicPath = topicPath;
        this.eventType = topicEventType;
    }

    /**
     * @return topic path to which the event applies.
     */
    public String getTopicPath() {
        return topicPath;
    }

    /**
     * @return type of topic event to send to client.
     */
    public TopicEventType getEventType() {
        return eventType;
    }

    @Override
    public int hashCode() {
        // For a base hash b, path hash p and type hash t, this is (b * 31 + p) * 31 + t. The
        // context contributes only through b.
        return (super.hashCode() * 31 + topicPath.hashCode()) * 31
            + eventType.hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // The cast on the next line relies on super.equals returning false for anything that is
        // not a TopicEventRequest. That includes null and objects of other classes.
        if (!super.equals(o)) {
            return false;
        }
        final TopicEventRequest other = (TopicEventRequest) o;
        return topicPath.equals(other.topicPath) && eventType.equals(other.eventType);
    }

    @Override
    public String toString() {
        // The context comes from the unchecked accessor, which the three-argument constructor
        // accepts as null.
        return String.format("%s(%s, %s, %s)", getClass().getSimpleName(),
            topicPath, eventType, super.getContextUnchecked());
    }
}
