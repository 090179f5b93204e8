package com.evdedex.infra.sdkstatemachine.shutdown;

/**
 * A part of the SDK that is stopped when the SDK shuts down.
 */
public interface ShutDown {

    void shutDown();
}
