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
    public final MessagingChatMessage m(String str, EncodeInput encodeInput) {
        // Form messages start PENDING, not QUEUED, and use the consumer id as originator.
        return new MessagingChatMessage(this.consumerId, encodeInput.text, System.currentTimeMillis(), str, this.eventId, MessageType.CONSUMER_FORM, MessageState.PENDING, EncryptionVersion.NONE);
    }

    @Override
    public final PublishRequest l(AppComponent appComponent, String str, String str2, String str3, String str4, String str5) {
        return new FormPublishRequest(appComponent, str, str2, str3, str4, str5, this.formName, this.formId);
    }
}
