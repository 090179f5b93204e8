package com.dortaria.diffusion.connection.activity.monitor;

import com.dortaria.diffusion.comms.connection.OutboundConnection;

/**
 * Watches the activity of a session's connections, to drop a connection that has gone quiet.
 */
public interface SessionActivityMonitor {

    /**
     * Watches nothing.
     */
    SessionActivityMonitor NOOP = new SessionActivityMonitor() {
        @Override
        public void onNewConnection(OutboundConnection connection) {
        }

        @Override
        public void onSystemPing() {
        }

        @Override
        public void onConnectionClosed() {
        }
    };

    /**
     * @param connection the session's new connection, to watch from now on
     */
    void onNewConnection(OutboundConnection connection);

    /**
     * The server pinged the session.
     */
    void onSystemPing();

    /**
     * The current connection closed; stop watching it.
     */
    void onConnectionClosed();
}
