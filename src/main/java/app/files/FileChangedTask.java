package app.files;

import app.chat.dialog.ConversationManager;

/**
 * A message's file row changed (its local copy was cleared): the message with this row id is read again and
 * handed to the screen (ActionCallback's file clear, kind 1).
 */
public final class FileChangedTask implements Runnable {
    public final int kind;
    public final long messageRowId;
    public final ConversationManager messages;

    public FileChangedTask(int kind, long messageRowId, ConversationManager messages) {
        this.kind = kind;
        this.messageRowId = messageRowId;
        this.messages = messages;
    }

    @Override
    public void run() {
        messages.onMessageDialogUpdated(messageRowId);
    }
}
