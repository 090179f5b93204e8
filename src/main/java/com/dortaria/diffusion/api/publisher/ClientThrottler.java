package com.dortaria.diffusion.api.publisher;

/**
 * Configuration associated with a client throttle request.
 */
public interface ClientThrottler {

    /**
     * @return the type of this client throttler
     */
    public ClientThrottlerType getType();

    /**
     * @return the target limit set for the throttler
     */
    public int getLimit();
}
