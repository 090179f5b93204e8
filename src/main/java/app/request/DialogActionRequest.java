/*
 * Wraps one of two dialog actions chosen by kind: kind 0 yields an upload-token request and any
 * other kind a conversation-field update, with getEventName, getCategory and getMetadata all
 * switching on that kind.
 */
package app.request;

import app.response.ResponseHandler;
import infra.DialogCallback;

public final class DialogActionRequest extends TrackedRequest {
    public final String dialogId;
    public final String formId;
    public final String invitationId;
    public DialogCallback callback;
    public final int kind;

    public DialogActionRequest(String logTag, String dialogId, String formId, String invitationId, int kind) {
        super(logTag);
        this.kind = kind;
        switch (kind) {
            // Kind 1 stores the dialogId and formId arguments swapped, and getEventName passes
            // them back swapped, so new DialogActionRequest(tag, "a", "b", inv, 1) ends with
            // UpdateConversationFieldRequest("a", "b").
            case 1:
                this.dialogId = formId;
                this.formId = dialogId;
                this.invitationId = invitationId;
                break;
            default:
                this.dialogId = dialogId;
                this.formId = formId;
                this.invitationId = invitationId;
        }
    }

    @Override
    public String getEventName() {
        switch (kind) {
            case 0:
                return new GenerateUploadTokenRequest(dialogId, formId, invitationId).build(uniqueId);
        }
        return new UpdateConversationFieldRequest(formId, dialogId).build(uniqueId);
    }

    @Override
    public String getCategory() {
        switch (kind) {
            case 0:
                return "GenerateUploadTokenRequest";
        }
        return "CloseDialogRequest";
    }

    @Override
    public ResponseHandler getMetadata() {
        switch (kind) {
            case 0:
                return new DialogActionHandler(1, this);
        }
        return new DialogActionHandler(7, this);
    }
}
