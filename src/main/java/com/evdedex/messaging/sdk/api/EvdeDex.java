package com.evdedex.messaging.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.evdedex.infra.BadArgumentException;
import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.MonitoringInitParams;
import com.evdedex.infra.messaging_ui.MessagingUIFactory;
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback;
import com.evdedex.messaging.sdk.api.model.ConsumerProfile;
import com.evdedex.monitoring.MonitoringFactory;
import com.evdedex.sdk.MonitoringInternalInitParams;

import auth.AccountRecord;
import infra.DisplayConfig;
import messaging.ui.MessagingConfig;

/**
 * The messaging SDK's entry points for the host app: init with the app's brand, the consumer's profile, showing
 * the conversation and logging out.
 */
public final class EvdeDex {
    /** The SDK's version the host's init gives it (the module version MessagingUi.init logs). */
    static final String SDK_VERSION = "3.9.0";
    private static InitEvdeDexProperties initProperties;
    private static ConsumerProfile userProfile;

    private EvdeDex() {
    }

    /**
     * Keeps the brand, app id and monitoring params for the calls that follow, starts the monitoring SDK for the brand
     * when its params are given, then starts the messaging SDK for the brand through its UI facade (MessagingUi.init:
     * AppComponent.init), which tells the properties' callback once it has started.
     */
    public static void initialize(Context context, InitEvdeDexProperties properties) {
        initProperties = properties;
        MonitoringInitParams monitoringParams = properties.getMonitoringInitParams();
        if (monitoringParams != null) {
            MonitoringFactory.INSTANCE.initMonitoring(new MonitoringInternalInitParams(context.getApplicationContext(),
                    properties.getBrandId(), monitoringParams.getAppInstallId()));
        }
        MessagingConfig initData = new MessagingConfig(properties.getInitCallBack(), properties.getBrandId());
        initData.sdkVersion = SDK_VERSION;
        initData.appId = properties.getAppId();
        MessagingUIFactory.getInstance().init(context, initData);
    }

    public static void setUserProfile(ConsumerProfile profile) {
        userProfile = profile;
    }

    /**
     * Needs the brand given at init. Opens the SDK's conversation screen for it (MessagingUi.showConversation:
     * ConversationActivity with the brand, the consumer's auth and the view params).
     */
    public static void showConversation(Activity activity, AccountRecord authParams, DisplayConfig viewParams)
            throws BadArgumentException {
        if (initProperties == null) {
            throw new BadArgumentException("showConversation: EvdeDex is not initialized");
        }
        MessagingUIFactory.getInstance().showConversation(activity, initProperties.getBrandId(), authParams, viewParams);
    }

    /**
     * Drops the init data and the consumer's profile, then logs out through the UI facade (MessagingUi.logout), which
     * tells the callback.
     */
    public static void logOut(Context context, String brandId, String appId, LogoutEvdeDexCallback callback) {
        initProperties = null;
        userProfile = null;
        MessagingUIFactory.getInstance().logout(context, new MessagingConfig(null, brandId), callback);
    }
}
