/*
 * Continues a file send after a database command finishes, with kind choosing the step. Kind 0
 * follows the insert of the chat message row: it stores the file record, links it to the message
 * and tells the command's listener. Any other kind starts an upload by asking the server for an
 * upload URL.
 */
package chat;

import android.os.Handler;
import android.os.Looper;

import app.chat.dialog.ConversationSync;
import app.chat.dialog.FileAttachment;
import app.chat.dialog.FileTable;
import events.FileMessageListener;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.messaging.GetUrlRequest;
import app.request.UploadUrlRequest;
import app.socket.SocketManager;
import db.Task;
import chat.filesharing.FileRowInsert;
import db.TaskListener;
import app.upload.UploadCallback;
import app.upload.UploadTask;
import chat.storage.UploadState;
import logging.Logger;

public final class FileSendCallback implements TaskListener {
    public final FileSendCommand command;
    /**
     * 0 is the value FileSendCommand.i passes for a new message insert; every other value takes
     * the update branch.
     */
    public final int kind;

    public FileSendCallback(FileSendCommand fileSendCommand, int i) {
        this.kind = i;
        this.command = fileSendCommand;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        FileSendCommand command = this.command;
        switch (i) {
            case 0:
                // Chat message row was written; store the file record next to it
                Long l = (Long) obj;
                // A row id of -1 means the message already existed and was updated, so no second
                // file row is added.
                if (l.longValue() == -1) {
                    Logger.debug("SendFileCommand", "onResult: message was updated on DB (and not inserted). No need to add the file to DB");
                    return;
                }
                Logger.debug("SendFileCommand", "addMessageToDBAndSend,  MessagingChatMessage was added. row id: " + l + ". Adding fileMessage to db.");
                FileAttachment fileMessage = new FileAttachment(command.thumbnailPath, command.chatTitle, command.filePath, null, l.longValue());
                FileTable fileTable = ((AppComponent) AppContainer.getInstance().component).listener;
                Task insertTask = new FileRowInsert(fileTable, fileMessage);
                new Handler(Looper.getMainLooper());
                // call runs the insert on this thread and returns the new file row id.
                long longValue = (Long) insertTask.call();
                // The message row id is saved so execute can later update this message's state.
                command.insertedRowId = l.longValue();
                StringBuilder sb = new StringBuilder("addMessageToDBAndSend, fileMessage was added to db. Thumbnail path: ");
                sb.append(command.thumbnailPath);
                sb.append(", local file path: ");
                Logger.debug("SendFileCommand", sb.append(command.filePath).toString());
                // ConversationSync gets both the message row id and the file row id.
                Task syncTask = new ConversationSync(command.component.repository, l.longValue(), longValue);
                new Handler(Looper.getMainLooper());
                syncTask.call();
                FileMessageListener listener = command.listener;
                if (listener != null) {
                    listener.onFileMessageAdded(command.insertedRowId, longValue);
                    return;
                }
                return;
            default:
                // File message was updated; start requesting an upload URL
                Logger.info("SendFileCommand", "Finished updating file message ( dialog ID and new time ) ");
                FileMessageListener listener2 = command.listener;
                if (listener2 != null) {
                    // The listener's target is expected to be the UploadTask of this file; the
                    // cast throws otherwise.
                    UploadTask uploadTask = (UploadTask) listener2.target;
                    uploadTask.setStatus(UploadState.REQUESTING_URL);
                    Logger.debug("BaseUploadTask" + Thread.currentThread(), "generateUrlRunnable");
                    // The URL request carries the brand id, the file extension and the length of
                    // the data; UploadCallback receives the reply.
                    SocketManager.getInstance().send(new GetUrlRequest((AppComponent) AppContainer.getInstance().component, uploadTask.command.brandId, new UploadUrlRequest(uploadTask.getSource().extension, uploadTask.getData().length), new UploadCallback(uploadTask)));
                    return;
                }
                return;
        }
    }
}
