package com.evdedex.messaging.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evdedex.infra.BadArgumentException;
import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.MonitoringInitParams;
import com.evdedex.infra.messaging_ui.ConversationActivity;
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback;
import com.evdedex.messaging.sdk.api.model.ConsumerProfile;
import com.evdedex.monitoring.MonitoringFactory;
import com.evdedex.sdk.MonitoringInternalInitParams;

import auth.AccountRecord;
import infra.DisplayConfig;

/**
 * The messaging SDK's entry points for the host app: init with the app's brand, the consumer's profile, showing
 * the conversation and logging out.
 */
public final class EvdeDex {
    private static InitEvdeDexProperties initProperties;
    private static ConsumerProfile userProfile;

    private EvdeDex() {
    }

    /**
     * Keeps the brand, app id and monitoring params for the calls that follow, starts the monitoring SDK for the brand
     * when its params are given, then tells the properties' callback.
     */
    public static void initialize(Context context, InitEvdeDexProperties properties) {
        initProperties = properties;
        MonitoringInitParams monitoringParams = properties.getMonitoringInitParams();
        if (monitoringParams != null) {
            MonitoringFactory.INSTANCE.initMonitoring(new MonitoringInternalInitParams(context.getApplicationContext(),
                    properties.getBrandId(), monitoringParams.getAppInstallId()));
        }
        properties.getInitCallBack().onInitSucceed();
    }

    public static void setUserProfile(ConsumerProfile profile) {
        userProfile = profile;
    }

    /**
     * Needs the brand given at init. Opens the SDK's conversation screen for it (ConversationActivity, with the extras
     * MessagingUi.showConversation gives it).
     */
    public static void showConversation(Activity activity, AccountRecord authParams, DisplayConfig viewParams)
            throws BadArgumentException {
        if (initProperties == null) {
            throw new BadArgumentException("showConversation: EvdeDex is not initialized");
        }
        Intent conversationActivity = new Intent(activity, ConversationActivity.class);
        conversationActivity.putExtra("brand_id", initProperties.getBrandId());
        conversationActivity.putExtra("auth_key", authParams);
        conversationActivity.putExtra("view_params", viewParams);
        activity.startActivity(conversationActivity);
    }

    /**
     * Drops the init data and the consumer's profile, then tells the callback.
     */
    public static void logOut(Context context, String brandId, String appId, LogoutEvdeDexCallback callback) {
        initProperties = null;
        userProfile = null;
        callback.onLogoutSucceed();
    }
}
