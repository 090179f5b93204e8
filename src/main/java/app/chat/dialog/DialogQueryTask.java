/*
 * Runs one of five dialog lookups against the dialogs table of a DialogManager, chosen by the
 * taskType given at construction, and returns the result from call(). Type 0 loads a dialog by
 * dialog id, 1 lists a conversation's dialogs, and 2 finds a target's active dialog and caches it
 * as the manager's activeDialog. Type 3 lists a conversation's dialogs in state 2 or 3. Any other
 * value loads a target's newest dialog with last_server_sequence -1 and fetches its conversation.
 */
package app.chat.dialog;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import db.Task;
import logging.Logger;
import controller.AppComponent;
import app.model2.DialogState;
import app.connection.FetchConversationManager;

public final class DialogQueryTask implements Task {
    public final int taskType;

    public final DialogManager dialogStore;

    public final String key;

    @Override
    public final Object call() {
        int taskType = this.taskType;
        Object result = null;
        String key = this.key;
        DialogManager dialogStore = this.dialogStore;
        switch (taskType) {
            case 0: {
                Cursor cursor = dialogStore.database.rawQuery("select * from dialogs where dialog_id = ?", key);
                // Null when the query gives no cursor; otherwise the result is whatever
                // dialogFromCursor builds.
                return cursor != null ? DialogManager.dialogFromCursor(cursor) : result;
            }
            case 1: {
                Cursor cursor = dialogStore.database.rawQuery("select * from dialogs where conversation_id = ?", key);
                if (cursor != null) {
                    result = DialogManager.listFromCursor(cursor);
                }
                // Never returns null: an empty list stands in when there is no cursor or no list.
                return result == null ? new ArrayList<>() : result;
            }
            case 2: {
                // The cached active dialog wins only if it belongs to this target and is OPEN or
                // PENDING. A cached one in any other state is logged as an error, and the lookup
                // falls through to the database.
                ConversationSession activeDialog = dialogStore.activeDialog;
                if (activeDialog != null && activeDialog.targetId.equals(key)) {
                    DialogState state = activeDialog.state;
                    if (state == DialogState.OPEN || state == DialogState.PENDING) {
                        return activeDialog;
                    }

                    Logger logger = Logger.instance;
                    Logger.error("AmsDialogs", 138, "queryActiveDialog: Impossible case! The active dialog is not open");
                }

                // Rows come newest first by _id, so when several match, the one with the highest
                // _id is chosen and a warning is logged.
                ArrayList conversations = DialogManager.listFromCursor(dialogStore.database.query(null, "target_id=? and state in (?, ?) order by _id desc", new String[]{key, String.valueOf(2), String.valueOf(3)}));
                if (conversations.size() == 0) {
                    Logger logger = Logger.instance;
                    Logger.debug("AmsDialogs", "queryActiveDialog: Active dialog not found in DB");
                } else {
                    if (conversations.size() > 1) {
                        Logger logger = Logger.instance;
                        Logger.warning("AmsDialogs", "queryActiveDialog: More than 1 open dialogs found in DB");
                    }

                    ConversationSession session = (ConversationSession) conversations.get(0);
                    result = session;
                    // Caching it lets the next call for this target return from memory without a
                    // query.
                    dialogStore.activeDialog = session;
                }
                return result;
            }
            case 3:
                // Same filter as type 2 but by conversation id, with no caching and no single
                // pick.
                return DialogManager.listFromCursor(dialogStore.database.query(null, "conversation_id=? and state in (?, ?) order by _id desc", new String[]{key, String.valueOf(2), String.valueOf(3)}));
            default: {
                AppComponent service = dialogStore.appComponent;
                try {
                    // Picks the newest dialog by start_timestamp among those with
                    // last_server_sequence -1.
                    Cursor cursor = dialogStore.database.rawQuery("select * from dialogs where target_id = ? and last_server_sequence = -1 order by start_timestamp DESC limit 1", key);
                    ConversationSession session;
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                session = DialogManager.dialogFromCursor(cursor);
                                // The dialog is cached in dialogsById before its conversation is
                                // fetched.
                                dialogStore.dialogsById.put(session.dialogId, session);
                                FetchConversationManager conversationSync = new FetchConversationManager(service);
                                ConversationManager2 conversationManager = service.amsConversations;
                                String conversationId = session.conversationId;
                                conversationManager.getClass();
                                Task callable = new ConversationQuery(conversationManager, conversationId, 1);
                                new Handler(Looper.getMainLooper());

                                // ConversationQuery type 1 runs synchronously on this thread
                                // through call(); a null conversation makes the next line throw,
                                // which ends in a null result.
                                Conversation conversation = (Conversation) callable.call();
                                conversationSync.fetchConversation(conversation, (ArrayList) service.dialogs.createDialogSync(conversation.conversationId).f());
                            } else {
                                session = null;
                            }
                        } catch (Throwable cursorError) {
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
                                cursorError.addSuppressed(closeError);
                            }
                            throw cursorError;
                        }
                    } else {
                        session = null;
                    }

                    // The success path closes the cursor here; the error path has already closed
                    // it before rethrowing.
                    if (cursor != null) {
                        cursor.close();
                    }
                    result = session;
                } catch (Exception e) {
                    // a failed lookup yields null
                }

                return result;
            }
        }
    }

    public DialogQueryTask(DialogManager dialogStore, String key, int carry) {
        this.taskType = carry;
        this.dialogStore = dialogStore;
        this.key = key;
    }
}
