package com.dortaria.diffusion.client.features;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A stream with a caller context passed to each event.
 *
 * @param <C> the context type
 */
public interface ContextStream<C> extends ContextCallback<C> {

    /**
     * @param context the context
     */
    void onClose(C context);

    /**
     * Logs closes and discards.
     *
     * @param <C> the context type
     */
    abstract class Default<C> extends ContextCallback.Default<C> implements ContextStream<C> {
        private static final Logger LOG = LoggerFactory.getLogger(ContextStream.Default.class);

        @Override
        public void onClose(C context) {
            LOG.debug("{} closed, context={}", this, context);
        }
    }
}
