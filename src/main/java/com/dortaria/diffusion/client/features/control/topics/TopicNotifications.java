package com.dortaria.diffusion.client.features.control.topics;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.callbacks.Stream;
import com.dortaria.diffusion.client.session.Feature;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;

import java8.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A topic notification registry.
 *
 */
public interface TopicNotifications extends Feature {

    /**
     * Add a notification listener for changes in the topic tree on the server.
     *
     * @param stream The listener to register
     * @return A registration handle
     */
    CompletableFuture<NotificationRegistration> addListener(TopicNotificationListener stream);

    /**
     * A topic handler for notifications of topic creation and removal on the server.
     */
    public interface TopicNotificationListener extends Stream {
        /**
         * Invoked when a notification has been received for a topic on a server.
         *
         * @param topic path
         * @param specification The topic properties
         * @param type The notification type
         */
        void onTopicNotification(String topic, TopicSpecification specification, NotificationType type);

        /**
         * Invoked when a notification has been received for a descendant of a topic.
         *
         * @param topic path
         * @param type The notification type
         */
        void onDescendantNotification(String topic, NotificationType type);

        /**
         * The notification types a topic notification can indicate.
         */
        public enum NotificationType {
            /**
             * Added to topic tree.
             */
            ADDED,

            /**
             * Currently selected by client.
             */
            SELECTED,

            /**
             * Removed from topic tree.
             */
            REMOVED,

            /**
             * Deselected by client.
             */
            DESELECTED
        }

        /**
         * A default implementation of a {@link TopicNotificationListener}.
         */
        public static class Default extends Stream.Default implements TopicNotificationListener {
            /**
             * Static logger for the default notification listener; it logs every notification and
             * does nothing else.
             */
            private static final Logger LOG = LoggerFactory.getLogger(TopicNotificationListener.Default.class);

            /**
             * The parameter is named topicPath here while the interface names it topic; both are
             * the same path string.
             */
            @Override
            public void onTopicNotification(String topicPath, TopicSpecification specification,
                NotificationType type) {
                // Logged at debug for every notification, which can be high-volume when broad
                // selectors are used.
                LOG.debug("Topic notification: path={}, specification={}, type={}", topicPath, specification, type);
            }

            /**
             * Descendant notifications carry no specification, only the path and type.
             */
            @Override
            public void onDescendantNotification(String topicPath, NotificationType type) {
                // Logged at debug for every notification.
                LOG.debug("Descendant notification: path={}, type={}", topicPath, type);
            }
        }
    }

    /**
     * The registration of a notification listener.
     */
    public interface NotificationRegistration extends Registration {
        /**
         * Select the selected topics on the client.
         *
         * @param selectorPath A topic selector string
         * @return A future to await registration completion
         */
        CompletableFuture<?> select(String selectorPath);

        /**
         * Select the selected topics on the client.
         *
         * @param selector A topic selector
         * @return A future to await registration completion
         */
        CompletableFuture<?> select(TopicSelector selector);

        /**
         * Deselect the selected topics on the client.
         *
         * @param selectorPath A topic selector string
         * @return A future to await deselection completion
         */
        CompletableFuture<?> deselect(String selectorPath);

        /**
         * Deselect the selected topics on the client.
         *
         * @param selector A topic selector
         * @return A future to await deselection completion
         */
        CompletableFuture<?> deselect(TopicSelector selector);
    }
}
