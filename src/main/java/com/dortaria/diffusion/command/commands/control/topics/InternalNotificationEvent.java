package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.client.features.control.topics.TopicNotifications.TopicNotificationListener.NotificationType;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.conversation.ConversationId;

/**
 * A topic notification delivered to a topic notification listener.
 */
public interface InternalNotificationEvent {

    /**
     * The wire codes of the notification types.
     */
    EnumConverter<NotificationType> TYPE_CONVERTER =
        new EnumConverter.Builder<>(NotificationType.class)
            .bimap(0, NotificationType.ADDED)
            .bimap(1, NotificationType.SELECTED)
            .bimap(2, NotificationType.REMOVED)
            .bimap(3, NotificationType.DESELECTED)
            .build();

    /**
     * @return the conversation of the listener's registration
     */
    ConversationId getCid();

    /**
     * @return the topic path
     */
    String getTopicPath();

    /**
     * @return the topic's specification; null for descendant events
     */
    TopicSpecification getTopicSpecification();

    /**
     * @return the kind of notification
     */
    NotificationType getEventType();

    /**
     * @return true if the event concerns a descendant of a selected topic
     */
    boolean isDescendantEvent();
}
