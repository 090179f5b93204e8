package com.dortaria.diffusion.client.features.control.topics;

import com.dortaria.diffusion.client.callbacks.Callback;
import com.dortaria.diffusion.client.callbacks.ContextCallback;
import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.callbacks.Stream;
import com.dortaria.diffusion.client.callbacks.TopicTreeHandler;
import com.dortaria.diffusion.client.session.Feature;
import com.dortaria.diffusion.client.session.SessionException;
import com.dortaria.diffusion.client.session.SessionId;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.TopicType;

import java8.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A feature for topic control, such as adding or removing topic specifications
 *
 */
public interface TopicControl extends Feature {

    /**
     * Add a topic specification.
     *
     * @param topicPath The absolute topic tree path for the topic
     * @param specification The topic details
     * @return A CompletableFuture which can be used to monitor the call for completion. Completes exceptionally with
     * an {@link AddTopicException} upon failure.
     */
    CompletableFuture<AddTopicResult> addTopic(String topicPath, TopicSpecification specification);

    /**
     * Add a topic specification asynchronously.
     *
     * @param topicPath The absolute topic tree path for the topic.
     * @param specification The topic details
     * @param callback The callback invoked when the call has completed.
     */
    void addTopic(String topicPath, TopicSpecification specification, AddCallback callback);

    /**
     * Add a topic specification asynchronously.
     *
     * @param topicPath The absolute topic tree path for the topic.
     * @param specification The topic details.
     * @param context The context to be passed to the callback
     * @param callback The callback invoked when the call has completed.
     * @param <C> The type of the context information
     */
    <C> void addTopic(String topicPath, TopicSpecification specification, C context,
        AddContextCallback<C> callback);

    /**
     * Add a topic with an automatically generated specification for the provided topic type.
     *
     * @param topicPath The absolute topic tree path for the topic.
     * @param type The topic type.
     * @return A CompletableFuture which can be used to monitor the call for completion. Completes exceptionally with
     * an {@link AddTopicException} upon failure.
     */
    CompletableFuture<AddTopicResult> addTopic(String topicPath, TopicType type);

    /**
     * Remove the topic selected by the {@link TopicSelector}.
     *
     * @param topicSelector The topic selector.
     * @return A CompletableFuture which can be used to monitor the call for completion.
     */
    CompletableFuture<?> removeTopics(TopicSelector topicSelector);

    /**
     * Remove the selected topic.
     *
     * @param topicSelectorPath The topic selector expression to select the topic nodes.
     * @return A CompletableFuture which can be used to monitor the call for completion.
     * @throws IllegalArgumentException if the selector is invalid
     */
    CompletableFuture<?> removeTopics(String topicSelectorPath) throws IllegalArgumentException;

    /**
     * Remove the selected topic asynchronously.
     *
     * @param topicSelectorPath The topic selector.
     * @param callback The callback executed when the call completes.
     * @throws IllegalArgumentException if the topicSelectorPath is malformed.
     */
    void remove(String topicSelectorPath, RemovalCallback callback) throws IllegalArgumentException;

    /**
     * Remove the selected topic asynchronously.
     *
     * @param topicSelectorPath The topic selector.
     * @param context The context to be passed to the callback
     * @param callback The callback executed when the call completes.
     * @param <C> The type of context information
     * @throws IllegalArgumentException if the topicSelectorPath is malformed.
     */
    <C> void remove(String topicSelectorPath, C context, RemovalContextCallback<C> callback)
        throws IllegalArgumentException;

    /**
     * Adds a handler for missing topic notifications for topics matching the topic selector.
     *
     * @param topicSelector A string representing a topic selector
     * @param listener The missing topic handler
     */
    void addMissingTopicHandler(String topicSelector, MissingTopicHandler listener);

    /**
     * Adds an event stream for missing topic notifications for topics matching the topic selector.
     *
     * @param topicSelector A string representing a topic selector
     * @param stream The missing topic handler stream
     * @return A CompletableFuture representing the asynchronous registration operation
     */
    CompletableFuture<Registration> addMissingTopicHandler(String topicSelector, MissingTopicNotificationStream stream);

    /**
     * Creates a specification for the specified topic type.
     *
     * @param type The topic type
     * @return The specification
     */
    TopicSpecification newSpecification(TopicType type);

    /**
     * Adds a listener for topic event notifications.
     *
     * @param namedTopicPath A topic path
     * @param listener The topic event listener
     */
    @Deprecated
    void addTopicEventListener(String namedTopicPath, TopicEventListener listener);

    /**
     * Adds a stream for topic event notifications delivered for the provided topic path.
     *
     * @param namedTopicPath A topic path
     * @param stream The topic event stream
     * @return A CompletableFuture representing the asynchronous registration operation
     */
    @Deprecated
    CompletableFuture<Registration> addTopicEventListener(String namedTopicPath, TopicEventStream stream);

    /**
     * Requests removal of topics when the session closes.
     *
     * @param namedTopicPath a topic path
     * @return The stream registration
     */
    @Deprecated
    CompletableFuture<Registration> removeTopicsWithSession(String namedTopicPath);

    /**
     * Requests removal of topics when the session closes.
     *
     * @param namedTopicPath a topic path
     * @param handler The handler
     */
    @Deprecated
    void removeTopicsWithSession(String namedTopicPath, TopicTreeHandler handler);

    /**
     * The topic could not be added because it is incompatible with its master topic.
     */
    final class IncompatibleMasterTopicException extends IncompatibleTopicException {
        /**
         * The serialVersionUID is fixed so serialized instances stay readable across builds;
         * changing it makes previously serialized exceptions fail to deserialize with
         * InvalidClassException.
         */
        private static final long serialVersionUID = -8628668056466730280L;

        /**
         * Thrown when the added topic conflicts with its master topic; callers can catch
         * IncompatibleTopicException to handle this together with the parent and existing-topic
         * cases.
         */
        public IncompatibleMasterTopicException(String message) {
            super(message);
        }
    }

    /**
     * The topic could not be added because it is incompatible with its parent topic.
     */
    final class IncompatibleParentTopicException extends IncompatibleTopicException {
        /**
         * Fixed serialVersionUID keeps serialized forms of this exception compatible; leave it
         * unchanged unless the serialized shape is meant to break.
         */
        private static final long serialVersionUID = 1988899455119482084L;

        /**
         * Reports a conflict with the parent topic rather than with the new topic itself, so the
         * message should name the parent relationship.
         */
        public IncompatibleParentTopicException(String message) {
            super(message);
        }
    }

    /**
     * The topic could not be added because it is incompatible with an existing topic.
     */
    final class IncompatibleExistingTopicException extends IncompatibleTopicException {
        /**
         * Fixed serialVersionUID; each exception class carries its own value, so copying one
         * between classes does not share compatibility.
         */
        private static final long serialVersionUID = 5075815951750161358L;

        /**
         * Distinct from ExistingTopicException: this one signals that a topic exists at the path
         * but its details do not match, while that one signals only that the path is taken.
         */
        public IncompatibleExistingTopicException(String message) {
            super(message);
        }
    }

    /**
     * Base class for incompatible topic failures.
     */
    abstract class IncompatibleTopicException extends AddTopicException {
        /**
         * Abstract base keeps its own serialVersionUID because serialization checks every class in
         * the hierarchy, not only the concrete subclass.
         */
        private static final long serialVersionUID = 8083381286283811102L;

        /**
         * Abstract, so it is never thrown directly; only the three final subclasses above reach
         * callers, and a catch of this type covers all of them.
         */
        public IncompatibleTopicException(String message) {
            super(message);
        }
    }

    /**
     * The topic could not be added because of a license limit.
     */
    final class TopicLicenseLimitException extends AddTopicException {
        /**
         * Fixed serialVersionUID for serialization compatibility of this failure type.
         */
        private static final long serialVersionUID = 3459583462376598320L;

        /**
         * Signals a limit reached on the server side rather than a problem with the request, so
         * retrying the same call can succeed once topics are removed.
         */
        public TopicLicenseLimitException(String message) {
            super(message);
        }
    }

    /**
     * The topic could not be added because the topic path is invalid.
     */
    final class InvalidTopicPathException extends AddTopicException {
        /**
         * Fixed serialVersionUID for serialization compatibility of this failure type.
         */
        private static final long serialVersionUID = -132560805100117118L;

        /**
         * Raised for a malformed path; the same path will fail again, so retrying without changing
         * it is pointless.
         */
        public InvalidTopicPathException(String message) {
            super(message);
        }
    }

    /**
     * The topic could not be added because a topic already exists.
     */
    final class ExistingTopicException extends AddTopicException {
        /**
         * Fixed serialVersionUID for serialization compatibility of this failure type.
         */
        private static final long serialVersionUID = 177584683079519534L;

        /**
         * A topic already occupying the path makes this an add failure, although the future-based
         * addTopic can also report an existing topic through AddTopicResult.EXISTS.
         */
        public ExistingTopicException(String message) {
            super(message);
        }
    }

    /**
     * The topic could not be added because the specification is invalid.
     */
    final class InvalidTopicSpecificationException extends AddTopicException {
        /**
         * Fixed serialVersionUID for serialization compatibility of this failure type.
         */
        private static final long serialVersionUID = -4737003936657468838L;

        /**
         * Raised when the specification itself is rejected, independently of the path or existing
         * topics.
         */
        public InvalidTopicSpecificationException(String message) {
            super(message);
        }
    }

    /**
     * Base class for failures to add a topic.
     */
    class AddTopicException extends SessionException {
        /**
         * Not final and not abstract, so it can be thrown directly as well as through its
         * subclasses; it is the type that addTopic futures complete exceptionally with.
         */
        private static final long serialVersionUID = -7842778740912571614L;

        /**
         * Only a message constructor is provided, so no cause can be chained through this class.
         */
        public AddTopicException(String message) {
            super(message);
        }
    }

    /**
     * Add topic callback.
     */
    public interface AddCallback extends com.dortaria.diffusion.client.features.Callback {

        /**
         * Called when the call to add a topic specification completed successfully.
         * @param topicPath the topic path of the added topic specification
         */
        void onTopicAdded(String topicPath);

        /**
         * Called when the call to add a topic specification failed completely.
         * @param topicPath the topic path of the added topic specification
         * @param reason the reason for the failure
         */
        void onTopicAddFailed(String topicPath, TopicAddFailReason reason);

        /**
         * Default implementation of {@link AddCallback} that logs all invocations.
         */
        public static class Default extends com.dortaria.diffusion.client.features.Callback.Default
            implements AddCallback {

            /**
             * The logger is keyed on the nested Default class, so its level can be tuned apart
             * from other callbacks.
             */
            private static final Logger LOG = LoggerFactory.getLogger(AddCallback.Default.class);

            @Override
            public void onTopicAdded(String topicPath) {
                // Success is logged at debug, so it stays silent under typical info-level logging.
                LOG.debug("{} - Topic {} added", this, topicPath);
            }

            @Override
            public void onTopicAddFailed(String topicPath,
                TopicAddFailReason reason) {
                // Failure is logged at warn, so that a subclass that does not override this method
                // still leaves a visible trace.
                LOG.warn("{} - Failed to add topic {} : {}", this, topicPath, reason);
            }
        }
    }

    /**
     * A context aware callback that is invoked when an add topic operation has been processed.
     *
     * @param <C> the type of the context information
     *
     */
    public interface AddContextCallback<C> extends com.dortaria.diffusion.client.features.ContextCallback<C> {
        /**
         * Called for topic creation success.
         *
         * @param context The context provided when the feature operation was invoked.
         * @param topicPath the topic path of the added topic specification
         */
        void onTopicAdded(C context, String topicPath);

        /**
         * Called when topic creation fails.
         *
         * @param context The context provided when the feature operation was invoked.
         * @param topicPath the topic path of the added topic specification
         * @param reason the reason for the failure
         */
        void onTopicAddFailed(C context, String topicPath, TopicAddFailReason reason);

        /** Default implementation of {@link AddContextCallback} that logs all invocations. */
        public static class Default<C> extends com.dortaria.diffusion.client.features.ContextCallback.Default<C>
            implements AddContextCallback<C> {

            /**
             * The logger is shared by all instances regardless of the type argument, since it is
             * static.
             */
            private static final Logger LOG = LoggerFactory.getLogger(AddContextCallback.Default.class);

            @Override
            public void onTopicAdded(C context, String topicPath) {
                // The context is logged through its toString, so a context without a readable
                // toString gives little information here.
                LOG.debug("{} - Topic {} added, context={}", this, topicPath, context);
            }

            @Override
            public void onTopicAddFailed(C context, String topicPath,
                TopicAddFailReason reason) {
                // Logged at warn, the same as the non-context AddCallback.Default, so both
                // callback styles report failures alike.
                LOG.warn("{} - Failed to add topic {} : {}, context={}", this, topicPath, reason, context);
            }
        }
    }

    /**
     * A callback that is invoked when a remove topics operation has been processed.
     */
    public interface RemovalCallback extends Callback {
        /** Notifies that the selected topics were removed if they existed. */
        void onTopicsRemoved();

        /** Default implementation of {@link RemovalCallback} that logs all invocations. */
        public static class Default extends Callback.Default implements RemovalCallback {

            /**
             * Static logger for the removal callback default.
             */
            private static final Logger LOG = LoggerFactory.getLogger(RemovalCallback.Default.class);

            @Override
            public void onTopicsRemoved() {
                // No topic count is available here: the callback reports only that the removal
                // completed, including when nothing matched.
                LOG.debug("{} - Removed topic(s)", this);
            }
        }
    }

    /**
     * A context aware callback that is invoked when a remove topics operation has been processed.
     *
     * @param <C> the type of the context information
     *
     */
    public interface RemovalContextCallback<C> extends ContextCallback<C> {

        /**
         * Called on success of submitting a request to remove selected topics.
         *
         * @param context The context provided when the feature operation was invoked.
         */
        void onTopicsRemoved(C context);

        /** Default implementation of {@link RemovalContextCallback} that logs all invocations. */
        public static class Default<C> extends ContextCallback.Default<C> implements RemovalContextCallback<C> {

            /**
             * Static logger for the context-aware removal callback default.
             */
            private static final Logger LOG = LoggerFactory.getLogger(RemovalContextCallback.Default.class);

            @Override
            public void onTopicsRemoved(C context) {
                // Logs the caller-supplied context alongside completion so concurrent removals can
                // be told apart in the log.
                LOG.debug("{} - Removed topic(s), context={}", this, context);
            }
        }
    }

    /**
     * The result of adding a topic.
     */
    public enum AddTopicResult {
        /**
         * The topic was created.
         */
        CREATED,

        /**
         * The topic already exists.
         */
        EXISTS
    }

    /**
     * A notification passed to missing topic handlers. When cancelled it is used to prevent the notification reaching
     * other missing topic handlers.
     */
    public interface MissingTopicNotification {

        /**
         * Get the session identifier for a notification.
         *
         * @return The session identifier.
         */
        SessionId getSessionId();

        /**
         * Get the topic path which cause notification.
         *
         * @return The topic path.
         */
        String getTopicPath();

        /**
         * Get the topic selector which delivered notification.
         *
         * @return The topic selector.
         */
        TopicSelector getTopicSelector();

        /**
         * Prevent the notification from reaching other missing topic handlers.
         */
        void cancel();

        /**
         * Allow the notification to proceed.
         */
        void proceed();
    }

    /**
     * Handlers that receive {@link MissingTopicNotification}s.
     *
     * @see TopicControl#addMissingTopicHandler(String, MissingTopicHandler)
     * @see TopicControl#addMissingTopicHandler(String, MissingTopicNotificationStream)
     */
    public interface MissingTopicHandler extends com.dortaria.diffusion.client.features.TopicTreeHandler {

        /**
         * Invoked when a missing topic notification is received.
         *
         * @param notification an object that can be used for performing notification actions
         */
        void onMissingTopic(MissingTopicNotification notification);

        /**
         * Abstract base implementation of {@link MissingTopicHandler}.
         */
        public abstract static class Default extends com.dortaria.diffusion.client.features.TopicTreeHandler.Default
            implements MissingTopicHandler {
        }
    }

    /**
     * A handler stream for {@link MissingTopicNotification}s.
     */
    public interface MissingTopicNotificationStream extends Stream {

        /**
         * Invoked when a missing topic notification is received.
         *
         * @param notification an object that can be used for performing notification actions
         */
        void onMissingTopic(MissingTopicNotification notification);

        /**
         * Abstract base implementation of {@link MissingTopicNotificationStream}
         */
        public abstract static class Default extends Stream.Default implements MissingTopicNotificationStream {
        }
    }

    /**
     * A stream to receive topic event notifications.
     */
    @Deprecated
    public interface TopicEventStream extends Stream {

        /**
         * A topic path has had a subscriber added, so has subscribers.
         *
         * @param topicPath the topic path
         */
        void onHasSubscribers(String topicPath);

        /**
         * A topic path has had its last subscriber removed, so has no subscribers.
         *
         * @param topicPath the topic path
         */
        void onNoSubscribers(String topicPath);

        /**
         * Abstract base implementation of {@link TopicEventStream}.
         */
        public abstract static class Default extends Stream.Default implements TopicEventStream {
        }
    }

    /**
     * A listener to receive topic event notifications.
     *
     * @see TopicControl#addTopicEventListener(String, TopicEventStream)
     * @see TopicControl#addTopicEventListener(String, TopicEventListener)
     */
    @Deprecated
    public interface TopicEventListener extends TopicTreeHandler {

        /**
         * A topic path has had a subscriber added, so has subscribers.
         *
         * @param topicPath the topic path
         */
        void onHasSubscribers(String topicPath);

        /**
         * A topic path has had its last subscriber removed, so has no subscribers.
         *
         * @param topicPath the topic path
         */
        void onNoSubscribers(String topicPath);

        /**
         * Abstract base implementation of {@link TopicEventListener}.
         */
        public abstract static class Default extends TopicTreeHandler.Default implements TopicEventListener {
        }
    }

}
