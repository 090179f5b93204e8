package com.dortaria.diffusion.client.callbacks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A handler registered with the server.
 */
public interface ServerHandler extends Stream {

    /**
     * The handler is registered and active.
     *
     * @param registration closes the registration
     */
    void onRegistered(Registration registration);

    /**
     * Logs its events.
     */
    class Default extends Stream.Default implements ServerHandler {
        private static final Logger LOG = LoggerFactory.getLogger(ServerHandler.Default.class);

        @Override
        public void onRegistered(Registration registration) {
            LOG.debug("{} registered", this);
        }
    }
}
