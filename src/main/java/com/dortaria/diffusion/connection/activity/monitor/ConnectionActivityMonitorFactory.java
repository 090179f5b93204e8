package com.dortaria.diffusion.connection.activity.monitor;

import com.dortaria.diffusion.comms.connection.OutboundConnection;

/**
 * Makes connection monitors.
 */
public interface ConnectionActivityMonitorFactory {

    /**
     * @param connection the connection to watch
     * @return its monitor
     */
    ConnectionActivityMonitor create(OutboundConnection connection);
}
