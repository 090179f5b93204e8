/*
 * Broadcast receiver that runs the supplied callback when the incoming intent carries a non-null
 * KFPushMessage under messageObj.
 */
package app.kefu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.quanetix.chat.api.model.KFPushMessage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class PushMessageReceiver2 extends BroadcastReceiver {
    public final Function0 callback;

    public PushMessageReceiver2(Function0 action) {
        this.callback = action;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        BaseBundle extras = intent.getExtras();
        // The intent must have extras; a broadcast without them throws here.
        Intrinsics.checkNotNull(extras);
        extras.getInt("noReadCount", 0);
        extras.getString("content");
        // Only the presence of the message matters, because the callback is invoked with no data
        // from the intent.
        if (((KFPushMessage) intent.getSerializableExtra("messageObj")) != null) {
            this.callback.invoke();
        }
    }
}
