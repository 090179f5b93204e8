package requests;

import chat.message.FormSubmissionPublishMessage;
import controller.AppComponent;

/** The publish of a submitted form: its payload names the form's invitation and its submission. */
public class FormPublishRequest extends PublishRequest {
    public FormPublishRequest(AppComponent component, String eventId, String targetId, String brandId, String dialogId,
                              String conversationId, String invitationId, String submissionId) {
        super(component, eventId, targetId, brandId, dialogId, conversationId);
        this.payload = new FormSubmissionPublishMessage(invitationId, submissionId);
    }

    /** forms/secure-submission */
    @Override
    public int getContentType() {
        return 7;
    }

    @Override
    public String getCategory() {
        return "SendFormSubmissionRequest";
    }
}
