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
 * open. b is the SDK, c the brand id, d the target id, e the message, f_3 the consumer id and g
 * the event id of the message being sent.
 */
public class MessageSendCommand {
    public final AppComponent b;
    public String c;
    public String d;
    public EncodeInput e;
    public String f_3;
    public String g;
    /** The metadata published with the message (the conversation screen's JSON entries), or null. */
    public EventMetadata metadata;

    public MessageSendCommand(AppComponent component, String targetId, String brandId, EncodeInput message) {
        this.b = component;
        this.d = targetId;
        this.c = brandId;
        this.e = message;
    }

    public MessageSendCommand(AppComponent component, String targetId, String brandId, EncodeInput message,
                              EventMetadata metadata) {
        this(component, targetId, brandId, message);
        this.metadata = metadata;
    }

    /** Sends on the active dialog, or first asks for a new conversation when none is open. */
    public void execute() {
        ConversationSession activeDialog = b.dialogs.getActiveDialog();
        Conversation conversation = b.amsConversations.getConversation(d);
        f_3 = b.queue.getConsumerId(d);
        if (conversation == null || conversation.state != ConversationState.OPEN) {
            sendOnNewConversation();
        } else if (activeDialog == null) {
            // An open conversation without an open dialog is resolved, then a new one is asked for.
            Logger.warn("SendMessageCommand", "'Zombie Conversation' state: resolving it and opening a new one");
            SocketManager.getInstance().send(new ConversationRequest(b.accounts.getConnectionUrl(c), conversation.conversationId));
            sendOnNewConversation();
        } else if (activeDialog.state == DialogState.CLOSE) {
            sendOnNewConversation();
        } else if (activeDialog.state == DialogState.OPEN || activeDialog.state == DialogState.PENDING
                || activeDialog.state == DialogState.QUEUED) {
            i(activeDialog.dialogId, e);
        }
    }

    /** The message is stored before the request goes out: it waits for the conversation to open (see i). */
    private void sendOnNewConversation() {
        NewConversationRequest request = o();
        i("TEMP_DIALOG", e);
        SocketManager.getInstance().send(request);
    }

    /** The new-conversation request, with a pending temporary conversation and dialog for it. */
    public NewConversationRequest o() {
        NewConversationRequest request = new NewConversationRequest(b, d, c, "TEMP_CONVERSATION", "TEMP_DIALOG");
        b.amsConversations.createTempConversation(d, c, ConversationState.PENDING, request.uniqueId);
        b.dialogs.addTemporaryDialog(d, c, DialogState.PENDING, request.uniqueId);
        return request;
    }

    /** The new-conversation request for the given temporary ids, carrying the given request id. */
    public NewConversationRequest n(String conversationId, String dialogId, long requestId) {
        NewConversationRequest request = new NewConversationRequest(b, d, c, conversationId, dialogId);
        request.uniqueId = requestId;
        return request;
    }

    /**
     * Stores the message under the dialog, then publishes it if the dialog is open. A message under the temporary dialog
     * goes out once its conversation opens (FetchConversationManager.handleState resends the dialog's pending messages).
     */
    public void i(String dialogId, EncodeInput message) {
        g = CryptoUtils.randomId();
        Logger.info("SendMessageCommand", "addMessageToDBAndSend: mEventId = " + g + " dialog ID = " + dialogId);
        MessagingChatMessage chatMessage = m(dialogId, message);
        DataBaseCommand command = b.repository.addMessage(chatMessage, true);
        command.f = "TEMP_DIALOG".equals(dialogId) ? null : rowId -> u();
        command.execute();
        // The masked-message notice always follows the consumer's message.
        if (e.masked) {
            MessagingChatMessage notice = new MessagingChatMessage(chatMessage.originatorId, message.maskedNotice,
                    chatMessage.timeStamp + 1, chatMessage.dialogId, CryptoUtils.randomId(), MessageType.SYSTEM_MASKED,
                    MessageState.RECEIVED, -3, "text/plain", EncryptionVersion.NONE);
            b.repository.addMessage(notice, true).execute();
        }
    }

    public MessagingChatMessage m(String dialogId, EncodeInput message) {
        return new MessagingChatMessage(f_3, message.text, System.currentTimeMillis(), dialogId, g,
                message.masked ? MessageType.CONSUMER_MASKED : MessageType.CONSUMER, MessageState.PENDING,
                EncryptionVersion.NONE);
    }

    /** The publish request of the message (eventId, targetId, brandId, dialogId, conversationId). */
    public PublishRequest l(AppComponent component, String eventId, String targetId, String brandId, String dialogId,
                            String conversationId) {
        PublishRequest request = new PublishRequest(component, eventId, targetId, brandId, dialogId, conversationId);
        request.payload = new TextPublishMessage(e.originalText);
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
        ConversationSession activeDialog = b.dialogs.getActiveDialog();
        if (activeDialog == null) {
            Logger.error("SendMessageCommand", "sendMessageIfDialogIsOpen: Failed to find an active dialog!");
            return;
        }
        Logger.debug("SendMessageCommand", "sendMessageIfDialogIsOpen: " + activeDialog.state);
        if (activeDialog.state == DialogState.OPEN) {
            t(activeDialog.dialogId, l(b, g, d, c, activeDialog.dialogId, activeDialog.conversationId));
        }
    }
}
