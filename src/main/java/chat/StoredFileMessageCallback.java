package chat;

import app.chat.dialog.FileAttachment;
import app.chat.dialog.MessagingChatMessage;
import db.TaskListener;
import logging.Logger;

/**
 * A file message sent again (the image, document and voice resend commands): once its stored row is
 * found by event id, the command works on that row (as FileSendCallback does for a new one) and its
 * listener gets the message row and the row of its file.
 */
public final class StoredFileMessageCallback implements TaskListener {
    public final FileSendCommand command;

    public StoredFileMessageCallback(FileSendCommand command) {
        this.command = command;
    }

    @Override
    public void onResult(Object result) {
        MessagingChatMessage message = (MessagingChatMessage) result;
        if (message == null) {
            Logger.warn("SendFileCommand", "resend: no stored message for event id " + command.eventId);
            return;
        }
        // The stored row's id is kept in lastUpdate.
        long rowId = message.lastUpdate;
        command.insertedRowId = rowId;
        FileAttachment file = command.component.listener.findByRelatedMessageRowId(rowId);
        Logger.debug("SendFileCommand", "resend: message row " + rowId + ", file row " + (file == null ? -1 : file.fileRowId));
        if (command.listener != null && file != null) {
            command.listener.onFileMessageAdded(rowId, file.fileRowId);
        }
    }
}
