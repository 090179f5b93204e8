package com.dortaria.diffusion.client.callbacks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Called when a topic tree handler is registered or closed.
 */
public interface TopicTreeHandler {

    /**
     * Called when server registration was successful.
     *
     * @param path the path
     * @param registration the registration
     */
    public void onRegistered(String path, Registration registration);

    /**
     * Called when server registration was closed.
     *
     * @param path the path
     */
    public void onClose(String path);

    /**
     * Called when registration could not be performed.
     *
     * @param path underlying path
     * @param reason the reason
     */
    public void onError(String path, ErrorReason reason);

    /**
     * Default for {@link TopicTreeHandler}.
     */
    public class Default implements TopicTreeHandler {
        /**
         * One logger is shared by all subclasses and named after Default. Each message includes
         * "this" to identify the handler.
         */
        private static final Logger LOG = LoggerFactory.getLogger(Default.class);

        /**
         * Set as the following behaviour:
         * <ul>
         * <li>Logs at debug level.</li>
         * </ul>
         */
        @Override
        public void onRegistered(String path, Registration registration) {
            // The registration is only logged, not kept. A subclass that needs to close it later
            // must override this method and keep the reference.
            LOG.debug("{} - Topic tree handler registered for path {}", this, path);
        }

        /**
         * Set as the following behaviour:
         * <ul>
         * <li>Logs at debug level.</li>
         * </ul>
         */
        @Override
        public void onClose(String path) {
            // Logged at debug level only, so it is invisible unless debug logging is enabled for
            // this logger.
            LOG.debug("{} - Topic tree handler closed for path {}", this, path);
        }

        /**
         * Set as the following behaviour:
         * <ul>
         * <li>Logs a warning.</li>
         * </ul>
         *
         */
        @Override
        public void onError(String path, ErrorReason reason) {
            // Logged at warn level with the path and reason. Nothing is retried or rethrown.
            LOG.warn("{} - server handler error, topicPath={}, reason={}", this, path, reason);
        }
    }
}
