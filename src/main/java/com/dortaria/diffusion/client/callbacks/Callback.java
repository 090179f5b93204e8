package com.dortaria.diffusion.client.callbacks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Receives the failure of an operation.
 */
public interface Callback {

    /**
     * @param errorReason why the operation failed
     */
    void onError(ErrorReason errorReason);

    /**
     * Logs errors.
     */
    class Default implements Callback {
        private static final Logger LOG = LoggerFactory.getLogger(Callback.Default.class);

        @Override
        public void onError(ErrorReason errorReason) {
            LOG.warn("{} error, reason={}", this, errorReason);
        }
    }
}
