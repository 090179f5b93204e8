/*
 * Sends a consumer's form submission as a chat message, using the form's site id as brand,
 * originator and target. The stored message is typed as a consumer form and starts in the pending
 * state. Its request carries the original text together with the form's invitation and submission
 * ids.
 */
package com.evdedex.messaging.commands;

import app.util2.EncryptionVersion;
import codec.EncodeInput;
import controller.AppComponent;
import app.chat.dialog.Form;
import app.chat.dialog.MessagingChatMessage;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import com.evdedex.messaging.network.socket.requests.SendFormSubmissionMessageRequest;

public class SendFormSubmissionMessageCommand extends SendMessageCommand {
    private static final String TAG = "SendFormSubmissionMessageCommand";
    private String mInvitationId;
    private String mSubmittionId;

    public SendFormSubmissionMessageCommand(Form form, EncodeInput message, AppComponent accountData){
       // The site id fills the brand and originator arguments of the inherited constructor, and
       // the fields are then set again explicitly.
       super(accountData, form.siteId, form.siteId, message);
        mBrandId = form.siteId;
        mTargetId = form.siteId;
        mMessage = message;
        mSubmittionId = form.submissionId;
        mInvitationId = form.invitationId;
    }

    @Override
    protected MessagingChatMessage createNewChatMessage(String dialogId, EncodeInput message) {
        // The consumer id is the originator, and the message is stored already pending and
        // unencrypted.
        return new MessagingChatMessage(mConsumerId, message.text, System.currentTimeMillis(), dialogId,
                mEventId, MessageType.CONSUMER_FORM, MessageState.PENDING, EncryptionVersion.NONE);
    }

    @Override
    protected SendFormSubmissionMessageRequest createMessageRequest(AppComponent accountData, String brandId, String originatorId,
                                                      String domain, String conversationId, String conversationEventId) {
        // The request is built from the unencoded original text plus the two form ids.
        return new SendFormSubmissionMessageRequest(accountData, brandId, originatorId, domain, conversationId,
                conversationEventId, mMessage.originalText, mInvitationId, mSubmittionId);
    }


}
