/*
 * Sends a file message in a chat. i stores a new QUEUED message row with a fresh event id, and
 * FileSendCallback then adds the file record and records the row id in insertedRowId. execute sets
 * that row's state from the active dialog's state and then calls u. setFileData supplies the path,
 * type and thumbnail data URL that l puts into the publish payload, and t sends through a REST
 * request instead when waitingForDialog is set. Subclasses pick the message type via
 * getContentType.
 */
package chat;

import app.jobs.UpdateJob;

import com.evdedex.infra.database.DataBaseCommand;

import com.evdedex.messaging.controller.AccountsController;

import com.evdedex.messaging.network.http.RestRequestParams;
import codec.EncodeInput;
import encryption.CryptoUtils;
import app.util2.EncryptionVersion;
import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.DialogManager;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import events.FileMessageListener;
import controller.AppComponent;
import app.model2.ConversationState;
import app.model2.DialogState;
import chat.message.FilePublishMessage;
import requests.FilePublishRequest;
import com.evdedex.messaging.network.socket.requests.NewConversationRequest;
import requests.PublishRequest;
import app.socket.SocketManager;
import threading.SdkExecutor;
import app.request.TrackedRequest;
import logging.Logger;

public abstract class FileSendCommand extends MessageSendCommand {
    public final String chatTitle;
    public final String contentType;
    public final String filePath;
    public final String remoteId;
    public final String thumbnailPath;
    /**
     * Request parameters used by t for the REST publish when waitingForDialog is true.
     */
    public RestRequestParams deferredWork;
    /**
     * Notified by FileSendCallback with the message and file row ids; its target is used as the
     * UploadTask when an upload URL is requested.
     */
    public FileMessageListener listener;
    public String dataUrl;
    public String fileType;
    public String relativePath;
    /**
     * Chooses the REST path in t over the superclass send.
     */
    public boolean waitingForDialog;
    /**
     * Row id of the stored message; -1 until FileSendCallback records it after a new insert, and
     * execute's state updates use it as it stands.
     */
    public long insertedRowId = -1L;

    public FileSendCommand(AppComponent component, String customData, String clientId, String contentType,
                           String thumbnailPath, String filePath, String fileName, EncodeInput inputData) {
        super(component, customData, clientId, inputData);
        this.contentType = contentType;
        this.thumbnailPath = thumbnailPath;
        this.filePath = filePath;
        this.messageInput = inputData;
        // The input's originalText is sent as the file's remote id in the publish payload.
        this.remoteId = inputData.originalText;
        this.chatTitle = fileName;
    }

    /**
     * A subclass may override this; TypedFileSendCommand rebuilds dataUrl with its own mime type.
     */
    public void setFileData(String relativePath, String fileType, String thumbnailBase64) {
        this.fileType = fileType;
        this.relativePath = relativePath;
        // The first argument becomes relativePath and the second fileType. E.g. contentType
        // "image/jpeg" and base64 "QUJD" give "data:image/jpeg;base64,QUJD".
        this.dataUrl = "data:" + this.contentType + ";base64," + thumbnailBase64;
    }

    /**
     * Returns the active dialog's id when that dialog's state has an ordinal other than 0;
     * otherwise returns "TEMP_DIALOG", after creating a temporary conversation and dialog when
     * none is active, or sending a new conversation request when the active one has ordinal 0.
     */
    public final String getDialogId() {
        ConversationSession conversationSession = this.component.dialogs.getActiveDialog();
        this.consumerId = this.component.queue.getConsumerId(this.targetId);
        if (conversationSession == null) {
            Logger.info("SendFileCommand", "updateMessageWithCurrentDialog: creating new temp dialog and conversation, there is no open one.");
            // The same unique id is given to both the temporary conversation and the temporary
            // dialog, each created QUEUED.
            long nextUniqueId = TrackedRequest.nextUniqueId();
            this.component.amsConversations.createTempConversation(this.targetId, this.brandId,
                    ConversationState.QUEUED, nextUniqueId);
            this.component.dialogs.addTemporaryDialog(this.targetId, this.brandId, DialogState.QUEUED, nextUniqueId);
        } else {
            // Any state with an ordinal other than 0 counts as usable here, so its dialog id is
            // returned as it stands.
            if (conversationSession.state.ordinal() != 0) {
                String dialogId = conversationSession.dialogId;
                Logger.info("SendFileCommand", "updateMessageWithCurrentDialog: getting current dialog ID: " + dialogId + ", state: " + conversationSession.state);
                return dialogId;
            }
            Logger.info("SendFileCommand", "updateMessageWithCurrentDialog: creating new temp dialog and conversation, they are closed.");
            // The request from o is sent, but the return value is still "TEMP_DIALOG", not an id
            // from that request.
            NewConversationRequest request = o();
            SocketManager.getInstance().send(request);
        }
        return "TEMP_DIALOG";
    }

    @Override
    public final void execute() {
        MessageState state;

        Logger.info("SendFileCommand", "Sending file message. creating new conversation if there is no open one.");
        this.consumerId = this.component.queue.getConsumerId(this.targetId);
        ConversationSession conversationSession = this.component.dialogs.getActiveDialog();
        this.consumerId = this.component.queue.getConsumerId(this.targetId);
        // With no active dialog, the message is stored under "TEMP_DIALOG" before a new
        // conversation request is sent.
        if (conversationSession == null) {
            Logger.error("SendFileCommand", 176, "SHOULD NEVER HAPPEN!!");
            i("TEMP_DIALOG", this.messageInput);
            NewConversationRequest request = o();
            SocketManager.getInstance().send(request);
        } else {
            Logger.info("SendFileCommand", "checking current dialog, state - " + conversationSession.state);
            // 0: closed, 2 and 3: open or pending, 4: queued
            int ordinal = conversationSession.state.ordinal();
            if (ordinal != 0) {
                // Open or pending dialog: only the stored message is moved to PENDING here.
                if (ordinal == 2 || ordinal == 3) {
                    Logger.info("SendFileCommand", "Dialog is open/pending. Sending message");
                    Logger.info("SendFileCommand", "Changing message state to pending.. waiting to be send...");
                    ConversationManager chatStorage = this.component.repository;
                    long rowId = this.insertedRowId;
                    state = MessageState.PENDING;
                    SdkExecutor.post(new UpdateJob(chatStorage, state, rowId));
                } else if (ordinal == 4) {
                    Logger.info("SendFileCommand", "Dialog is queued and waiting to be created...");
                    Logger.info("SendFileCommand", "Changing message state to pending.. waiting to be send...");
                    ConversationManager chatStorage2 = this.component.repository;
                    long rowId = this.insertedRowId;
                    MessageState state2 = MessageState.PENDING;
                    SdkExecutor.post(new UpdateJob(chatStorage2, state2, rowId));
                    String conversationId = conversationSession.conversationId;
                    String dialogId = conversationSession.dialogId;
                    long requestId = conversationSession.requestId;
                    Logger.info("SendFileCommand", "Sending request to create new conversation. conversation id = " + conversationId);
                    // The request is built from the active session's conversation id, dialog id
                    // and request id.
                    NewConversationRequest createConversationRequest = n(conversationId, dialogId, requestId);
                    ConversationManager2 amsConversations = this.component.amsConversations;
                    ConversationState state3 = ConversationState.PENDING;
                    Conversation conversation = amsConversations.getConversation(this.targetId);
                    if (conversation != null) {
                        Logger.debug("AmsConversations", "update conversation state, new state = " + state3);
                        conversation.state = state3;
                    }
                    SdkExecutor.post(new StateUpdateTask(amsConversations, "conversation_id", conversationId, state3));
                    DialogManager dialogs = this.component.dialogs;
                    DialogState dialogState = DialogState.PENDING;
                    ConversationSession conversationSession2 = dialogs.getActiveDialog();
                    if (conversationSession2 != null) {
                        Logger.debug("AmsDialogs", "update dialog state, new state = " + dialogState);
                        conversationSession2.setState(dialogState);
                    }
                    SdkExecutor.post(new StateUpdateTask(dialogs, "dialog_id", dialogId, dialogState));
                    SocketManager.getInstance().send(createConversationRequest);
                }
            } else {
                // Closed dialog (ordinal 0): the message is marked ERROR and no request is sent.
                Logger.info("SendFileCommand", "Dialog is closed. Fail the file message");
                Logger.info("SendFileCommand", "Changing message state to Error.");
                ConversationManager chatStorage3 = this.component.repository;
                long rowId = this.insertedRowId;
                state = MessageState.ERROR;
                SdkExecutor.post(new UpdateJob(chatStorage3, state, rowId));
            }
        }
        // u runs on every path, including the closed case and any ordinal not handled above, such
        // as 1.
        u();
    }

    @Override
    public void i(String dialogId, EncodeInput input) {
        // Each call replaces eventId with a fresh random id, which m puts into the new message.
        this.eventId = CryptoUtils.randomId();
        String contentType = this.contentType;
        Logger.debug("SendFileCommand", "addMessageToDBAndSend, createNewChatMessage, ContentType: " + contentType);
        // m reads eventId, so the new id must be set before this call.
        MessagingChatMessage msgTemplate = m(dialogId, input);
        msgTemplate.contentType = contentType;
        // FileSendCallback with kind 0 receives the inserted row id and adds the file record.
        DataBaseCommand command = this.component.repository.addMessage(msgTemplate, true);
        command.listener = new FileSendCallback(this, 0);
        command.execute();
        // Masked messages get an extra system notice right after them
        if (this.messageInput.masked) {
            // The notice gets its own random id and a timestamp one higher, e.g. 1000 becomes
            // 1001. Its text comes from the input argument, while the check above reads messageInput.
            MessagingChatMessage messagingChatMessage = new MessagingChatMessage(msgTemplate.originatorId, input.maskedNotice, msgTemplate.timeStamp + 1, msgTemplate.dialogId, CryptoUtils.randomId(), MessageType.SYSTEM_MASKED, MessageState.RECEIVED, -3, "text/plain", EncryptionVersion.NONE);
            ConversationManager chatStorage = this.component.repository;
            DataBaseCommand noticeCommand = chatStorage.addMessage(messagingChatMessage, true);
            // No listener is set on the notice command here, so no file row or callback follows
            // it.
            noticeCommand.execute();
        }
    }

    @Override
    public final PublishRequest l(AppComponent component, String eventId, String targetId, String brandId, String dialogId, String conversationId) {
        PublishRequest request = new FilePublishRequest(component, eventId, targetId, brandId, dialogId, conversationId);
        // Uses the values from setFileData; before that call, relativePath, fileType and dataUrl are
        // null.
        request.payload = new FilePublishMessage(this.remoteId, this.relativePath, this.fileType, this.dataUrl);
        return request;
    }

    /**
     * Message type for the stored row; m calls it with the input given to i.
     */
    public abstract MessageType getContentType(EncodeInput encodeInput);

    @Override
    public final MessagingChatMessage m(String dialogId, EncodeInput encodeInput) {
        // Builds a QUEUED message with the current time and the event id set in i; the originator
        // comes from getFormState for the target id.
        return new MessagingChatMessage(this.component.getFormState(this.targetId), encodeInput.text, System.currentTimeMillis(), dialogId, this.eventId, getContentType(encodeInput), MessageState.QUEUED, EncryptionVersion.NONE);
    }

    @Override
    public final void t(String dialogId, PublishRequest request) {
        if (this.waitingForDialog) {
            // The deferred REST path does not use the dialog id; only deferredWork and the request
            // are passed.
            new FilePublishRestRequest(this.deferredWork, request).execute();
        } else {
            super.t(dialogId, request);
        }
    }
}
