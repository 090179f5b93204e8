/*
 * Sends read acknowledgements for unread messages while a brand's socket is open.
 * registerForegroundConnectionReceiver first sends an ack for the whole brand through onConnected.
 * It then listens for SCREEN_FOREGROUND_ACTION broadcasts and posts an ack for the broadcast's
 * target id when the screen comes to the foreground. The acks run as UnreadMessagesAckTask jobs on
 * SdkExecutor. shutDown unregisters and discards the receiver, so the next registration builds a
 * new one.
 */
package com.evdedex.messaging.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import infra.EnvironmentConfig;
import infra.ReceiverRegistration;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDown;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.chat.dialog.UnreadMessagesAckTask;
import infra.IntentListener;
import infra.SessionContext;
import threading.SdkExecutor;
import java.util.Arrays;

public class AmsReadController implements ShutDown {
    public static final String TAG = AmsReadController.class.getSimpleName();
    private final AppComponent mController;
    private ReceiverRegistration mForegroundConnectionReceiver;

    public AmsReadController(AppComponent controller) {
        mController = controller;
    }

    /**
     * Register broadcast settings when callbacks for foreground and connections are called.
     */
    public void registerForegroundConnectionReceiver(String brandID) {
        onConnected(brandID);
        // The first call builds the registration. Later calls re-register the existing one and
        // reuse its listener and action list.
        if (mForegroundConnectionReceiver == null) {
            mForegroundConnectionReceiver = new ReceiverRegistration(new SessionContext(Arrays.asList(
                    "SCREEN_FOREGROUND_ACTION"))
                    , new IntentListener() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            // A broadcast without is_foreground defaults to false, so no ack is
                            // sent.
                            final String brandId = intent.getStringExtra("brand_id");
                            final String id = intent.getStringExtra("target_id");
                            boolean isForeground = intent.getBooleanExtra("is_foreground", false);
                            if (isForeground && mController.connections.isSocketOpen(brandId)) {
                                LPMobileLog.d(TAG, "Sending read ack for targetId " + id);
                                // The originator id is looked up by the target id, not by the
                                // brand id.
                                String originatorId = mController.getFormState(id);
                                SdkExecutor.post(new UnreadMessagesAckTask(mController.repository, id, originatorId, brandId));
                            }
                        }
                    });
        } else {
            mForegroundConnectionReceiver.register();
        }
    }

    private void unregisterForegroundConnectionReceiver() {
        if (mForegroundConnectionReceiver != null) {
            mForegroundConnectionReceiver.unregister();
            // Clearing the field makes the next registerForegroundConnectionReceiver build a fresh
            // registration.
            mForegroundConnectionReceiver = null;
        }
    }

    /**
     * When the app is in a  target, and we get socket connection.
     */
    private void onConnected(String brandId) {
        // An ack is sent only if the brand id is non-empty, its socket is open and
        // EnvironmentConfig contains the brand.
        if (!TextUtils.isEmpty(brandId) && mController.connections.isSocketOpen(brandId)
                && EnvironmentConfig.getInstance().contains(brandId)) {
            LPMobileLog.d(TAG, " (onConnected) Sending read ack for brandId " + brandId);
            String originatorId = ((AppComponent) AppContainer.getInstance().component).getFormState(brandId);
            // A null target id is passed here, unlike the foreground path, which passes the
            // broadcast's target id.
            SdkExecutor.post(new UnreadMessagesAckTask(mController.repository, null, originatorId, brandId));
        }
    }

    @Override
    public void shutDown() {
        this.unregisterForegroundConnectionReceiver();
    }
}
