/*
 * Bundles conversation helpers around one AppComponent: result-code toasts, a locally built
 * welcome message, TTR calculation and display, availability checks and participant profile
 * loading. The TTR path runs in two steps. calculateEffectiveTtr stores its inputs on the
 * conversation's TimeoutTimer and in PreferenceStore, then returns an effective value.
 * updateTtrType saves that value, persists it and posts a delayed TtrBroadcastTask on the main
 * handler. The dialog listeners in this package hold an instance and reach the component through
 * its controller field.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.widget.TextView;
import android.widget.Toast;

import com.selvenia.v9.R;

import app.chat.dialog.TtrBroadcastTask;
import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.DummyDialogTask;
import app.chat.dialog.DialogManager;
import app.chat.dialog.UserUpdateCallback;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import app.chat.dialog.TimeoutTimer;
import app.connection.UserDataCallback;
import controller.AppComponent;
import app.util2.EncryptionVersion;
import infra.AppSingleton;
import app.messages.list.DeferredAction;
import threading.SdkExecutor;
import logging.Logger;
import app.auth3.PreferenceStore;
import app.model2.TtrType;

public final class ConversationActions {
    public final AppComponent controller;

    public ConversationActions(AppComponent controller) {
        this.controller = controller;
    }

    public ConversationActions(AppComponent controller, int kind) {
        this.controller = controller;
    }

    /**
     * Maps result codes to toasts: 1 shows the no-network message, 2 action-not-available and 3
     * not-available-in-this-dialog-type. 0 and any other code show nothing. The dialog listeners
     * pass in the codes returned by AppComponent.validateSendState and resolveDialogState.
     */
    public static void showResultToast(Context context, int result) {
        if (result == 0) {
            return;
        }
        // Shifting by one lets the switch start at case 0; e.g. result 2 becomes case 1.
        switch (result - 1) {
            case 0:
                Toast.makeText(context, R.string.lp_no_network_toast_message, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(context, R.string.lp_no_action_not_available_toast_message, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(context, R.string.lp_action_not_available_in_dialog_type_toast_message, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Builds the welcome message locally. It schedules a DeferredAction on the conversations store
     * with WELCOME_CONVERSATION_ID and a DummyDialogTask on the dialog manager in the background.
     * It then returns a RECEIVED, unencrypted message at once without waiting for either task.
     */
    public final MessagingChatMessage createWelcomeConversation(String conversationId, long appointmentId, String message, int uniqueServerId, MessageType type) {
        // Joins the appointment id and the server id; e.g. 42 and 7 give "42_7".
        String pushMsgId = appointmentId + "_" + uniqueServerId;
        AppComponent component = controller;
        ConversationManager2 conversations = component.amsConversations;
        SdkExecutor.runOnBackground(new DeferredAction(conversations, conversationId, "WELCOME_CONVERSATION_ID", appointmentId, 1));
        DialogManager dialog = component.dialogs;
        SdkExecutor.runOnBackground(new DummyDialogTask(dialog, conversationId, uniqueServerId, appointmentId));
        MessagingChatMessage welcomeMessage = new MessagingChatMessage("", message, appointmentId, "KEY_WELCOME_DIALOG_ID", pushMsgId, type, MessageState.RECEIVED, EncryptionVersion.NONE);
        // The sequence reuses uniqueServerId, the same number placed in the push id and passed to
        // the dummy dialog task.
        welcomeMessage.serverSequence = uniqueServerId;
        return welcomeMessage;
    }

    /**
     * Returns -1 for an unknown conversation. Otherwise the timer's stored effectiveTtr is reused
     * when it is positive and all three inputs equal the timer's last ones. Any change, or no
     * positive stored value, saves the new inputs and the current clock difference on the timer,
     * persists them per conversation and recomputes through TimeoutTimer.calculateEffectiveTtr().
     */
    public final long calculateEffectiveTtr(String conversationId, long ttrValue, long manualTtr, long delayTillWhen) {
        long remote;
        AppComponent component = controller;
        // A null clockDiff counts as 0.
        long clockDiff = app.user.UserInfo.clockDiff == null ? 0L : app.user.UserInfo.clockDiff;
        Conversation conversation = component.amsConversations.getConversation(conversationId);
        if (conversation != null) {
            TimeoutTimer timeoutTimer = conversation.timer;
            Logger logTarget = Logger.instance;
            Logger.debug("TTRManager", "calculateEffectiveTTR: targetId=" + conversationId + ", ttrValue=" + ttrValue + ", manualTTR=" + manualTtr + " ,delayTillWhen=" + delayTillWhen + ", clockDiff=" + clockDiff);
            long j = timeoutTimer.effectiveTtr;
            // clockDiff is not part of this match, so a changed clock difference alone does not
            // cause a recalculation.
            if (j > 0 && timeoutTimer.manualTtr == manualTtr && timeoutTimer.ttrValue == ttrValue && timeoutTimer.delayTillWhen == delayTillWhen) {
                remote = j;
            } else {
                timeoutTimer.ttrValue = ttrValue;
                timeoutTimer.manualTtr = manualTtr;
                timeoutTimer.delayTillWhen = delayTillWhen;
                timeoutTimer.clockDiff = clockDiff;
                PreferenceStore.getInstance();
                // Each value is saved under its own key, scoped by the conversation id passed as
                // the last argument.
                PreferenceStore.putLong2(ttrValue, "TTR_VALUE", conversationId);
                PreferenceStore.getInstance();
                PreferenceStore.putLong2(manualTtr, "MANUAL_TTR", conversationId);
                PreferenceStore.getInstance();
                PreferenceStore.putLong2(delayTillWhen, "DELAY_TILL_WHEN", conversationId);
                remote = timeoutTimer.calculateEffectiveTtr();
            }
        } else {
            remote = -1;
        }
        return remote;
    }

    /**
     * Returns true when the caller must stop, after showing a toast: first if targetId has no
     * connection, then if its conversation is not active. False means both checks passed and
     * nothing was shown.
     */
    public final boolean checkConversationAvailable(Context context, String targetId) {
        AppComponent component = controller;
        if (!component.connections.isConnected(targetId)) {
            Toast.makeText(context, R.string.lp_no_network_toast_message, Toast.LENGTH_LONG).show();
            return true;
        }
        if (!component.amsConversations.isConversationActive(targetId)) {
            Toast.makeText(context, R.string.lp_no_action_not_available_toast_message, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * Loads each named participant's stored profile (owner = brand, files = the participants' ids) and asks the
     * server for it when missing or forced (UserUpdateCallback mode 0).
     */
    public final void downloadEach(String owner, String[] files, int conversationType, String targetId, boolean isLeft, boolean checkFileSize, UserDataCallback downloadListener) {
        for (String msgToken : files) {
            // Null or empty ids are skipped, and an empty array does nothing. Each remaining id
            // gets its own database load, whose UserUpdateCallback carries all of the call's
            // arguments, so each participant's result is handled on its own.
            if (!TextUtils.isEmpty(msgToken)) {
                com.evdedex.infra.database.DataBaseCommand task = controller.queue.loadUser(msgToken);
                task.listener = new UserUpdateCallback(this, conversationType, msgToken, targetId, owner, isLeft, downloadListener, checkFileSize, 0);
                task.execute();
            }
        }
    }

    /**
     * Does nothing for an unknown targetId. The display step is skipped when the auto-message or
     * post-survey rules disable it, or during off hours. Otherwise a positive value that differs
     * from the stored one is saved, persisted and scheduled. The ttrType sync below runs whenever
     * the conversation exists, whatever the display step did.
     */
    public final void updateTtrType(long effectiveTtr, TtrType ttrType, String targetId) {
        Logger logTarget = Logger.instance;
        Logger.debug("ConversationUtils", "update TTR type to - " + ttrType + ". EffectiveTTR = " + effectiveTtr);
        ConversationManager2 conversations = controller.amsConversations;
        Conversation conversation = conversations.getConversation(targetId);
        if (conversation != null) {
            TimeoutTimer timeoutTimer = conversation.timer;
            if (!TimeoutTimer.disableForAutoMessages(targetId) && !TimeoutTimer.disableForPostSurvey()) {
                if (timeoutTimer.handleOffHours(timeoutTimer.delayTillWhen, targetId)) {
                    Logger.debug("TTRManager", "showTTR: we're in off hours");
                } else if (effectiveTtr > 0 && timeoutTimer.effectiveTtr != effectiveTtr) {
                    timeoutTimer.effectiveTtr = effectiveTtr;
                    PreferenceStore.getInstance();
                    PreferenceStore.putLong2(effectiveTtr, "EFFECTIVE_TTR", targetId);
                    long displayDelay = timeoutTimer.computeDelay();
                    Logger.debug("TTRManager", "ttrDisplayDelay " + displayDelay);
                    // A negative delay posts nothing, but the new value has already been saved and
                    // persisted.
                    if (displayDelay >= 0) {
                        AppSingleton instance = AppSingleton.instance;
                        Handler handler = instance.mainHandler;
                        if (handler != null) {
                            // timeoutTimer.conversation holds the last posted task; removing it
                            // first leaves at most one pending broadcast on this handler. The new
                            // task replaces it in that field even when there is no handler.
                            handler.removeCallbacks(timeoutTimer.conversation);
                        }
                        TtrBroadcastTask runnableShowTtr = new TtrBroadcastTask(timeoutTimer, timeoutTimer.clockDiff, effectiveTtr, targetId);
                        timeoutTimer.conversation = runnableShowTtr;
                        if (handler != null) {
                            handler.postDelayed(runnableShowTtr, displayDelay);
                        }
                    }
                }
            }
            // The in-memory conversation is updated at once, and a TtrTypeUpdateTask with the
            // manager, type and conversation then runs in the background.
            if (ttrType != conversation.ttrType) {
                conversation.setTtrType(ttrType);
                SdkExecutor.runOnBackground(new TtrTypeUpdateTask(conversations, ttrType, conversation));
            }
        }
    }

    /**
     * Same as downloadEach with no result listener.
     */
    public final void downloadFiles(String owner, String[] files, int conversationType, String targetId, boolean isLeft, boolean checkFileSize) {
        downloadEach(owner, files, conversationType, targetId, isLeft, checkFileSize, null);
    }

    /**
     * Builds a title TextView styled by LpDialogWindowTitle, padded on the left, top and right by
     * the dialog padding and with no bottom padding.
     */
    public static TextView createDialogTitle(Context context, int titleId) {
        TextView title = new TextView(new ContextThemeWrapper(context, R.style.LpDialogWindowTitle), null, 0);
        int margin = (int) context.getResources().getDimension(R.dimen.lp_alert_dialog_padding);
        title.setPadding(margin, margin, margin, 0);
        title.setText(titleId);
        return title;
    }

    /** The participants' profiles: downloadFiles (FetchConversationManager's spelling). */
    public final void fetchAgents(String brandId, String[] agentIds, int type, String conversationId, boolean authenticated, boolean force) {
        downloadFiles(brandId, agentIds, type, conversationId, authenticated, force);
    }

    /** The participants' profiles with a callback: downloadEach (FetchConversationManager's spelling). */
    public final void fetchAgentsWithCallback(String brandId, String[] agentIds, int type, String conversationId, boolean authenticated, boolean force, UserDataCallback callback) {
        downloadEach(brandId, agentIds, type, conversationId, authenticated, force, callback);
    }
}
