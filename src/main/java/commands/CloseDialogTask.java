package commands;

import android.content.ContentValues;

import app.chat.dialog.ConversationData;
import app.chat.dialog.ConversationSession;
import app.model2.CloseReason;
import app.model2.CsatSurvey;
import db.Task;
import logging.Logger;
import storage.DatabaseTable;

/**
 * Stores a close on the database thread: kind 1 a conversation (ConversationManager2.closeConversationAsync, the
 * row of its conversation_id in "conversations"), kind 2 a dialog (DialogManager.closeDialog, the row of its
 * dialog_id in "dialogs"). The row gets state CLOSE (the same ordinal in ConversationState and DialogState), the
 * close reason and time, and the CSAT state. The answer is the number of rows updated. updateUi is kept as the
 * callers pass it (whether the close shows in the conversation screen).
 */
public final class CloseDialogTask implements Task {
    public final DatabaseTable table;
    public final Object closed;
    public final CsatSurvey csatSurvey;
    public final boolean updateUi;
    public final int kind;

    public CloseDialogTask(DatabaseTable table, Object closed, CsatSurvey csatSurvey, boolean updateUi, int kind) {
        this.table = table;
        this.closed = closed;
        this.csatSurvey = csatSurvey;
        this.updateUi = updateUi;
        this.kind = kind;
    }

    @Override
    public Object call() {
        String idColumn;
        String id;
        CloseReason closeReason;
        long endTimestamp;
        int state;
        if (kind == 1) {
            ConversationData conversation = (ConversationData) closed;
            idColumn = "conversation_id";
            id = conversation.conversationId;
            closeReason = conversation.closeReason;
            endTimestamp = conversation.endTimestamp;
            state = app.model2.ConversationState.CLOSE.ordinal();
        } else {
            ConversationSession dialog = (ConversationSession) closed;
            idColumn = "dialog_id";
            id = dialog.dialogId;
            closeReason = dialog.closeReason;
            endTimestamp = dialog.endTimestamp;
            state = app.model2.DialogState.CLOSE.ordinal();
        }
        ContentValues values = new ContentValues();
        values.put("state", Integer.valueOf(state));
        values.put("close_reason", Integer.valueOf(closeReason != null ? closeReason.ordinal() : -1));
        values.put("end_timestamp", Long.valueOf(endTimestamp));
        values.put("csat_status", Integer.valueOf(csatSurvey.value));
        int updated = table.database.update(values, idColumn + "=?", new String[]{id});
        Logger.debug(kind == 1 ? "AmsConversations" : "AmsDialogs", "Closed " + idColumn + " " + id + " stored, rows: " + updated);
        return Integer.valueOf(updated);
    }
}
