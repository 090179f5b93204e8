package infra;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import logging.Logger;

/**
 * The SDK's network watch (AppSingleton.config): whether a network is up now, and the
 * ConnectivityReceiver that broadcasts changes while it is registered. Registering starts at
 * construction.
 */
public final class InternetConnectionService {
    /**
     * Created on the first registration and kept, so later registrations and the unregistering
     * in DisconnectedState use the same receiver.
     */
    public ConnectivityReceiver receiver;

    public InternetConnectionService() {
        registerConnectivityReceiver();
    }

    /**
     * Returns false when the app context is not set yet. A network that is still connecting counts
     * as available.
     */
    public static boolean isNetworkAvailable() {
        Context context = AppSingleton.instance.context;
        if (context == null) {
            Logger.debug("InternetConnectionService", "isNetworkAvailable: app context is null!");
            return false;
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        Logger.debug("InternetConnectionService", "isNetworkAvailable: isConnected = " + connected);
        Logger.debug("InternetConnectionService", "isNetworkAvailable: networkInfo = " + activeNetworkInfo);
        return connected;
    }

    public void registerConnectivityReceiver() {
        if (receiver == null) {
            receiver = new ConnectivityReceiver();
            Logger.debug("InternetConnectionService", "creating new receiver");
        }
        Context context = AppSingleton.instance.context;
        Intent stickyIntent = context.registerReceiver(receiver, receiver.filter);
        // The state is read before onReceive runs, and onReceive gets the sticky intent that
        // registerReceiver returned, which may be null.
        receiver.connected = isNetworkAvailable();
        receiver.onReceive(context, stickyIntent);
        Logger.debug("InternetConnectionService", "RegisteredReceiver, currentStatus = " + stickyIntent);
        Logger.debug("InternetConnectionService", "RegisteredReceiver, lastConnectionState = " + receiver.connected);
    }
}
