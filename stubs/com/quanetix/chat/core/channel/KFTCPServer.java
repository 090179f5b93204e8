// Stands in for the KF chat SDK's push-channel service (its wire protocol is not in the tree): it keeps the channel's
// user id and poll id while started and stops on request; no pushed messages arrive through it.
package com.quanetix.chat.core.channel;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class KFTCPServer extends Service {
    private String uid;
    private String pollId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            uid = intent.getStringExtra("kf_uid_chat");
            pollId = intent.getStringExtra("kf_pollId");
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
