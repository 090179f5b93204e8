package com.dortaria.diffusion.connection.activity.monitor;

import com.dortaria.diffusion.comms.connection.OutboundConnection;

import net.jcip.annotations.ThreadSafe;

/**
 * Default {@link SessionActivityMonitor} implementation.
 *
 * Delegates to a 1-to-1 corresponding {@link ConnectionActivityMonitor} instance, if the server sends
 * system pings.
 */
@ThreadSafe
public final class SessionActivityMonitorImpl implements SessionActivityMonitor {

    /**
     * Current {@link ConnectionActivityMonitor}.
     *
     * Null if no connection is being monitored.
     */
    private volatile ConnectionActivityMonitor currentConnectionMonitor;

    private final ConnectionActivityMonitorFactory connectionActivityMonitorFactory;

    /**
     * Constructor.
     *
     */
    public SessionActivityMonitorImpl(ConnectionActivityMonitorFactory connectionActivityMonitorFactory) {
        this.connectionActivityMonitorFactory = connectionActivityMonitorFactory;
    }

    @Override
    public void onNewConnection(OutboundConnection connection) {
        // if pinging disabled on server, skip starting connection activity monitor
        if (connection.getResponse().getSystemPingPeriod() > 0) {
            // With a period of zero or less no monitor is created, so later pings and closes do
            // nothing for this connection.
            currentConnectionMonitor = connectionActivityMonitorFactory.create(connection);
        }
    }

    @Override
    public void onConnectionClosed() {
        // Read the volatile field once so the null check and the call use the same monitor, even
        // if another thread changes the field.
        ConnectionActivityMonitor connectionActivityMonitor = currentConnectionMonitor;

        if (connectionActivityMonitor != null) {
            connectionActivityMonitor.shutdown();
            currentConnectionMonitor = null;
        }
    }

    @Override
    public void onSystemPing() {
        // Same single read as in onConnectionClosed, so a concurrent close cannot null the field
        // between the check and the call.
        ConnectionActivityMonitor connectionActivityMonitor = currentConnectionMonitor;

        if (connectionActivityMonitor != null) {
            connectionActivityMonitor.onSystemPing();
        }
    }

}
