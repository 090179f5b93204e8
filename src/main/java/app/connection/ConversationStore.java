/*
 * Serves as a callback whose behaviour depends on what target holds. Used as a SocketCallback,
 * target is a FetchConversationManager. For resolve-message and agent lookups it is an
 * AppComponent, and for printing with type 2 it is a String array. FetchConversationManager builds
 * it with type 1 around its AppComponent. FetchHistoryTask builds it with type 0 around the
 * manager as the result of an empty-dialog update. Success and failure both post the same
 * conversation-handled notification.
 */
package app.connection;

import com.evdedex.infra.database.DataBaseCommand;

import android.text.TextUtils;

import java.util.ArrayList;

import app.chat.dialog.UserUpdateCallback;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.MessagesTask;
import app.chat.dialog.ResolveDialogCallback;
import logging.Logger;
import controller.AppComponent;
import app.messaging.events.AgentMessage;
import app.model2.CloseReason;
import threading.SdkExecutor;

public final class ConversationStore implements SocketCallback {
    /**
     * Only type 2 changes behaviour, in toString; every other value falls back to Object.toString.
     */
    public int type;
    public final Object target;

    public ConversationStore(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // app.connection.SocketCallback
    public final void onComplete() {
        // Casts target to FetchConversationManager, so this callback needs an instance built
        // around a manager, as FetchHistoryTask does.
        ConversationManager repository = ((FetchConversationManager) this.target).client.repository;
        SdkExecutor.post(() -> repository.notifyConversationHandled(true));
    }

    @Override // app.connection.SocketCallback
    public final void onFailure(AgentMessage fetchResult, Throwable error) {
        ConversationManager repository = ((FetchConversationManager) this.target).client.repository;
        // Failure posts handled true as well, so listeners get the same signal whether or not the
        // update worked.
        SdkExecutor.post(() -> repository.notifyConversationHandled(true));
    }

    public final void fetchResolveMessage(String brandId, ConversationSession dialog, String conversationId, CloseReason closeReason, boolean showToUser, ResultCallback callback) {
        ConversationManager conversationManager = ((AppComponent) this.target).repository;
        String str = dialog.dialogId;
        // An empty or null dialogId only logs a warning, and callback is then never invoked from
        // here.
        if (TextUtils.isEmpty(str)) {
            Logger logger = Logger.instance;
            Logger.warn("AmsMessages", "getResolveMessageForDialog - dialogId is empty");
        } else {
            DataBaseCommand task = new DataBaseCommand(new MessagesTask(conversationManager, str, 5));
            // ResolveDialogCallback receives the dialog, callback, close reason, ids and
            // showToUser, and handles the database task's result.
            task.listener = new ResolveDialogCallback(this, dialog, callback, closeReason, brandId, conversationId, showToUser);
            task.execute();
        }
    }

    public final void fetchAgents(String brandId, String[] agentIds, int type, String conversationId, boolean force) {
        for (String agentId : agentIds) {
            // Empty ids are skipped with an error log while the remaining ids are still loaded,
            // each through its own database command and UserUpdateCallback.
            if (!TextUtils.isEmpty(agentId)) {
                DataBaseCommand commitListenerFeature = ((AppComponent) this.target).queue.loadUser(agentId);
                commitListenerFeature.listener = new UserUpdateCallback(this, type, agentId, conversationId, brandId, true, null, force, 1);
                commitListenerFeature.execute();
            } else {
                Logger logger = Logger.instance;
                Logger.error("DialogUtils", 118, "Missing agent ID!");
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 2:
                // One "name: value" line per pair of entries
                StringBuilder sb = new StringBuilder();
                // length / 2 rounds down, so an odd trailing name is dropped: {"a","1","b"} prints
                // only "a: 1\n".
                int length = ((String[]) this.target).length / 2;
                for (int i = 0; i < length; i++) {
                    String str = null;
                    sb.append((i * 2 < 0 || i * 2 >= ((String[]) this.target).length) ? null : ((String[]) this.target)[i * 2]);
                    sb.append(": ");
                    if ((i * 2) + 1 >= 0 && (i * 2) + 1 < ((String[]) this.target).length) {
                        str = ((String[]) this.target)[(i * 2) + 1];
                    }
                    sb.append(str);
                    sb.append("\n");
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
