/*
 * Turns system connectivity broadcasts into app-local connection events. Each connectivity action
 * triggers a fresh check of InternetConnectionService.isNetworkAvailable(). The result is compared
 * with the last state stored in connected. Only when the two differ does it send
 * CONNECTION_CONNECTED or CONNECTION_DISCONNECTED through LocalBroadcast. Because connected starts
 * false, a first broadcast while offline sends nothing, and a first broadcast while online sends
 * CONNECTION_CONNECTED.
 */
package infra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.evdedex.infra.utils.LocalBroadcast;
import logging.Logger;

/**
 * <b>Description:</b>
 * <p>ConnectivityReceiver monitors network connectivity changes and sends a
 *    connection event whenever the connection state changes.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Last reported state. It defaults to false before any broadcast arrives.
     */
    public boolean connected;
    public final IntentFilter filter = new IntentFilter();

    public ConnectivityReceiver() {
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            final String intentAction = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intentAction)) {
                // The state is read from the service rather than from the intent's extras.
                final boolean isConnected = InternetConnectionService.isNetworkAvailable();

                Logger.info("InternetConnectionService", "isConnected " + isConnected);
                Logger.info("InternetConnectionService", "lastConnectionState " + connected);
                // Repeated broadcasts with an unchanged state are dropped, so listeners only see
                // transitions.
                if (connected != isConnected) {
                    connected = isConnected;

                    final String connectionStatusIntent = isConnected ? "CONNECTION_CONNECTED"
                            : "CONNECTION_DISCONNECTED";
                    LocalBroadcast.sendBroadcast(connectionStatusIntent);

                    Logger.debug("InternetConnectionService", "Getting broadcast with action "
                        + intent.getAction() + ", connected = " + connected);
                }
            }
        }
    }
}
