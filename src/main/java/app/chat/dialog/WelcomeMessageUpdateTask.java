package app.chat.dialog;

import android.content.ContentValues;

import db.Task;
import logging.Logger;

/**
 * Rewrites the stored welcome message row (server sequence -4 of the welcome dialog) with a fresh welcome message on
 * the database thread; once the brand's welcome dialog is stored, the row keeps its time stamp. A failure is only
 * logged.
 */
public final class WelcomeMessageUpdateTask implements Task {
    public final ConversationManager messages;
    public final MessagingChatMessage welcome;
    public final String dialogId;

    public WelcomeMessageUpdateTask(ConversationManager messages, MessagingChatMessage welcome, String dialogId) {
        this.messages = messages;
        this.welcome = welcome;
        this.dialogId = dialogId;
    }

    @Override
    public Object call() {
        try {
            ContentValues values = ConversationManager.toContentValues(welcome);
            if (DialogManager.dialogFromCursor(messages.controller.dialogs.database.query(null, "dialog_id=?", new String[]{dialogId})) != null) {
                values.remove("timeStamp");
            }
            messages.database.update(values, "serverSequence =? AND dialogId =?", new String[]{String.valueOf(-4), "KEY_WELCOME_DIALOG_ID"});
        } catch (Exception e) {
            Logger.warn("AmsMessages", "Exception updating last welcome message: " + e);
        }
        return null;
    }
}
