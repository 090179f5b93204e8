/*
 * Runs when a conversation lookup finishes. For a non-null conversation it walks the supplied
 * dialogs and skips closed ones. For each remaining dialog it copies extras and type from a
 * different cached instance, links the dialog to the conversation id, and updates it through the
 * data source. It then notifies the dispatcher and dialog listener, and replays any conversation
 * queued under the dialog's conversation id. After the loop one change notification is sent for
 * the params key. A null result goes to reportMissingConversation instead.
 */
package app.messaging.handlers;

import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationParams;
import app.chat.dialog.ConversationSession;
import app.connection.PendingConversationHandler;
import controller.AppComponent;

import helpers.LogHelper;

import app.model2.DialogState;

import db.TaskListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ClosedDialogsUpdateHandler implements TaskListener {
    public final DialogDispatcher dispatcher;
    /**
     * Raw lists holding ConversationSession objects; dialogsById maps a dialog id to a cached
     * session whose extras and type take precedence.
     */
    public final ArrayList dialogs;
    public final HashMap dialogsById;
    public final String conversationId;
    public final ConversationParams params;
    public final boolean forceRefresh;

    @Override
    public final void onResult(Object result) {
        String conversationId = this.conversationId;
        final Conversation response = (Conversation) result;
        DialogDispatcher dispatcher = this.dispatcher;
        if (response != null) {
            Iterator iterator = dialogs.iterator();
            ConversationParams params = this.params;
            while (iterator.hasNext()) {
                ConversationSession dialog = (ConversationSession) iterator.next();
                // Dialogs already in the CLOSE state are left untouched and trigger no
                // notifications.
                if (dialog.state == DialogState.CLOSE) {
                    continue;
                }
                ConversationSession cached = (ConversationSession) dialogsById.get(dialog.dialogId);
                // Only a different cached instance is copied from; when the map holds the same
                // object, its extras and type are already in place.
                if (cached != null && cached != dialog) {
                    dialog.extras = cached.extras;
                    dialog.type = cached.type;
                }
                dialog.linkedConversationId = conversationId;
                AppComponent appComponent = dispatcher.appComponent;
                ConversationSession updated = (ConversationSession)
                        appComponent.dataSource.updateDialog(params, dialog, forceRefresh).await();
                LogHelper.appendAndLog(new StringBuilder("Updated closed dialog: "), updated.dialogId,
                        "ExConversationChangeNotificationResponseHandler");
                dispatcher.updateDialog(dialog, params.updateSource);
                PendingConversationHandler pendingHandler = new PendingConversationHandler(appComponent);
                String dialogConversationId = dialog.conversationId;
                if (dialogConversationId != null) {
                    // The pending map is static and shared by all handlers; the entry is removed
                    // before processing so a queued conversation is replayed once.
                    HashMap pending = PendingConversationHandler.pendingConversations;
                    if (pending != null) {
                        Conversation pendingConversation = (Conversation) pending.get(dialogConversationId);
                        if (pendingConversation != null) {
                            pending.remove(dialogConversationId);
                            pendingHandler.process(pendingConversation);
                        }
                    }
                }
                dispatcher.dialogListener.onDialogUpdated(params.targetId, dialog, conversationId,
                        params.originatorId, true, null);
            }
            String key = params.getKey();
            // Sent once after the whole loop, not per dialog, with the params key as the only
            // element of the key array.
            dispatcher.notifier.notifyChange(params.requestType, new String[]{key}, 2, params.brandId, true, false);
            return;
        }
        // Reached only when the lookup result is null.
        dispatcher.reportMissingConversation();
    }

    public ClosedDialogsUpdateHandler(DialogDispatcher dispatcher, ArrayList dialogs, HashMap dialogsById,
                                      String conversationId, ConversationParams params, boolean forceRefresh) {
        this.dispatcher = dispatcher;
        this.dialogs = dialogs;
        this.dialogsById = dialogsById;
        this.conversationId = conversationId;
        this.params = params;
        this.forceRefresh = forceRefresh;
    }
}
