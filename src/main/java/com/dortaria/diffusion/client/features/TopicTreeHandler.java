package com.dortaria.diffusion.client.features;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Notification of active topic tree handler.
 *
 */
public interface TopicTreeHandler {

    /**
     * Method called when the handler for a particular topic tree is active. At
     * this point user code can safely request construction or removal of
     * streams against this topic tree.
     *
     * @param topicTree The topic tree for which this handler is active.
     * @param handler An instance of {@link RegisteredHandler} that can be used
     *        to inhibit the active state.
     */
    void onActive(String topicTree, RegisteredHandler handler);

    /**
     * Method that is called when the handler is known to no longer
     * be active. This is invoked if a prior call to
     * {@link RegisteredHandler#close()} has been invoked, or this session has been closed.
     *
     * @param topicTree The topic tree for which this handler is active.
     */
    void onClose(String topicTree);

    /**
     * Default implementations of {@code TopicTreeHandler}.  This can
     * be extended and overridden to produce more specific behaviour.
     */
    abstract class Default implements TopicTreeHandler {

        /**
         * There is one logger shared by every subclass, named after TopicTreeHandler.Default.
         */
        private static final Logger LOG = LoggerFactory
            .getLogger(Default.class);

        /**
         * The default only logs. It does not keep the handler, so a subclass that needs to close
         * it later must store it itself.
         */
        @Override
        public void onActive(String topicTree, RegisteredHandler handler) {
            // The tree path is logged so that several handlers can be told apart.
            LOG.debug("{} - Topic tree handler active for path {}", this,
                topicTree);
        }

        /**
         * Closing is logged at debug level only, and no cleanup is performed here.
         */
        @Override
        public void onClose(String topicTree) {
            // The message mirrors the onActive message for the same tree path.
            LOG.debug("{} - Topic tree handler closed for path {}", this,
                topicTree);
        }
    }
}
