package chat;

import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import app.model2.ConversationState;
import app.model2.DialogState;
import app.socket.ConversationRequest;
import app.socket.SocketManager;
import app.util2.EncryptionVersion;
import chat.message.TextPublishMessage;
import codec.EncodeInput;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.messaging.network.socket.requests.NewConversationRequest;
import controller.AppComponent;
import encryption.CryptoUtils;
import events.EventMetadata;
import logging.Logger;
import requests.PublishRequest;

/**
 * The messaging SDK's send-message command (the file, form, URL and resend commands extend it):
 * the consumer's message is stored in the message table first and published once the dialog is
 * open.
 */
public class MessageSendCommand {
    public final AppComponent component;
    public String brandId;
    public String targetId;
    public EncodeInput messageInput;
    public String consumerId;
    public String eventId;
    /** The metadata published with the message (the conversation screen's JSON entries), or null. */
    public EventMetadata metadata;

    public MessageSendCommand(AppComponent component, String targetId, String brandId, EncodeInput message) {
        this.component = component;
        this.targetId = targetId;
        this.brandId = brandId;
        this.messageInput = message;
    }

    public MessageSendCommand(AppComponent component, String targetId, String brandId, EncodeInput message,
                              EventMetadata metadata) {
        this(component, targetId, brandId, message);
        this.metadata = metadata;
    }

    /** Sends on the active dialog, or first asks for a new conversation when none is open. */
    public void execute() {
        ConversationSession activeDialog = component.dialogs.getActiveDialog();
        Conversation conversation = component.amsConversations.getConversation(targetId);
        consumerId = component.queue.getConsumerId(targetId);
        if (conversation == null || conversation.state != ConversationState.OPEN) {
            sendOnNewConversation();
        } else if (activeDialog == null) {
            // An open conversation without an open dialog is resolved, then a new one is asked for.
            Logger.warn("SendMessageCommand", "'Zombie Conversation' state: resolving it and opening a new one");
            SocketManager.getInstance().send(new ConversationRequest(component.accounts.getConnectionUrl(brandId), conversation.conversationId));
            sendOnNewConversation();
        } else if (activeDialog.state == DialogState.CLOSE) {
            sendOnNewConversation();
        } else if (activeDialog.state == DialogState.OPEN || activeDialog.state == DialogState.PENDING
                || activeDialog.state == DialogState.QUEUED) {
            i(activeDialog.dialogId, messageInput);
        }
    }

    /** The message is stored before the request goes out: it waits for the conversation to open (see i). */
    private void sendOnNewConversation() {
        NewConversationRequest request = o();
        i("TEMP_DIALOG", messageInput);
        SocketManager.getInstance().send(request);
    }

    /** The new-conversation request, with a pending temporary conversation and dialog for it. */
    public NewConversationRequest o() {
        NewConversationRequest request = new NewConversationRequest(component, targetId, brandId, "TEMP_CONVERSATION", "TEMP_DIALOG");
        component.amsConversations.createTempConversation(targetId, brandId, ConversationState.PENDING, request.uniqueId);
        component.dialogs.addTemporaryDialog(targetId, brandId, DialogState.PENDING, request.uniqueId);
        return request;
    }

    /** The new-conversation request for the given temporary ids, carrying the given request id. */
    public NewConversationRequest n(String conversationId, String dialogId, long requestId) {
        NewConversationRequest request = new NewConversationRequest(component, targetId, brandId, conversationId, dialogId);
        request.uniqueId = requestId;
        return request;
    }

    /**
     * Stores the message under the dialog, then publishes it if the dialog is open. A message under the temporary dialog
     * goes out once its conversation opens (FetchConversationManager.handleState resends the dialog's pending messages).
     */
    public void i(String dialogId, EncodeInput message) {
        eventId = CryptoUtils.randomId();
        Logger.info("SendMessageCommand", "addMessageToDBAndSend: mEventId = " + eventId + " dialog ID = " + dialogId);
        MessagingChatMessage chatMessage = m(dialogId, message);
        DataBaseCommand command = component.repository.addMessage(chatMessage, true);
        command.listener = "TEMP_DIALOG".equals(dialogId) ? null : rowId -> u();
        command.execute();
        // The masked-message notice always follows the consumer's message.
        if (messageInput.masked) {
            MessagingChatMessage notice = new MessagingChatMessage(chatMessage.originatorId, message.maskedNotice,
                    chatMessage.timeStamp + 1, chatMessage.dialogId, CryptoUtils.randomId(), MessageType.SYSTEM_MASKED,
                    MessageState.RECEIVED, -3, "text/plain", EncryptionVersion.NONE);
            component.repository.addMessage(notice, true).execute();
        }
    }

    public MessagingChatMessage m(String dialogId, EncodeInput message) {
        return new MessagingChatMessage(consumerId, message.text, System.currentTimeMillis(), dialogId, eventId,
                message.masked ? MessageType.CONSUMER_MASKED : MessageType.CONSUMER, MessageState.PENDING,
                EncryptionVersion.NONE);
    }

    /** The publish request of the message (eventId, targetId, brandId, dialogId, conversationId). */
    public PublishRequest l(AppComponent component, String eventId, String targetId, String brandId, String dialogId,
                            String conversationId) {
        PublishRequest request = new PublishRequest(component, eventId, targetId, brandId, dialogId, conversationId);
        request.payload = new TextPublishMessage(messageInput.originalText);
        request.metadata = metadata;
        return request;
    }

    public void t(String dialogId, PublishRequest request) {
        SocketManager.getInstance().send(request);
    }

    /**
     * Publishes the stored message when the active dialog is open. Under a pending dialog the row stays
     * PENDING (the dialog holds no request list here); it goes out with the resend of pending messages.
     */
    public void u() {
        ConversationSession activeDialog = component.dialogs.getActiveDialog();
        if (activeDialog == null) {
            Logger.error("SendMessageCommand", "sendMessageIfDialogIsOpen: Failed to find an active dialog!");
            return;
        }
        Logger.debug("SendMessageCommand", "sendMessageIfDialogIsOpen: " + activeDialog.state);
        if (activeDialog.state == DialogState.OPEN) {
            t(activeDialog.dialogId, l(component, eventId, targetId, brandId, activeDialog.dialogId, activeDialog.conversationId));
        }
    }
}
