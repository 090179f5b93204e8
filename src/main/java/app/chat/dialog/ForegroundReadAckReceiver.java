package app.chat.dialog;

import android.content.Context;
import android.content.Intent;

import controller.AppComponent;
import infra.IntentListener;
import logging.Logger;
import threading.SdkExecutor;

/**
 * The read controller's SCREEN_FOREGROUND_ACTION receiver (BrandConnection registers it once the brand is
 * updated): when a target comes to the foreground while its brand's socket is open, the unread messages of
 * that target are acknowledged (as the SDK's com.evdedex.messaging.controller.AmsReadController does).
 */
public final class ForegroundReadAckReceiver implements IntentListener {
    private final AppComponent controller;

    public ForegroundReadAckReceiver(AppComponent controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String brandId = intent.getStringExtra("brand_id");
        String targetId = intent.getStringExtra("target_id");
        if (intent.getBooleanExtra("is_foreground", false) && controller.connections.isSocketOpen(brandId)) {
            Logger.debug("AmsReadController", "Sending read ack for targetId " + targetId);
            SdkExecutor.post(new UnreadMessagesAckTask(controller.repository, targetId, controller.getFormState(brandId), brandId));
        }
    }
}
