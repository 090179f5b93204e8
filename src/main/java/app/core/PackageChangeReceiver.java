/*
 * A broadcast receiver, bound to the application context, that passes each broadcast to its
 * registration's listener and can unregister itself.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import infra.AppSingleton;
import infra.ReceiverRegistration;

/**
 * Forwards every broadcast to its registration's listener (type 1; the Play services package
 * watcher, type 0, was a library's).
 */
public final class PackageChangeReceiver extends BroadcastReceiver {
    public final int type;
    public final Object owner;
    public Object registeredContext;


    @Override
    public final void onReceive(Context context, Intent intent) {
        // The only constructor sets type to 1, and the switch has only a default branch, so every
        // broadcast reaches the listener.
        switch (type) {
            default:
                ((ReceiverRegistration) owner).listener.onReceive(context, intent);
                break;
        }
    }

    public PackageChangeReceiver(ReceiverRegistration owner) {
        this.type = 1;
        this.owner = owner;
        AppSingleton instance = AppSingleton.instance;
        // getClass() throws NullPointerException when the singleton is unset, before its context
        // is read.
        instance.getClass();
        registeredContext = instance.context.getApplicationContext();
    }

    /**
     * Synchronized, and clears the stored context, so repeated or concurrent calls unregister at
     * most once.
     */
    public final synchronized void unregister() {
        Object object = this.registeredContext;
        if (object != null) {
            ((Context) object).unregisterReceiver(this);
        }
        this.registeredContext = null;
    }
}
