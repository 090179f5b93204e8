package com.dortaria.diffusion.client.features;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A context callback, which has methods that are invoked on completion of
 * each asynchronous API method called.
 *
 * @param <C> the type of the context parameter passed to the asynchronous
 * API, and to its callback methods.
 */
public interface ContextCallback<C> {

    /**
     * Called when the action submitted through the asynchronous API associated
     * with the callback is discarded. No other callback methods will be invoked
     * on a discarded callback.
     *
     * @param context the context passed to the asynchronous API.
     */
    void onDiscard(C context);

    /**
     * Default implementations of {@code ContextCallback<C>}. This can be
     * extended and overridden to produce more specific behaviour.
     *
     * @param <C> the type of the context parameter passed to the asynchronous
     * API, and to its callback methods.
     */
    abstract class Default<C> implements
            ContextCallback<C> {
        /**
         * There is one logger shared by every subclass, named after Default rather than the
         * concrete class.
         */
        private static final Logger LOG = LoggerFactory.getLogger(Default.class);

        /**
         * A discard is logged at warn level because no other callback will ever follow for this
         * action.
         */
        @Override
        public void onDiscard(C context) {
            // The log line includes this object and the context so the discarded operation can be
            // identified.
            LOG.warn("{} - Callback discarded, context={}", this, context);
        }
    }
}
