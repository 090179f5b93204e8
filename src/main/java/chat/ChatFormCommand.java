package chat;



import codec.EncodeInput;
import app.util2.EncryptionVersion;
import app.chat.dialog.Form;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import controller.AppComponent;
import requests.FormPublishRequest;
import requests.PublishRequest;

public class ChatFormCommand extends MessageSendCommand {
    public final String formId;
    public final String formName;

    public ChatFormCommand(Form form, EncodeInput msgData, AppComponent session) {
        // The form's siteId is passed for both ids and is also assigned to brandId and targetId.
        super(session, form.siteId, form.siteId, msgData);
        this.brandId = form.siteId;
        this.targetId = form.siteId;
        this.messageInput = msgData;
        // formId comes from submissionId and formName from invitationId; both go into
        // FormPublishRequest.
        this.formId = form.submissionId;
        this.formName = form.invitationId;
    }

    @Override
    public final MessagingChatMessage m(String dialogId, EncodeInput encodeInput) {
        // Form messages start PENDING, not QUEUED, and use the consumer id as originator.
        return new MessagingChatMessage(this.consumerId, encodeInput.text, System.currentTimeMillis(), dialogId, this.eventId, MessageType.CONSUMER_FORM, MessageState.PENDING, EncryptionVersion.NONE);
    }

    @Override
    public final PublishRequest l(AppComponent component, String eventId, String targetId, String brandId, String dialogId, String conversationId) {
        return new FormPublishRequest(component, eventId, targetId, brandId, dialogId, conversationId, this.formName, this.formId);
    }
}
