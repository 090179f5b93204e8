package com.dortaria.diffusion.client.features;

import com.dortaria.diffusion.client.callbacks.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A handler registered with the server.
 */
public interface ServerHandler extends Stream {

    /**
     * The handler is registered and active.
     *
     * @param registeredHandler closes the registration
     */
    void onActive(RegisteredHandler registeredHandler);

    /**
     * Logs its events.
     */
    class Default extends Stream.Default implements ServerHandler {
        private static final Logger LOG = LoggerFactory.getLogger(ServerHandler.Default.class);

        @Override
        public void onActive(RegisteredHandler registeredHandler) {
            LOG.debug("{} active", this);
        }
    }
}
