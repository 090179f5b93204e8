package com.dortaria.diffusion.connection.activity.monitor;

/**
 * Watches one connection.
 */
public interface ConnectionActivityMonitor {

    /**
     * The server pinged through the connection.
     */
    void onSystemPing();

    /**
     * Stop watching.
     */
    void shutdown();
}
