package com.dortaria.diffusion.client.features;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A callback that receives events until it is closed or discarded.
 */
public interface Stream extends Callback {

    /**
     * The stream has been closed normally.
     */
    void onClose();

    /**
     * Logs closes and discards.
     */
    abstract class Default extends Callback.Default implements Stream {
        private static final Logger LOG = LoggerFactory.getLogger(Stream.Default.class);

        @Override
        public void onClose() {
            LOG.debug("{} closed", this);
        }
    }
}
