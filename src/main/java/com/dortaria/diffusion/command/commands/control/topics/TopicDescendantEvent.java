package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.client.features.control.topics.TopicNotifications.TopicNotificationListener.NotificationType;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.conversation.ConversationId;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Notification event encapsulating the path of a topic plus when
 * a new one may be created or removed.
 *
 */
@Immutable
public final class TopicDescendantEvent implements InternalNotificationEvent {

    /** conversation id for the client to whom this is intended. */
    private final ConversationId cid;
    /** the path of the topic. */
    private final String topicPath;
    /** the type of the notification. */
    private final NotificationType type;

    /**
     * Create new instance.
     *
     * @param cid       conversation id for the client to whom this is intended.
     * @param topicPath the path of the topic.
     * @param type      the type of the notification.
     */
    public TopicDescendantEvent(
        final ConversationId cid, final String topicPath,
        final NotificationType type) {
        this.cid = cid;
        this.topicPath = topicPath;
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
        // A descendant event never carries a specification. Callers must expect null here, and
        // isDescendantEvent returning true is how this event is told apart from a
        // TopicNotificationEvent.
        return null;
    }

    @Override
    public NotificationType getEventType() {
        return type;
    }

    @Override
    public boolean isDescendantEvent() {
        return true;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields, but equals calls methods on cid and topicPath and
        // type. That makes a null field usable as a hash key but not comparable.
        return Objects.hash(cid, topicPath, type);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof also returns false for null. Because the class is final, it matches an exact
        // class check.
        if (!(obj instanceof TopicDescendantEvent)) {
            return false;
        }
        final TopicDescendantEvent evt = (TopicDescendantEvent) obj;
        return cid.equals(evt.cid) && topicPath.equals(evt.topicPath)
            && type.equals(evt.type);
    }

    @Override
    public String toString() {
        // The output order is cid, type, path, which differs from the constructor's argument order
        // of cid, path, type.
        return String.format("%s(%s, %s, %s)", getClass().getSimpleName(),
            cid, type, topicPath);
    }

}
