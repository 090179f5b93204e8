package app.connection;

import android.os.Bundle;

import com.evdedex.infra.utils.LocalBroadcast;

import app.chat.dialog.BrandConnection;
import app.socket.SocketStateListener;
import logging.Logger;

/**
 * A brand connection's listener on its messaging socket. When the socket opens, the brand's socket
 * counts as ready (broadcast) and the open-socket task's listener goes on; when it closes, the
 * connection's state machine is told of a socket problem.
 */
public final class SocketListener implements SocketStateListener {
    public final BrandConnection connection;
    /** The listener of the open-socket task that registered this socket; set before it connects. */
    public ConnectionListener listener;

    public SocketListener(BrandConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onOpen() {
        Logger.log("AmsConnection", 2, connection.brandId + ": socket open");
        connection.isSocketReady = true;
        Bundle data = new Bundle();
        data.putBoolean("BROADCAST_KEY_SOCKET_READY_EXTRA", true);
        data.putString("BROADCAST_KEY_BRAND_ID", connection.brandId);
        LocalBroadcast.sendBroadcast(data, "BROADCAST_KEY_SOCKET_READY_ACTION");
        ConnectionListener taskListener = listener;
        if (taskListener != null) {
            taskListener.onStarted();
        }
    }

    @Override
    public void onClosed() {
        Logger.log("AmsConnection", 2, connection.brandId + ": socket closed");
        BrandConnection.onSocketProblem(connection);
    }
}
