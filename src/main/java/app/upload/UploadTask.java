/*
 * Base of one file upload, whose subclass supplies the bytes, chunk size, MIME type and source.
 * setStatus keeps storage in step with the task: when a file row exists, the status is written to
 * it on the SDK executor, with refreshMessage as the callback that re-reads the message row;
 * otherwise only the message row is re-synced. fail undoes the send: it marks the inserted message
 * as error and closes a queued conversation and active dialog, then sets FAILED and notifies the
 * listener.
 */
package app.upload;

import chat.MessageSendCommand;
import com.evdedex.infra.database.DataBaseCommand;


import app.callbacks.UploadListener;
import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationData;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.ConversationSync;
import app.chat.dialog.FileTable;
import app.chat.dialog.MessageState;
import app.chat.dialog.FileStatusListener;
import threading.SdkExecutor;
import app.jobs.UpdateJob;
import logging.Logger;
import app.messages.list.DeferredAction;
import controller.AppComponent;
import app.messaging.events.AppContainer;

import chat.FileSendCommand;
import app.model2.ConversationState;
import app.model2.DialogState;
import chat.storage.UploadState;

public abstract class UploadTask {
    public UploadListener callback;
    public FileSendCommand command;
    /**
     * -1 means no file row exists yet; setStatus then skips the file-row write.
     */
    public long fileRowId = -1L;
    public int timeoutMs;
    public String url;
    public UploadState status = UploadState.NOT_STARTED;
    public long messageRowId = -1L;
    public byte[] data = null;

    /**
     * A null timeout keeps the 30000 ms default; for example, 60000 replaces it.
     */
    public UploadTask(Integer num) {
        this.timeoutMs = 30000;
        if (num != null) {
            this.timeoutMs = num;
        }
    }

    public abstract byte[] getData();

    public abstract int getChunkSize();

    public abstract String getMimeType();

    public abstract UriUploadSource getSource();

    public final void setStatus(UploadState uploadState) {
        this.status = uploadState;
        Logger logger = Logger.instance;
        Logger.debug("BaseUploadTask" + Thread.currentThread(),
                "set file status: " + uploadState + " mFileRowId = " + this.fileRowId);
        if (this.fileRowId != -1L) {
            FileTable fileTable = ((AppComponent) AppContainer.getInstance().component).listener;
            long rowId = this.fileRowId;
            UploadState currentStatus = this.status;
            // refreshMessage is handed to the deferred update so the message can be refreshed with
            // the new file status.
            FileStatusListener taggedCallback = this::refreshMessage;
            fileTable.getClass();
            // The write runs on the SDK executor, so setStatus returns before the row changes.
            SdkExecutor.execute(new DeferredAction(fileTable, currentStatus, rowId, taggedCallback));
            return;
        }
        // With no file row the status is not stored anywhere; only the message row is re-synced,
        // with file row -1.
        ConversationManager messageTable = ((AppComponent) AppContainer.getInstance().component).repository;
        long messageRow = this.messageRowId;
        long fileRow = this.fileRowId;
        messageTable.getClass();
        new DataBaseCommand(new ConversationSync(messageTable, messageRow, fileRow)).execute();
    }

    /** Shows the file's new status: its message row is read again with the file row. */
    public final void refreshMessage() {
        ConversationManager messageTable = ((AppComponent) AppContainer.getInstance().component).repository;
        new DataBaseCommand(new ConversationSync(messageTable, this.messageRowId, this.fileRowId)).execute();
    }

    public final String getDisplayName() {
        // Returns the command's eventId, or null before a command is set.
        MessageSendCommand base = this.command;
        if (base != null) {
            return base.eventId;
        }
        return null;
    }

    public final void fail(Exception exc) {
        Logger logger = Logger.instance;
        Logger.error("BaseUploadTask", "onUploadFailed. ", exc);
        FileSendCommand sendFileCommand = this.command;
        if (sendFileCommand != null) {
            Logger.warn("SendFileCommand", "failMessage: upload file failed");
            // Only a message that was actually inserted, with a row id other than -1, is marked as
            // error.
            if (sendFileCommand.insertedRowId != -1L) {
                StringBuilder sb = new StringBuilder("failMessage: setting message (rowId: ");
                sb.append(sendFileCommand.insertedRowId);
                sb.append(") to error");
                Logger.debug("SendFileCommand", sb.toString());
                ConversationManager messageTable = sendFileCommand.component.repository;
                long rowId = sendFileCommand.insertedRowId;
                MessageState messageState = MessageState.ERROR;
                messageTable.getClass();
                SdkExecutor.execute(new UpdateJob(messageTable, messageState, rowId));
            }
            Conversation conversation = sendFileCommand.component.amsConversations
                    .getConversation(sendFileCommand.targetId);
            // A queued conversation is closed through a key with the id "TEMP_CONVERSATION" and
            // the command's brand and target.
            if (conversation != null && conversation.state == ConversationState.QUEUED) {
                Logger.debug("SendFileCommand",
                        "failMessage: conversation " + conversation.conversationId + " is queued. Close it");
                ConversationData conversationKey = new ConversationData();
                conversationKey.conversationId = "TEMP_CONVERSATION";
                conversationKey.brandId = sendFileCommand.brandId;
                conversationKey.targetId = sendFileCommand.targetId;
                sendFileCommand.component.amsConversations.closeConversationAsync(conversationKey, false)
                        .execute();
            }
            ConversationSession session = sendFileCommand.component.dialogs.getActiveDialog();
            // The same cleanup for an active dialog that is still queued.
            if (session != null && session.state == DialogState.QUEUED) {
                ConversationData sessionKey = new ConversationData();
                sessionKey.conversationId = "TEMP_CONVERSATION";
                sessionKey.brandId = sendFileCommand.brandId;
                sessionKey.targetId = sendFileCommand.targetId;
                sendFileCommand.component.dialogs.closeDialog(sessionKey, session, false)
                        .execute();
            }
        }
        // FAILED is set after the cleanup and before the listener runs, so the listener and later
        // status checks in UploadCallback already see the failure.
        setStatus(UploadState.FAILED);
        UploadListener uploadListener = this.callback;
        if (uploadListener != null) {
            uploadListener.onUploadFailed(this, exc);
        }
    }

    public final void attachListener() {
        // command must already be set, or this throws NullPointerException.
        this.command.listener = new UploadTaskListener(this);
    }
}
