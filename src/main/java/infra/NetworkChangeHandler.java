package infra;

import android.content.Context;
import android.content.Intent;

import app.chat.dialog.BrandConnection;
import app.dispatch2.ConnectionsController;
import app.events.LifecycleEvent;

/**
 * The messaging connections' receiver of the device's connectivity changes (CONNECTION_CONNECTED /
 * CONNECTION_DISCONNECTED, broadcast by ConnectivityReceiver): every brand connection's state
 * machine gets a NetworkAvailableEvent or a NetworkLostEvent.
 */
public final class NetworkChangeHandler implements IntentListener {
    private final ConnectionsController connections;

    public NetworkChangeHandler(ConnectionsController connections) {
        this.connections = connections;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int kind = "CONNECTION_CONNECTED".equals(intent.getAction()) ? 4 : 5;
        for (BrandConnection connection : connections.connectionMap.values()) {
            connection.stateMachine.postEvent(new LifecycleEvent(kind));
        }
    }
}
