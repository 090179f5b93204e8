/*
 * Runs on the main thread, where CallbackBroadcaster posts it. The host callback on the listener's
 * delegate runs first, and then the local broadcast is sent, so receivers hear of the refused
 * permission only after the host's call has returned.
 */
package app.messaging.events;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import chat.sharing.SharingType;
import infra.AppSingleton;

/**
 * The consumer acted on a sharing kind whose permission was refused (CallbackBroadcaster.removeMessage): the host's
 * callback, then LP_ON_USER_ACTION_ON_PREVENTED_PERMISSION with the kind's ordinal.
 */
public final class PermissionPreventedTask implements Runnable {
    public final CallbackBroadcaster listener;
    public final SharingType sharingType;

    public PermissionPreventedTask(CallbackBroadcaster listener, SharingType sharingType) {
        this.listener = listener;
        this.sharingType = sharingType;
    }

    @Override
    public final void run() {
        // Until a host sets its callbacks, the delegate is a no-op proxy, so only the broadcast
        // below has any effect.
        listener.delegate.removeMessage(sharingType);
        Context context = AppSingleton.instance.context;
        Intent intent = new Intent("LP_ON_USER_ACTION_ON_PREVENTED_PERMISSION");
        // Receivers get the enum's ordinal rather than its name, so reordering SharingType changes
        // the number they see.
        intent.putExtra("LP_PERMISSION_TYPE_EXTRA", sharingType.ordinal());
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
