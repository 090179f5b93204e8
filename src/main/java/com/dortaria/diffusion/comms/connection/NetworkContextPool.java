package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.io.nio.NetworkContext;

/**
 * Hands out network contexts, spreading channels over the selectors.
 */
public interface NetworkContextPool {

    /**
     * @return the next context
     */
    NetworkContext next();
}
