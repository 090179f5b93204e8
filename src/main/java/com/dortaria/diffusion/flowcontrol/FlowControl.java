package com.dortaria.diffusion.flowcontrol;

/**
 * Holds back callers while a flow is backed up.
 */
public interface FlowControl {

    /**
     * Holds back the calling thread for as long as the pressure calls for.
     */
    void apply();

    /**
     * Starts logging the pressure periodically.
     */
    void startLogging();

    /**
     * Stops logging the pressure.
     */
    void stopLogging();
}
