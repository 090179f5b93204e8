package com.dortaria.diffusion.util.concurrent.threads;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The thread pools shared by all sessions.
 */
public interface CommonThreadPools {

    /**
     * @return the pool for background and scheduled tasks
     */
    ScheduledExecutorService getBackgroundThreadPool();

    /**
     * @param clientType a client type
     * @return the inbound pool for that client type
     */
    ExecutionPool getInboundThreadPool(String clientType);

    /**
     * @return the default inbound pool
     */
    ExecutionPool getDefaultInboundThreadPool();
}
