/*
 * Sends a file message: it stores the chat message and its file attachment in the local
 * repository, attaches the message to a dialog, then sends the file request over the socket or
 * over REST. When no usable dialog exists, it first creates temporary conversation and dialog
 * records, as queued or pending. The usual order is setCallback, then addMessageToDB, which
 * records mMessageRowId in a background callback, then setFileDetails, then execute. execute,
 * updateMessageConversationId and failMessage all use that row id to change the stored message.
 * Subclasses supply only the message type.
 */
package com.evdedex.messaging.commands;

import com.evdedex.api.response.model.ContentType;
import app.model2.ConversationState;
import app.model2.DialogState;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.socket.BaseSocketRequest;
import app.socket.SocketManager;
import app.util2.EncryptionVersion;
import codec.EncodeInput;
import encryption.CryptoUtils;
import controller.AppComponent;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.ConversationData;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.FileAttachment;
import app.chat.dialog.MessagingChatMessage;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import com.evdedex.messaging.network.http.RestRequestParams;
import com.evdedex.messaging.network.http.SendFileRequestRest;
import com.evdedex.messaging.network.socket.requests.NewConversationRequest;
import com.evdedex.messaging.network.socket.requests.SendFileRequest;
import com.evdedex.messaging.network.socket.requests.SendMessageRequest;

public abstract class SendFileCommand extends SendMessageCommand {

    private static final String TAG = "SendFileCommand";

    /**
     * Row id of the stored chat message. It stays -1 until the background insert reports a new
     * row, and failMessage uses -1 to tell that the message was never stored.
     */
    protected long mMessageRowId = -1;
    protected SendFileCommandListener mCallback;
    protected String mCaption;
    /**
     * MIME type used both as the stored message's content type and in the data URI preview built
     * by setFileDetails.
     */
    private final String mFileContentType;
    private String mThumbnailPath;
    private String mLocalFilePath;
    private String mRelativePath;
    private String mFileType;
    protected String mPreview;
    private final String mFileTypeExtension;
    /**
     * Set together with restDomain by setSendViaRest; sendMessage reads it to pick REST or socket.
     */
    private boolean sendViaRest;
    private String mTempDialogId;
    /**
     * Set only by createQueuedConversation; failMessage uses it as the id of the queued
     * conversation and dialog it closes.
     */
    private String mTempConversationId;
    private RestRequestParams restDomain;

    public SendFileCommand(AppComponent messaging, String brandId, String originatorId,
                           String fileContentType, String pathToThumbnail, String localFilePath, String fileTypeExtension,
                           EncodeInput message) {
        super(messaging, brandId, originatorId, message);
        mFileContentType = fileContentType;
        mThumbnailPath = pathToThumbnail;
        mLocalFilePath = localFilePath;
        mMessage = message;
        // The caption is the unencoded original text, sent with the file in createMessageRequest.
        this.mCaption = mMessage.originalText;
        mFileTypeExtension = fileTypeExtension;
    }

    /**
     * Set callback interface for file operations result
     *
     * @param callback - callback listener
     */
    public void setCallback(SendFileCommandListener callback) {
        mCallback = callback;
    }

    /**
     * Set file details to be sent
     *
     * @param relativePath - path to file on server
     * @param fileType     - type of file
     * @param pictureData  - base64 encoded file
     */
    public void setFileDetails(String relativePath, String fileType, String pictureData) {
        mRelativePath = relativePath;
        mFileType = fileType;
        // For example, content type "image/jpeg" and data "abc" give the preview
        // "data:image/jpeg;base64,abc".
        mPreview = "data:" + mFileContentType + ";base64," + pictureData;
    }

    /**
     * Adds the file message to the DB. If there is no open dialog, a temporary one is created.
     */
    public void addMessageToDB() {
        try {
            LPMobileLog.d(TAG, "addMessageToDB");
            // The dialog is resolved before storing, so the message row points at an existing or
            // newly created temporary dialog.
            String dialogId = updateMessageWithCurrentDialog();
            LPMobileLog.d(TAG, "addMessageToDB File! - dialogId = " + dialogId);
            addMessageToDBAndSend(dialogId, mMessage);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Gets the current dialog ID, creating a temporary conversation and dialog if there is no open one
     *
     * @return - the dialog id to attach the message to
     */
    private String updateMessageWithCurrentDialog() {
        String dialogId;
        String conversationId;
        ConversationSession activeDialog = mController.dialogs.getActiveDialog();
        mConsumerId = mController.queue.getConsumerId(mTargetId);

        // With no active dialog, the conversation and dialog are only created locally as queued;
        // the create request is sent later, when execute sees the QUEUED state.
        if (activeDialog == null) { // no current dialog, creating new temp one
            LPMobileLog.i(TAG, "updateMessageWithCurrentDialog: creating new temp dialog and conversation, there is no open one.");
            conversationId = Conversation.createTempConversationId();
            dialogId = ConversationSession.createTempDialogId();
            createQueuedConversationAndDialog(conversationId, dialogId);
        } else {
            switch (activeDialog.state) {
                // A closed dialog gets a new pending pair, and the create-conversation request is
                // sent immediately.
                case CLOSE:
                    LPMobileLog.i(TAG, "updateMessageWithCurrentDialog: creating new temp dialog and conversation, they are closed.");
                    conversationId = Conversation.createTempConversationId();
                    dialogId = ConversationSession.createTempDialogId();
                    ConversationData conversationData = createPendingConversationAndDialog(conversationId, dialogId);
                    sendCreateConversationRequest(conversationData);
                    break;

                // Any other state reuses the active dialog's id.
                default:
                    dialogId = activeDialog.dialogId;
                    LPMobileLog.i(TAG, "updateMessageWithCurrentDialog: getting current dialog ID: " + dialogId + ", state: " + activeDialog.state);
                    break;
            }
        }

        return dialogId;
    }

    @Override
    protected void addMessageToDBAndSend(String dialogId, EncodeInput message) {
        // A fresh event id is made on each call and read by createNewChatMessage, so each stored
        // message has its own id.
        mEventId = CryptoUtils.randomId();
        LPMobileLog.d(TAG, "addMessageToDBAndSend, createNewChatMessage, ContentType: " + mFileContentType);
        final MessagingChatMessage fileMessage = createNewChatMessage(dialogId, message);
        // Replaces the content type set when the message was built with the file's MIME type.
        fileMessage.contentType = mFileContentType;

        // Add message to DB
        mController.repository.addMessage(mTargetId, fileMessage, true)
                .setPostQueryOnBackground(new DataBaseCommand.QueryCallback<Long>() {
                    @Override
                    public void onResult(Long rowId) {
                        // A row id of -1 means an existing row was updated rather than inserted,
                        // so no second attachment is created.
                        if (rowId == -1) {
                            LPMobileLog.d(TAG, "onResult: message was updated on DB (and not inserted). No need to add the file to DB");
                        } else {
                            LPMobileLog.d(TAG, "addMessageToDBAndSend, " + " MessagingChatMessage was added. row id: " + rowId + ". Adding fileMessage to db.");

                            // Add initial file message
                            FileAttachment fileMessage = new FileAttachment(mThumbnailPath, mFileTypeExtension, mLocalFilePath, null, rowId);
                            // Runs synchronously inside the background callback, so the file id
                            // exists before the message row is linked to it and the callback
                            // fires.
                            long fileId = (Long) MessagingFactory.getInstance().getController().amsFiles.addFile(rowId, fileMessage).executeSynchronously();

                            // The row id becomes known only here, after the asynchronous insert
                            // has completed.
                            mMessageRowId = rowId;

                            LPMobileLog.d(TAG, "addMessageToDBAndSend, fileMessage was added to db. Thumbnail path: " + mThumbnailPath +
                                    ", local file path: " + mLocalFilePath );

                            // Update the message row
                            mController.repository.updateFileMessageByRowId(rowId, fileId).executeSynchronously();

                            // Callback - file was added to db
                            if (mCallback != null) {
                                // Called on the background thread once the message row and the
                                // file row are linked.
                                mCallback.onFileAddedToDB(mMessageRowId, fileId);
                            }
                        }
                    }
                })
                .execute();


        // A masked message gets a separate system message holding the masking notice.
        if (mMessage.masked) { // add masked system message to DB

            MessagingChatMessage maskedSystemMessage = new MessagingChatMessage(fileMessage.originatorId,
                    message.maskedNotice,
                    fileMessage.timeStamp + 1,
                    fileMessage.dialogId,
                    CryptoUtils.randomId(),
                    MessageType.SYSTEM_MASKED,
                    MessageState.RECEIVED,
                    -3,
                    ContentType.text_plain.getText(),
                    EncryptionVersion.NONE);
            mController.repository.addMessage(mTargetId, maskedSystemMessage, true).execute();
        }
    }

    /**
     * Adds dialog ID to message
     */
    public void updateMessageConversationId() {
        LPMobileLog.i(TAG, "update Message dialog ID");
        // Resolving again may create a new temporary dialog; the stored row is then moved to it
        // and its time is reset through getMessageTime.
        String dialogId = updateMessageWithCurrentDialog();

        LPMobileLog.i(TAG, "update Message dialog ID - updating file message: " + mMessageRowId + " with new dialog id = " + dialogId);
        mController.repository.updateMessageDialogServerIdAndTime(mMessageRowId, dialogId, getMessageTime()).setPostQueryOnBackground(new DataBaseCommand.QueryCallback<Void>() {
            @Override
            public void onResult(Void aVoid) {
                LPMobileLog.i(TAG, "Finished updating file message ( dialog ID and new time ) ");

                if (mCallback != null) {
                    mCallback.onMessageUpdatedInDB();
                }
            }
        }).execute();
    }

    /**
     * Kept as a method so subclasses can supply a different message time.
     */
    protected long getMessageTime() {
        return System.currentTimeMillis();
    }

    @Override
    public void execute() {
        LPMobileLog.i(TAG, "Sending file message. creating new conversation if there is no open one.");
        String dialogId;
        String conversationId;
        mConsumerId = mController.queue.getConsumerId(mTargetId);

        ConversationSession activeDialog = mController.dialogs.getActiveDialog();
        mConsumerId = mController.queue.getConsumerId(mTargetId);

        // Without an active dialog, the message is stored and a pending conversation is created,
        // and the request is sent right away.
        if (activeDialog == null) { // no current dialog, create new
            conversationId = Conversation.createTempConversationId();
            dialogId = ConversationSession.createTempDialogId();

            // create new conversation, dialog
            LPMobileLog.e(TAG, "SHOULD NEVER HAPPEN!!");
            addMessageToDBAndSend(dialogId, mMessage);
            ConversationData conversationData = createPendingConversationAndDialog(conversationId, dialogId);
            sendCreateConversationRequest(conversationData);
        } else {
            LPMobileLog.i(TAG, "checking current dialog, state - " + activeDialog.state);
            switch (activeDialog.state) {
                // For open or pending dialogs, the row is only marked pending; the actual send is
                // left to sendMessageIfDialogIsOpen.
                case PENDING:
                case OPEN:
                    LPMobileLog.i(TAG, "Dialog is open/pending. Sending message");
                    markMessageAsPending();
                    break;

                // A queued dialog, as created by addMessageToDB, is now requested from the server
                // with its stored request id.
                case QUEUED:
                    LPMobileLog.i(TAG, "Dialog is queued and waiting to be created...");
                    markMessageAsPending();
                    sendNewConversationRequest(activeDialog.conversationId, activeDialog.dialogId, activeDialog.requestId);
                    break;

                case CLOSE:
                    LPMobileLog.i(TAG, "Dialog is closed. Fail the file message");
                    markMessageAsError();
                    break;

            }
        }

        // Runs in every branch; the inherited method decides whether the dialog allows sending.
        sendMessageIfDialogIsOpen();
    }

    private void markMessageAsPending() {
        LPMobileLog.i(TAG, "Changing message state to pending.. waiting to be send...");
        mController.repository.updateMessageState(mMessageRowId, MessageState.PENDING);
    }

    private void markMessageAsError() {
        LPMobileLog.i(TAG, "Changing message state to Error.");
        mController.repository.updateMessageState(mMessageRowId, MessageState.ERROR);
    }

    /**
     * Sets the conversation and the dialog to PENDING locally before the socket request goes out.
     */
    private void sendNewConversationRequest(String conversationId, String dialogId, long requestId) {
        LPMobileLog.i(TAG, "Sending request to create new conversation. conversation id = " + conversationId);
        NewConversationRequest request = createNewConversationRequest(conversationId, dialogId, requestId);
        mController.amsConversations.updateConversationState(mTargetId, conversationId, ConversationState.PENDING);
        mController.dialogs.updateDialogState(mTargetId, dialogId, DialogState.PENDING);
        SocketManager.getInstance().send(request);
    }

    private void createQueuedConversationAndDialog(String conversationId, String dialogId) {
        // One request id is shared by the conversation and the dialog; execute later sends it
        // through activeDialog.requestId.
        long requestId = BaseSocketRequest.createRequestId();
        createQueuedConversation(conversationId, requestId);
        createQueuedDialog(conversationId, dialogId, requestId);
    }

    private void createQueuedConversation(String conversationId, long requestId) {
        mTempConversationId = conversationId;
        mController.amsConversations.createQueuedConversation(mTargetId, mBrandId, conversationId, requestId);
    }

    private void createQueuedDialog(String conversationId, String dialogId, long requestId) {
        mTempDialogId = conversationId;
        mController.dialogs.createQueuedDialog(mTargetId, mBrandId, conversationId, dialogId, requestId);
    }

    @Override
    protected MessagingChatMessage createNewChatMessage(String conversationId, EncodeInput message) {
        return new MessagingChatMessage(mController.getOriginatorId(mTargetId), message.text, System.currentTimeMillis(),
                conversationId, mEventId, getMessageType(message), MessageState.QUEUED, EncryptionVersion.NONE);
    }

    @Override
    protected SendMessageRequest createMessageRequest(AppComponent accountData, String brandId, String originatorId,
                                                      String domain, String conversationId, String conversationEventId) {
        SendFileRequest request = new SendFileRequest(accountData, brandId, originatorId, domain, conversationId, conversationEventId);
        // Uses the values from setFileDetails, which must therefore run before the message is
        // sent.
        request.setFileContent(mCaption, mRelativePath, mFileType, mPreview);
        return request;
    }

    /**
     * The only thing subclasses decide: the stored message's type for the given input.
     */
    protected abstract MessageType getMessageType(EncodeInput message);

    @Override
    protected void sendMessage(String conversationId, SendMessageRequest sendFileMessageRequest) {
        // REST is used only after setSendViaRest(true, ...); otherwise the inherited socket path
        // sends the request.
        if (sendViaRest) new SendFileRequestRest(restDomain, sendFileMessageRequest).execute();
        else super.sendMessage(conversationId, sendFileMessageRequest);
    }

    public interface SendFileCommandListener {
        /**
         * Receives the chat message row id and the file row id once both rows are stored and
         * linked.
         */
        public void onFileAddedToDB(long messageRowId, long fileId);

        /**
         * Called after updateMessageConversationId has stored the new dialog id and time.
         */
        public void onMessageUpdatedInDB();
    }

    public void failMessage() {
        LPMobileLog.w(TAG, "failMessage: upload file failed");
        // If the row id is -1, the insert never completed, so there is no row to mark as failed.
        if (mMessageRowId != -1) { // message was added to DB
            LPMobileLog.d(TAG, "failMessage: setting message (rowId: " + mMessageRowId + ") to error");
            mController.repository.updateMessageState(mMessageRowId, MessageState.ERROR);
        }

        Conversation conversationAfter = mController.amsConversations.getConversation(mTargetId);
        // A conversation still queued was never requested from the server, so it is closed locally
        // using the temporary id.
        if (conversationAfter.getState() == ConversationState.QUEUED) { // close queued conversation
            LPMobileLog.d(TAG, "failMessage: conversation " + conversationAfter.getConversationId() + " is queued. Close it");
            ConversationData conversationData = new ConversationData();
            conversationData.conversationId = mTempConversationId;
            conversationData.brandId = mBrandId;
            conversationData.targetId = mTargetId;
            mController.amsConversations.updateClosedConversation(conversationData, false).execute();
        }

        ConversationSession dialogAfter = mController.dialogs.getActiveDialog();
        if (dialogAfter != null) {
            // Only a dialog still in the queued state is closed; open or pending dialogs are left
            // alone.
            if (dialogAfter.state == DialogState.QUEUED) { // close queued dialog
                ConversationData conversationData = new ConversationData();
                conversationData.conversationId = mTempConversationId;
                conversationData.brandId = mBrandId;
                conversationData.targetId = mTargetId;
                mController.dialogs.updateClosedDialog(conversationData, dialogAfter, false).execute();
            }
        }
    }

    /**
     * The flag and the REST parameters are always set together.
     */
    public void setSendViaRest(boolean sendViaRest, RestRequestParams domain) {
        this.sendViaRest = sendViaRest;
        this.restDomain = domain;
    }
}
