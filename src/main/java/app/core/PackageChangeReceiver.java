package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.support.MixedTaskHelper;
import infra.AppSingleton;
import infra.ReceiverOwner;
import contexts.ContextUtils;

/**
 * Type 0 watches package changes for the binding. Type 1 forwards every broadcast to its owner's
 * receiver.
 */
public final class PackageChangeReceiver extends BroadcastReceiver {
    public final int type;
    public final Object owner;
    public Object registeredContext;

    public PackageChangeReceiver(MixedTaskHelper binding) {
        this.type = 0;
        owner = binding;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (type) {
            case 0:
                Uri data = intent.getData();
                // Only a change to the Google Play services package dismisses the dialog and
                // unregisters. Intents with no data are ignored.
                if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null)) {
                    ((MixedTaskHelper) owner).dismissDialog();
                    unregister();
                }
                break;
            default:
                ((ReceiverOwner) owner).receiver.dispatch(context, intent);
                break;
        }
    }

    public PackageChangeReceiver(ReceiverOwner owner) {
        this.type = 1;
        this.owner = owner;
        AppSingleton instance = AppSingleton.instance;
        instance.getClass();
        // Type 1 records the application context at construction, so unregister can remove it
        // later.
        registeredContext = ContextUtils.getApplicationContext(instance.context);
    }

    /**
     * Synchronized and clears the context afterwards, so repeated calls unregister at most once. A
     * type 0 receiver has no recorded context, so this call does nothing for it.
     */
    public final synchronized void unregister() {
        Object object = this.registeredContext;
        if (object != null) {
            ((Context) object).unregisterReceiver(this);
        }
        this.registeredContext = null;
    }
}
