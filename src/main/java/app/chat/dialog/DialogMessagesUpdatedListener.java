/*
 * Finishes a message write for a dialog: when the database task answers, its result is ignored,
 * the count of messages is logged, and the dialog itself goes to the callback.
 */
package app.chat.dialog;

import java.util.ArrayList;

import db.TaskListener;
import infra.DialogCallback;
import logging.Logger;

/**
 * Reports a closed dialog to its callback once DialogMessagesUpdateTask has written its messages.
 */
public final class DialogMessagesUpdatedListener implements TaskListener {
    public final ArrayList messages;
    public final ConversationSession dialog;
    public final DialogCallback callback;

    public DialogMessagesUpdatedListener(ArrayList messages, ConversationSession dialog, DialogCallback callback) {
        this.messages = messages;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        // The messages list must be non-null, since its size is read for the log line.
        Logger.debug("AmsDialogs", "Finished updating " + messages.size() + " messages for dialog id " + dialog.dialogId);
        // The callback must be non-null here; it receives the dialog, not the task's result.
        callback.onSuccess(dialog);
    }
}
