/*
 * Runs one message-table operation, chosen by the integer code, on the ConversationManager's
 * database, with a single string argument whose meaning depends on the code. The return type also
 * depends on the code: a deleted-row count for 0 and 2, a message or null for 1, a Long row id for
 * 3, null for 4, and a Boolean for every other code. Callers must therefore cast according to the
 * code they passed. Codes 0, 2 and 4 notify the manager after the database change.
 */
package app.chat.dialog;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Arrays;

import logging.Logger;
import db.Task;

public final class MessagesTask implements Task {
    public final String argument;
    public final ConversationManager messages;
    public final int operation;

    public MessagesTask(ConversationManager messages, String argument, int operation) {
        this.operation = operation;
        this.messages = messages;
        this.argument = argument;
    }

    @Override public Object call() {
        int operation = this.operation;
        ConversationManager messages = this.messages;
        String argument = this.argument;

        switch (operation) {
            case 0: {
                // A null where clause deletes every row; the argument is only passed on to the
                // callback.
                int rowCount = messages.database.delete(null, null);
                Logger.debug("AmsMessages", "clearAllMessages from messages table" );
                messages.getCallbacks().onAllMessagesCleared(argument);

                return rowCount;
            }
            case 1: {
                final Cursor cursor = messages.database.query(null, "eventId = ?", new String[]{argument});
                if (cursor != null) {
                    try {
                        // Only the first row for the eventId is turned into a message.
                        return cursor.moveToFirst() ? ConversationManager.messageFromCursor(cursor) : null;
                    } finally {
                        cursor.close();
                    }
                }
                return null;
            }
            case 2: {
                // Binds the argument as target_id, 0 as the dialog state, and the
                // KEY_WELCOME_DIALOG_ID literal as the other dialogId.
                int rowCount = messages.database.delete(
                        "_id in (select m._id from messages m, dialogs d where d.target_id=? and d.state=? and d.dialog_id=m.dialogId or m.dialogId=?)",
                        new String[]{argument, String.valueOf(0), "KEY_WELCOME_DIALOG_ID"});
                Logger.debug("AmsMessages", "clearMessagesOfClosedConversations: removed: " + rowCount + " where: _id in (select m._id from messages m, dialogs d where d.target_id=? and d.state=? and d.dialog_id=m.dialogId or m.dialogId=?), whereArgs: "
                        + Arrays.toString(new String[]{argument, String.valueOf(0), "KEY_WELCOME_DIALOG_ID"}));
                messages.getCallbacks().onClosedMessagesCleared(argument);
                return rowCount;
            }
            case 3: {
                try {
                    Cursor messagesCursor = messages.database.query(new String[]{"_id"},
                            "eventId = ?",
                            new String[]{argument});
                    if (messagesCursor !=null)  {
                        try {
                            if (messagesCursor.moveToFirst()) {
                                return messagesCursor.getLong(messagesCursor.getColumnIndex("_id"));
                            }
                        } finally {
                            messagesCursor.close();
                        }
                    }
                } catch (Exception e){
                    Logger.error("AmsMessages", 136 , "Exception while getting a rowId by eventId", e);
                }
                // -1 is returned both when no row has the eventId and when the query throws.
                return -1L;
            }
            case 4: {
                ContentValues cv = new ContentValues();
                cv.put("dialogId", argument);
                // Moves every row still under the TEMP_DIALOG placeholder to the dialog id given
                // in the argument, then tells the manager that the id changed.
                int updatedRowsNum = messages.database.update(cv, "dialogId=?", new String[]{"TEMP_DIALOG"});
                Logger.debug("AmsMessages", "updateMessagesConversationServerID , updatedRows = " + updatedRowsNum);
                messages.onDialogIdUpdated(argument);
                return null;
            }
            // Any code other than 0 to 4 lands here. The result is true only when a row in the
            // argument's dialog has serverSequence -2; no row, a null cursor or an exception all
            // give false.
            default: {
                try {
                    Cursor welcomeMessage = messages.database.rawQuery(
                            "SELECT dialogId FROM messages WHERE dialogId=? AND serverSequence=?", argument, -2);
                    if (welcomeMessage != null) {
                        try {
                            if (welcomeMessage.moveToFirst()) {
                                return welcomeMessage.getString(welcomeMessage.getColumnIndex("dialogId")).equals(argument);
                            }
                        } finally {
                            welcomeMessage.close();
                        }
                    }
                } catch (Exception e){
                    Logger.exception("AmsMessages", e.getMessage(), e);
                }

                return Boolean.FALSE;
            }
        }
    }
}
