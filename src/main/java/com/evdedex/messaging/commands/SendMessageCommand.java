/*
 * Sends one consumer message over the socket after storing it locally. execute picks a path from
 * the conversation kept for the target and from the active dialog. With no open conversation, or
 * with a closed dialog, it creates pending conversation and dialog records under temporary IDs and
 * sends a new-conversation request. With an open conversation but no dialog, it resolves that
 * conversation first. Every path that stores the message goes through addMessageToDBAndSend, which
 * makes the event ID, writes the message, and after the write either sends it or parks it on a
 * pending dialog.
 */
package com.evdedex.messaging.commands;

import com.evdedex.api.request.BaseAMSSocketRequest;
import com.evdedex.api.response.model.ContentType;
import com.evdedex.api.response.model.DeliveryStatusUpdateInfo;
import app.model2.ConversationState;
import app.model2.DialogState;
import com.evdedex.infra.Command;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.log.LPMobileLog;
import app.socket.SocketManager;
import app.util2.EncryptionVersion;
import codec.EncodeInput;
import encryption.CryptoUtils;
import controller.AppComponent;
import com.evdedex.messaging.model.Conversation;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.MessagingChatMessage;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import com.evdedex.messaging.network.MessageTimeoutQueue;
import com.evdedex.messaging.network.socket.requests.NewConversationRequest;
import com.evdedex.messaging.network.socket.requests.SendMessageRequest;

/**
 * Sends a consumer message. When no conversation is open, a new conversation is requested first
 * and the message is sent on its dialog.
 */
public class SendMessageCommand implements Command {
    private static final String TAG = SendMessageCommand.class.getSimpleName();
    protected final AppComponent mController;
    protected String mBrandId;
    protected String mTargetId;
    /**
     * Assigned fresh in addMessageToDBAndSend and read by the request builders and the timeout
     * queue, so it must be set before any of them run.
     */
    protected String mEventId; // this is the message id
    protected EncodeInput mMessage;
    protected String mConsumerId;
    /**
     * Optional: it stays null when the four-argument constructor is used, and it is passed as it
     * is into every send request built by createMessageRequest.
     */
    protected DeliveryStatusUpdateInfo mInfo;


    public SendMessageCommand(AppComponent controller, String targetId, String brand_id, EncodeInput maskedMessage) {
        mController = controller;
        mBrandId = brand_id;
        mTargetId = targetId;
        mMessage = maskedMessage;
    }

    public SendMessageCommand(AppComponent controller, String targetId, String brand_id, EncodeInput maskedMessage, DeliveryStatusUpdateInfo info) {
        this(controller, targetId, brand_id, maskedMessage);
        mInfo = info;
    }

    @Override
    public void execute() {
        // Read once here and used by every branch below, while sendMessageIfDialogIsOpen reads the
        // active dialog again after the database write.
        ConversationSession activeDialog = mController.dialogs.getActiveDialog();

        Conversation conversation = mController.amsConversations.getConversationFromTargetIdMap(mTargetId);
        // A conversation counts as active only when it exists and its state is OPEN. Any other
        // state, or no conversation for this target, takes the new-conversation path.
        boolean hasActiveConversation = conversation != null && conversation.getState() == ConversationState.OPEN;
        // Stored for createNewChatMessage, which uses it as the message's originator.
        mConsumerId = mController.queue.getConsumerId(mTargetId);

        if (!hasActiveConversation) {
            // If there is no active conversation, create a new conversationId and dialogId
            // and then send the messages
            sendOnNewConversation();
        } else if (activeDialog == null) {
            // 'Zombie Conversation' state
            LPMobileLog.w(TAG,"'Zombie Conversation' state occurred (One conversation is open without open dialogs) while " +
                    "the consumer is trying to send a message! Closing this conversation and open a new one....");

            // The resolve result only decides what is logged: onSuccess and onError both call
            // sendOnNewConversation, so a failed resolve still leads to a send.
            ResolveConversationCommand command = new ResolveConversationCommand(mController.amsConversations,
                    mTargetId, mController.accounts.getConnectionUrl(mBrandId));

            command.setCallback(new ICallback<String, Throwable>() {
                @Override
                public void onSuccess(String reason) {
                    sendOnNewConversation();
                }

                @Override
                public void onError(Throwable throwable) {
                    LPMobileLog.e(TAG, "Failed to resolve conversation before creating a new one, continuing with creating anyway", throwable);
                    sendOnNewConversation();
                }
            });

            command.execute();

        } else {
            LPMobileLog.d(TAG, "Send message - dialog = " + activeDialog.dialogId + ", " + activeDialog.state);
            // A CLOSE dialog starts a new conversation, while OPEN, PENDING and QUEUED reuse this
            // dialog's ID. Any other state matches no case, so the message is neither stored nor
            // sent.
            switch (activeDialog.state) {
                case CLOSE:
                    sendOnNewConversation();
                    break;
                case OPEN:
                case PENDING:
                case QUEUED:
                    addMessageToDBAndSend(activeDialog.dialogId, mMessage);
                    break;
            }
        }
    }

    private void sendOnNewConversation() {
        String conversationId = Conversation.createTempConversationId();
        String dialogId = ConversationSession.createTempDialogId();
        
        // First send a request for a new conversation, then add the message to db with the temporary dialog ID
        sendCreateConversationRequest(createPendingConversationAndDialog(conversationId, dialogId));
        addMessageToDBAndSend(dialogId, mMessage);
        LPMobileLog.d(TAG, "sendOnNewConversation: " + mMessage);
    }

    protected BaseAMSSocketRequest createPendingConversationAndDialog(String conversationId, String dialogId) {
        NewConversationRequest request = createNewConversationRequest(conversationId, dialogId);
        // Both pending records carry the same request ID, which ties them to the request returned
        // here.
        mController.amsConversations.createPendingConversation(mTargetId, mBrandId, conversationId, request.getRequestId());
        mController.dialogs.createPendingDialog(mTargetId, mBrandId, dialogId, conversationId, request.getRequestId());
        return request;
    }

    protected NewConversationRequest createNewConversationRequest(String conversationId, String dialogId) {
        return createNewConversationRequest(conversationId, dialogId, null);
    }

    /**
     * A requestId passed in replaces the one the request made for itself. Either way, the final ID
     * is the one enqueued as a pending conversation request.
     */
    protected NewConversationRequest createNewConversationRequest(String conversationId, String dialogId, Long requestId) {
        NewConversationRequest request = new NewConversationRequest(mController, mTargetId, mBrandId, conversationId, dialogId);
        if(requestId != null){
            request.setRequestId(requestId);
        }
        mController.amsConversations.enqueuePendingConversationRequestId(request.getRequestId());
        return request;
    }

    public void sendCreateConversationRequest(BaseAMSSocketRequest request) {
        SocketManager.getInstance().send(request);
    }

    /**
     * Sends plain text and registers the request with the timeout queue, keyed by conversation ID.
     * The long request ID is narrowed to int, so 4294967297 becomes 1.
     */
    protected void sendMessage(String dialogId, String conversationId, String textMessage) {
        SendMessageRequest requestSendMessage = new SendMessageRequest(mController, mEventId, mTargetId, mBrandId, dialogId, conversationId, textMessage);

        SocketManager.getInstance().send(requestSendMessage);

        // add to the timeout queue in order to check if we get a timeout to the message
        mController.repository.mMessageTimeoutQueue.add(MessageTimeoutQueue.MessageType.PUBLISH, (int) requestSendMessage.getRequestId(), mBrandId, conversationId, mEventId );
    }

    protected void addMessageToDBAndSend(String dialogId, final EncodeInput maskedMessage) {

        //Prepare the message arguments and send the message
        mEventId = CryptoUtils.randomId();
        LPMobileLog.i(TAG, "addMessageToDBAndSend: mEventId = " + mEventId + " dialog ID = " + dialogId);

        final MessagingChatMessage chatMessage = createNewChatMessage(dialogId, maskedMessage);
        // The send is deferred to the post-query callback, so the request goes out only after the
        // row has been written, on a background thread.
        mController.repository.
                addMessage(mTargetId, chatMessage, true).
                setPostQueryOnBackground(new DataBaseCommand.QueryCallback<Long>() {
                    @Override
                    public void onResult(Long id) {
                        LPMobileLog.i(TAG, "Send message, time: " + chatMessage.timeStamp);
                       sendMessageIfDialogIsOpen();
                    }
                }).execute();

        // add system masked message to the DB (should always appear after the consumers message)
        // Collect the needed data for the system masked message and build the new Object.
        if (mMessage.masked) {
            String systemEventId = CryptoUtils.randomId();
            MessagingChatMessage chatMessage2 = new MessagingChatMessage(chatMessage.originatorId, maskedMessage.maskedNotice, chatMessage.timeStamp + 1, chatMessage.dialogId, systemEventId, MessageType.SYSTEM_MASKED, MessageState.RECEIVED, -3, ContentType.text_plain.getText(), EncryptionVersion.NONE);

            mController.repository.
                    addMessage(mTargetId, chatMessage2, true).
                    execute();
        }
    }

    /**
     * The type is CONSUMER_MASKED for masked input and CONSUMER otherwise. The state starts as
     * PENDING, and the input's text field is what gets stored.
     */
    protected MessagingChatMessage createNewChatMessage(String dialogId, final EncodeInput maskedMessage) {

        // Collect the needed data for the masked message and build the new Object.
        MessagingChatMessage chatMessage = new MessagingChatMessage(mConsumerId,
                maskedMessage.text,
                System.currentTimeMillis(),
                dialogId,
                mEventId,
                maskedMessage.masked ? MessageType.CONSUMER_MASKED : MessageType.CONSUMER,
                MessageState.PENDING,
                EncryptionVersion.NONE);
        return chatMessage;
    }

    /**
     * The request carries originalText rather than the stored text, along with mInfo.
     */
    protected SendMessageRequest createMessageRequest(AppComponent controller, String mEventId, String targetId, String brandId, String dialogId, String conversationId) {
        SendMessageRequest request = new SendMessageRequest(controller, mEventId, targetId, brandId, dialogId, conversationId);
        request.setMessageContent(mMessage.originalText);
        request.setInfo(mInfo);
        return request;
    }

    /**
     * OPEN sends at once, and PENDING adds the request to the dialog's pending requests. Any other
     * state, or no active dialog, is only logged, which leaves the stored message unsent.
     */
    protected void sendMessageIfDialogIsOpen(){
        ConversationSession activeDialog = mController.dialogs.getActiveDialog();

        if(activeDialog != null){
            LPMobileLog.d(TAG, "sendMessageIfDialogIsOpen: " + activeDialog.state);
            if (activeDialog.state == DialogState.OPEN) {
                String dialogId = activeDialog.dialogId;
                SendMessageRequest request = createMessageRequest(mController, mEventId, mTargetId, mBrandId, dialogId, activeDialog.conversationId);
                sendMessage(dialogId, request);
            } else if(activeDialog.state == DialogState.PENDING) {
                // Keep the request with the pending dialog's data until it can be sent
                SendMessageRequest request = createMessageRequest(mController, mEventId, mTargetId, mBrandId, activeDialog.dialogId, activeDialog.conversationId);
                activeDialog.getPendingData().addToPendingRequests(request);
            } else {
                LPMobileLog.e(TAG, "sendMessageIfDialogIsOpen: unhandled dialog state:" + activeDialog.state);
            }
        }else{
            LPMobileLog.e(TAG, "sendMessageIfDialogIsOpen: Failed to find an active dialog!");
        }
    }

    /**
     * Unlike the three-string overload, the timeout entry here is keyed by the dialog ID.
     */
    protected void sendMessage(String dialogId, SendMessageRequest request) {
        SocketManager.getInstance().send(request);
        // add to the timeout queue in order to check if we get a timeout to the message
        mController.repository.mMessageTimeoutQueue.add(MessageTimeoutQueue.MessageType.PUBLISH, (int) request.getRequestId(), mBrandId, dialogId, mEventId);
    }

    /**
     * Null until addMessageToDBAndSend has run.
     */
    public String getEventId() {
        return mEventId;
    }
}
