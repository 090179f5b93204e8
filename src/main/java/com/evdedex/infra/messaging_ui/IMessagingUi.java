/*
 * Declares the operations a host app uses to drive the messaging UI. It covers setting it up from
 * a MessagingConfig, checking readiness, presenting a conversation, hiding it, reacting to an
 * avatar tap, and shutting down or logging out with completion callbacks. MessagingUIFactory
 * implements it and forwards each call to the MessagingUi it holds.
 */
package com.evdedex.infra.messaging_ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import auth.AccountRecord;
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback;
import infra.DisplayConfig;
import messaging.ui.MessagingConfig;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;

/**
 * Interface to MessagingUI.
 * This class is used by external users using the library.
 */

public interface IMessagingUi {

    boolean isInitialized();

    void init(Context context, MessagingConfig initData);

    void shutDown(ShutDownCompletionListener shutDownCompletionListener);

    /**
     * Both conversation entry points take the same brand, account and display arguments. This one
     * returns a Fragment for the caller to host, while showConversation starts an activity itself.
     */
    Fragment getConversationFragment(String brandId,
                                     AccountRecord authenticationParams,
                                     DisplayConfig convParams);

    boolean showConversation(Activity activity,
                             String brandId,
                             AccountRecord authenticationParams,
                             DisplayConfig convParams);

    void hideConversation(Activity activity);

    void onAgentAvatarTapped(String agentAvatar);

    void logout(Context context, MessagingConfig initData, LogoutEvdeDexCallback logoutEvdeDexCallBack);
}
