package com.dortaria.diffusion.io.nio;

/**
 * Told when a channel is ready for an operation it was registered for.
 */
public interface SelectorOpCallback {

    /**
     * The channel is ready.
     */
    void notifyReady();
}
