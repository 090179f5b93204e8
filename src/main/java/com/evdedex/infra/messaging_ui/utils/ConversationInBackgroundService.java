package com.evdedex.infra.messaging_ui.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import logging.Logger;

/**
 * Runs while the conversation screen of an unauthenticated session has left for a picker, the camera or the date
 * picker (started by ConversationFragment.onStop with the brand as {@code bundle_brand_id}, stopped by its onResume):
 * a started service keeps the app's process, and with it the unauthenticated conversation, from being dropped while
 * the other app is in front.
 */
public class ConversationInBackgroundService extends Service {
    public String brandId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        brandId = intent != null ? intent.getStringExtra("bundle_brand_id") : null;
        Logger.debug("ConversationInBackgroundService", "onStartCommand: keeping the conversation of brand " + brandId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
