package com.dortaria.diffusion.client.features.control.topics;

import com.dortaria.diffusion.client.callbacks.Callback;
import com.dortaria.diffusion.client.callbacks.ContextCallback;
import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.callbacks.TopicTreeHandler;
import com.dortaria.diffusion.client.session.Feature;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.datatype.Bytes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A feature for registering {@link UpdateSource}s and obtaining {@link Updater}s to update topics.
 *
 */
@Deprecated
public interface TopicUpdateControl extends Feature {
    /**
     * Error code: update is incompatible with topic type.
     */
    ErrorReason INCOMPATIBLE_UPDATE = new ErrorReason(500, "Update type is incompatible with topic type");

    /**
     * Error code: update failed
     */
    ErrorReason UPDATE_FAILED = new ErrorReason(501, "Update failed - possible content incompatibility");

    /**
     * Error code: updater is invalid for updating.
     */
    ErrorReason INVALID_UPDATER = new ErrorReason(502, "Updater is invalid for updating");

    /**
     * Error code: topic does not exist.
     */
    ErrorReason MISSING_TOPIC = new ErrorReason(503, "Topic does not exist");

    /**
     * Error code: topic branch is locked exclusively by another updater.
     */
    ErrorReason EXCLUSIVE_UPDATER_CONFLICT =
        new ErrorReason(504, "An exclusive update source is already registered for the topic branch");

    /**
     * Error code: Delta applied to topic with no value
     */
    ErrorReason DELTA_WITHOUT_VALUE = new ErrorReason(505,
        "An attempt has been made to apply a delta to a topic that does not yet have a value");

    /**
     * Register an update source for the topic path.
     *
     * @param path the topic path
     * @param source the update source
     */
    void registerUpdateSource(String path, UpdateSource source);

    /**
     * Get access to an updater for sending updates to topic paths.
     *
     * @return The topic updater for the client session.
     */
    Updater updater();

    /**
     * A sender for value-typed topic updates targeted at topic paths.
     *
     * @param <V> the type of value which may be updated
     */
    public interface ValueUpdater<V> {

        /**
         * Perform an updates to a topic specified by the topic path.
         *
         * @param topicPath to update
         * @param newValue update
         * @param callback for completion
         */
        void update(String topicPath, V newValue, Updater.UpdateCallback callback);

        /**
         * Perform an updates to a topic specified by the topic path.
         *
         * @param topicPath to update
         * @param newValue update
         * @param context optional context for the callback
         * @param callback for completion
         * @param <C> the type of the context information
         */
        <C> void update(String topicPath, V newValue, C context, Updater.UpdateContextCallback<C> callback);

        /**
         * Return the cached value object for the specified topic path.
         *
         * @param topicPath the topic path
         * @return the cached value, if present
         * @throws ClassCastException if the value can not be cast to the type appropriate for this updater
         */
        V getCachedValue(String topicPath) throws ClassCastException;

        /**
         * Instructs the client API to drop the specified cached values.
         *
         * @param selector to use for the function of the method
         */
        void removeCachedValues(TopicSelector selector);

        /**
         * Instructs the client API to drop the specified cached values.
         *
         * @param topicSelectorPath The topic selector expression to select the topic nodes.
         * @throws IllegalArgumentException if the selector is invalid.
         */
        void removeCachedValues(String topicSelectorPath) throws IllegalArgumentException;
    }

    /**
     * A sender for topic updates targeted at topic paths.
     */
    public interface Updater {
        /**
         * Perform an updates to a topic specified by the topic path.
         *
         * @param topicPath to update
         * @param newValue update
         * @param callback for completion
         */
        void update(String topicPath, Bytes newValue, UpdateCallback callback);

        /**
         * Perform an updates to a topic specified by the topic path.
         *
         * @param topicPath to update
         * @param newValue update
         * @param context optional context for the callback
         * @param callback for completion
         * @param <C> the type of the context information
         */
        <C> void update(String topicPath, Bytes newValue, C context, UpdateContextCallback<C> callback);

        /**
         * Obtain an updater that may update values of a particular value type.
         *
         * @param valueType the type of value providable by the updater
         * @param <V> the type of value which may be updated
         * @return a topic updater
         * @throws IllegalArgumentException when an updater for the value type can not be obtained
         */
        <V> ValueUpdater<V> valueUpdater(Class<V> valueType) throws IllegalArgumentException;

        /**
         * An update callback.
         */
        public interface UpdateCallback extends Callback {
            /** The update completed successfully. */
            void onSuccess();

            /**
             * Default implementation of {@link UpdateCallback} that logs all invocations.
             */
            public static class Default extends Callback.Default implements UpdateCallback {

                /**
                 * Static logger for the deprecated update callback default.
                 */
                private static final Logger LOG = LoggerFactory.getLogger(UpdateCallback.Default.class);

                /**
                 * Only success is handled here; failures go through the inherited Callback.Default
                 * behaviour.
                 */
                @Override
                public void onSuccess() {
                    // Logged at debug, so successful updates do not appear under info-level
                    // logging.
                    LOG.debug("{} - update succeeded", this);
                }
            }

        }

        /**
         * A context aware update callback.
         *
         * @param <C> the type of the context information
         * @see UpdateCallback
         */
        public interface UpdateContextCallback<C> extends ContextCallback<C> {

            /**
             * The update completed successfully.
             *
             * @param context The context provided when the feature operation was invoked.
             */
            void onSuccess(C context);

            /**
             * Default implementation of {@link UpdateContextCallback} that logs all invocations.
             */
            public static class Default<C> extends ContextCallback.Default<C> implements UpdateContextCallback<C> {

                /**
                 * Static logger shared across all context types.
                 */
                private static final Logger LOG = LoggerFactory.getLogger(UpdateContextCallback.Default.class);

                @Override
                public void onSuccess(C context) {
                    // Includes the context in the log so the update it belongs to can be
                    // identified.
                    LOG.debug("{} - update succeeded, context={}", this, context);
                }
            }
        }
    }

    /**
     * A notification handler for {@link Updater} updater providers.
     */
    public interface UpdateSource extends TopicTreeHandler {

        /**
         * Called when the source becomes active for the topic path.
         *
         * @param topicPath for commencing updates
         * @param updater for updating the topic path
         */
        void onActive(String topicPath, Updater updater);

        /**
         * Called when the source is placed in standby for the topic path.
         *
         * @param topicPath for which updates cease
         */
        void onStandby(String topicPath);

        /**
         * Default implementation of {@link UpdateSource} that logs all invocations.
         */
        public static class Default extends TopicTreeHandler.Default implements UpdateSource {

            /**
             * Static logger for the default update source.
             */
            private static final Logger LOG = LoggerFactory.getLogger(UpdateSource.Default.class);

            /**
             * The updater passed in is not kept, so this default never sends updates; a subclass
             * must store it to update the topic path.
             */
            @Override
            public void onActive(String topicPath, Updater updater) {
                // Logs only the activation itself; the updater argument is not used.
                LOG.debug("{} - UpdateSource is active for {}", this, topicPath);
            }

            /**
             * After standby, updates through a previously received updater should stop for this
             * path.
             */
            @Override
            public void onStandby(String topicPath) {
                // Logs the transition to standby only.
                LOG.debug("{} - UpdateSource is in standby for {}", this, topicPath);
            }
        }
    }
}
