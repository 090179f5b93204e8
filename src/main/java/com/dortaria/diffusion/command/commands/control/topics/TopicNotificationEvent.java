package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.client.features.control.topics.TopicNotifications.TopicNotificationListener.NotificationType;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.conversation.ConversationId;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Notification event encapsulating the path and specification of a topic
 * plus the type of the notification.
 *
 */
@Immutable
public final class TopicNotificationEvent implements InternalNotificationEvent {

    /** conversation id for the client to whom this is intended. */
    private final ConversationId cid;
    /** the path of the topic. */
    private final String topicPath;
    /** The topic specification. */
    private final TopicSpecification specification;
    /** the type of the notification. */
    private final NotificationType type;

    /**
     * Create new instance.
     *
     * @param cid         conversation id for the client to whom this is intended.
     * @param topicPath   the path of the topic.
     * @param type        the type of the notification.
     * @param specification the topic specification.
     */
    public TopicNotificationEvent(
        final ConversationId cid, final String topicPath,
        final NotificationType type, final TopicSpecification specification) {
        // The parameter order is cid, path, type, specification. Swapping type and specification
        // in a call would not compile, because their types differ.
        this.cid = cid;
        this.topicPath = topicPath;
        this.specification = specification;
        this.type = type;
    }

    @Override
    public ConversationId getCid() {
        return cid;
    }

    @Override
    public String getTopicPath() {
        return topicPath;
    }

    @Override
    public TopicSpecification getTopicSpecification() {
        return specification;
    }

    @Override
    public NotificationType getEventType() {
        return type;
    }

    @Override
    public boolean isDescendantEvent() {
        // This event carries a specification, unlike TopicDescendantEvent, whose answer is true
        // and whose specification is null.
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields, but equals does not. A null specification hashes
        // normally and then makes equals throw.
        return Objects.hash(cid, topicPath, specification, type);
    }

    @Override
    public boolean equals(final Object obj) {
        // There is no identity shortcut, so an event compares equal to itself only through the
        // field checks. instanceof returns false for null.
        if (!(obj instanceof TopicNotificationEvent)) {
            return false;
        }
        final TopicNotificationEvent evt = (TopicNotificationEvent) obj;
        return cid.equals(evt.cid) && topicPath.equals(evt.topicPath)
            && type.equals(evt.type)
            && specification.equals(evt.specification);
    }

    @Override
    public String toString() {
        return String.format("%s(%s, %s, %s, %s)", getClass().getSimpleName(),
            cid, type, topicPath, specification);
    }
}
