/*
 * Links the SDK UI to the messaging layer held by AppContainer's singleton. init, shutDown and
 * logout each hand AppContainer a process object, and AppContainer calls that object back at its
 * own steps rather than this class running them in order. A conversation is either returned as a
 * fragment or shown by starting ConversationActivity, and a notification PendingIntent is stored
 * on the controller the first time. Hiding reads static ViewUtils flags to choose between sending
 * an intent to the activity and setting a flag for a running fragment. Avatar taps load the agent
 * record through a query whose callback forwards header data to the controller's executor.
 */
package com.evdedex.infra.messaging_ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.evdedex.infra.Clearable;
import infra.DisplayConfig;
import infra.EnvironmentConfig;
import auth.AccountRecord;
import com.evdedex.infra.callbacks.InitEvdeDexCallBack;
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback;
import db.TaskListener;
import com.evdedex.infra.log.LPMobileLog;
import app.ui.clicks.ConversationFragment;
import notifications.NotificationController;
import state.ViewUtils;
import com.evdedex.infra.sdkstatemachine.logout.PreLogoutCompletionListener;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;
import infra.InitProcess;
import com.evdedex.infra.statemachine.LogoutProcess;
import com.evdedex.infra.statemachine.ShutDownProcess;
import app.messaging.events.AppContainer;
import app.chat.dialog.ConversationHeader;
import app.chat.dialog.MessageEdit;
import messaging.ui.MessagingConfig;

/**
 * <p>MessagingUi gives the SDK UI access to the messaging layer ({@link AppContainer}, which it spells
 * MessagingFactory).</p>
 */

public class MessagingUi implements IMessagingUi, Clearable {

    protected static final String TAG = "MessagingUi";
    /**
     * Package-private and null until AppContainer runs the init step, so getInitBrandId returns
     * null before then; each later init that reaches the step overwrites it.
     */
    String mInitBrandId;

    @Override
    public void init(Context context, final MessagingConfig initData) {
        LPMobileLog.d(TAG, "init: Infra module version = 3.9.0");
        LPMobileLog.d(TAG, "init: UI module version = 3.9.0");
        LPMobileLog.d(TAG, "init: Messaging module version = 3.9.0");
        LPMobileLog.d(TAG, "init: MessagingUi module version = 3.9.0");
        // MessagingFactory runs the InitProcess callbacks. mInitBrandId is set only when its
        // init() step runs, not on entry to this method.
        // The step's getInitCallback/init are infra.InitProcess's A/B.
        AppContainer.getInstance().init(context, initData, new InitProcess() {

            @Override
            public InitEvdeDexCallBack A() {
                // The config's account provider is the InitEvdeDexCallBack handed back when
                // AppContainer asks the init process for its callback.
                return initData.accountProvider;
            }

            @Override
            public void B() {
                LPMobileLog.d(TAG, "Initializing...");
                mInitBrandId = initData.getLabel();
            }
        });
    }

    public String getInitBrandId() {
        return mInitBrandId;
    }

    @Override
    public void shutDown(final ShutDownCompletionListener shutDownCompletionListener) {
        // While EnvironmentConfig reports the brand in the foreground, shutdown is refused:
        // AppContainer is never called and only the caller's listener, if given, hears
        // shutDownFailed.
        if (EnvironmentConfig.getInstance().isBrandForeground()) {
            LPMobileLog.e(TAG, "shutDown: messaging is in the foreground. Cannot shutdown");
            if (shutDownCompletionListener != null) {
                shutDownCompletionListener.shutDownFailed();
            }
        } else {
            AppContainer.getInstance().shutDown(new ShutDownProcess() {
                @Override
                public void shutDown(ShutDownCompletionListener listener) {
                    LPMobileLog.d(TAG, "Shutting down...");
                    messagingUiShutdown();
                    // AppContainer's own listener is completed first and is used without a null
                    // check; the caller's listener is optional, and null means no callback.
                    listener.shutDownCompleted();

                    if (shutDownCompletionListener != null) {
                        shutDownCompletionListener.shutDownCompleted();
                    }
                }
            });
        }
    }

    private void messagingUiShutdown() {

    }

    public void restart() {

    }

    @Override
    public void clear() {
        // Clearing here only clears the NotificationController instance; both
        // MessagingUIFactory.clear and the final logout step end up here.
        NotificationController.instance.clear();
    }

    /**
     * @return {@link MessagingUi} Conversation Fragment
     */
    @Override
    public Fragment getConversationFragment(String brandId,
                                            AccountRecord authenticationParams,
                                            DisplayConfig convParams) {

        // The display params are set on the controller before the fragment is built, so the
        // controller and the new fragment see the same DisplayConfig.
        AppContainer.getInstance().getController().setConversationViewParams(convParams);
        return ConversationFragment.newInstance(brandId, authenticationParams, convParams, false);
    }

    @Override
    public boolean showConversation(Activity activity,
                                    String brandId,
                                    AccountRecord authenticationParams,
                                    DisplayConfig convParams) {
        // The launch intent and the notification intent below carry the same three extras, built
        // separately.
        Intent conversationActivity = new Intent(activity, ConversationActivity.class);
        conversationActivity.putExtra("brand_id", brandId);
        conversationActivity.putExtra("auth_key", authenticationParams);
        conversationActivity.putExtra("view_params", convParams);

        // construct pending intent for active app
        if (AppContainer.getInstance().getController().getImageServicePendingIntent() == null) {
            Intent notificationIntent = new Intent(activity, ConversationActivity.class);
            notificationIntent.putExtra("brand_id", brandId);
            notificationIntent.putExtra("auth_key", authenticationParams);
            notificationIntent.putExtra("view_params", convParams);
            // FLAG_ACTIVITY_NEW_TASK is needed because the PendingIntent may be fired from outside
            // any activity task.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            
            // With request code 0, an existing matching PendingIntent is returned unchanged. Extras do
            // not take part in that matching. FLAG_IMMUTABLE: the app targets Android 12+, which
            // refuses a PendingIntent without a mutability flag.
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            // Once stored, the null check skips this block on later calls. For example, showing
            // brand A stores A's intent, and a later call for brand B keeps A's.
            AppContainer.getInstance().getController().setImageServicePendingIntent(pendingIntent);
        }
        activity.startActivity(conversationActivity);

        // Always true; a failure in startActivity throws rather than returning false.
        return true;
    }

    @Override
    public void hideConversation(Activity activity) {
        // When the conversation is not in the background, the activity is asked to close through
        // an intent carrying the action extra. Otherwise nothing is sent, and a running fragment
        // only gets ViewUtils.hideConversation set for it to read.
        if (!ViewUtils.conversationInBackground) {
            // ask the conversation activity to close itself
            Intent intent = new Intent(activity, ConversationActivity.class);
            intent.putExtra("conversation action", 17771);
            activity.startActivity(intent);
        } else {
            if (ViewUtils.conversationFragmentRunning) {
                ViewUtils.hideConversation = true;
            }
        }
    }

    @Override
    public void onAgentAvatarTapped(String agentId) {
        // A null or empty id returns at once, so no query runs and no avatar event is raised.
        if (TextUtils.isEmpty(agentId)) {
            return;
        }

        // The agent lookup runs as a background query, so the avatar event is raised from its
        // callback, possibly after this method returns.
        // The users store's loadUser/listener and the host callbacks' showConversationHeader (LP_ON_AGENT_AVATAR_TAPPED)
        // are the twin's amsUsers.getUserById/setPostQueryOnBackground and mEventsProxy.onAgentAvatarTapped.
        com.evdedex.infra.database.DataBaseCommand query = AppContainer.getInstance().getController().queue.loadUser(agentId);
        // The listener is attached before execute so the result has somewhere to go.
        query.listener = new TaskListener() {
            @Override
            public void onResult(Object row) {
                // A null row still yields an empty ConversationHeader, so the avatar event fires
                // even when the agent is not found.
                MessageEdit result = (MessageEdit) row;
                ConversationHeader agentData = new ConversationHeader();
                if (result != null) {
                    agentData.firstName = result.firstName;
                    agentData.lastName = result.lastName;
                    agentData.avatarUrl = result.avatarUrl;
                    // The header's employeeId comes from the record's description field.
                    agentData.employeeId = result.description;
                    agentData.nickname = result.nickname;
                }

                AppContainer.getInstance().getController().executor.showConversationHeader(agentData);
            }
        };
        query.execute();
    }

    @Override
    public void logout(Context context, MessagingConfig initData, final LogoutEvdeDexCallback logoutEvdeDexCallBack) {

        // AppContainer drives logout through these callbacks, and getLogoutCallback gives it the
        // caller's callback to report the outcome.
        AppContainer.getInstance().logout(context, initData, new LogoutProcess() {
            @Override
            public void initForLogout() {
                LPMobileLog.d(TAG, "initForLogout...");
            }

            @Override
            public void preLogout(PreLogoutCompletionListener preLogoutCompletionListener) {
                // No pre-logout work is done here, so the step completes synchronously.
                preLogoutCompletionListener.preLogoutCompleted();
            }

            @Override
            public void shutDownForLogout(ShutDownCompletionListener shutDownCompletionListener) {
                messagingUiShutdown();

                // The listener is completed directly after messagingUiShutdown returns.
                shutDownCompletionListener.shutDownCompleted();
            }

            @Override
            public void logout() {
                // The final logout step clears notifications through clear().
                clear();
            }

            @Override
            public LogoutEvdeDexCallback getLogoutCallback() {
                return logoutEvdeDexCallBack;
            }
        });
    }

    @Override
    public boolean isInitialized() {
        // Readiness is AppContainer's, not whether this object's init step has run.
        return AppContainer.getInstance().isInitialized();
    }
}
