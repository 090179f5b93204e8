package com.dortaria.diffusion.client.features;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Receives notice that an operation was discarded.
 */
public interface Callback {

    /**
     * The operation will not complete: the session closed or the request failed.
     */
    void onDiscard();

    /**
     * Logs discards.
     */
    abstract class Default implements Callback {
        private static final Logger LOG = LoggerFactory.getLogger(Callback.Default.class);

        @Override
        public void onDiscard() {
            LOG.warn("{} - Callback discarded", this);
        }
    }
}
