/*
 * Takes the result of a database dialog query and refreshes the MessageList's dialog state only
 * when that result fits the stored conversation ID. Kind 0 casts the result to a list of open
 * dialogs, and every other kind casts it to one active dialog. The kind must therefore match the
 * query that produced the result.
 */
package app.messages.list;

import java.util.ArrayList;

import app.chat.dialog.ConversationSession;
import logging.Logger;
import db.TaskListener;

public final class DialogCallback implements TaskListener {
    public final int kind;
    public final MessageList state;
    public final String conversationId;

    @Override
    public final void onResult(Object dialog) {
        int kind = this.kind;
        String conversationId = this.conversationId;
        MessageList state = this.state;
        switch (kind) {
            case 0:
                ArrayList<ConversationSession> openDialogs = (ArrayList<ConversationSession>) dialog;
                state.getClass();
                // An empty list only logs. More than one open dialog logs a warning and still
                // refreshes, without comparing IDs. Exactly one open dialog refreshes only when
                // its conversationId equals the stored ID.
                if (openDialogs.size() == 0) {
                    Logger.log("MessagesAsListLoader", "No open dialogs found for conversation ID: " + conversationId);
                } else {
                    if (openDialogs.size() != 1) {
                        Logger.warn("MessagesAsListLoader", 251, "There are more than one open dialogs (" + openDialogs.size() + ") of conversation! " + "Conversation ID: " + conversationId);
                    } else if (!openDialogs.get(0).conversationId.equals(conversationId)) {
                        return;
                    }
                    state.updateDialog();
                }
                break;
            default:
                ConversationSession activeDialog = (ConversationSession) dialog;
                state.getClass();
                // A null active dialog is logged as an error but still leads to updateDialog. A
                // non-null one refreshes only when its dialogId equals the stored ID and returns
                // silently otherwise.
                if (activeDialog != null) {
                    if (!activeDialog.dialogId.equals(conversationId)) {
                        return;
                    }
                } else {
                    Logger.error("MessagesAsListLoader", 250, "Error: No active dialog", new RuntimeException());
                }
                state.updateDialog();
                break;
        }
    }

    /**
     * Arguments come as state, conversation ID, then kind.
     */
    public DialogCallback(MessageList state, String conversationId, int kind) {
        this.kind = kind;
        this.state = state;
        this.conversationId = conversationId;
    }
}
