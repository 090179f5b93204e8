/*
 * Sends a consumer message that carries a link preview, reusing SendMessageCommand's routing in
 * execute. Before storing, it replaces the message text with a JSON object that holds the
 * preview's title, description, image URL, site name, the URL itself and the original text. It
 * stores the message under the URL message types. The database write and the later send or
 * queueing follow the base class, except that a PENDING dialog receives a request built without
 * dialog or conversation IDs.
 */
package com.evdedex.messaging.commands;

import com.evdedex.api.response.model.ContentType;
import app.model2.DialogState;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.log.LPMobileLog;
import app.util2.EncryptionVersion;
import codec.EncodeInput;
import encryption.CryptoUtils;
import controller.AppComponent;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.MessagingChatMessage;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import com.evdedex.messaging.network.socket.requests.SendMessageRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMessageWithURLCommand extends SendMessageCommand {


    private static final String TAG = SendMessageWithURLCommand.class.getSimpleName();

    private String mTitle;
    private String mDescription;
    private String mImageUrl;
    private String mSiteName;
    private String mURLToParse;

    public SendMessageWithURLCommand(AppComponent controller, String targetId, String brand_id, EncodeInput maskedMessage,
                                     String urlToParse, String title, String description, String imageUrl, String siteName) {

        // The superclass constructor already sets these three fields, and mInfo stays null because
        // the four-argument constructor is used.
        super(controller, targetId, brand_id, maskedMessage);
        mBrandId = brand_id;
        mTargetId = targetId;
        mMessage = maskedMessage;
        mDescription = description;
        mTitle = title;
        mURLToParse = urlToParse;
        mImageUrl = imageUrl;
        mSiteName = siteName;
    }

    /**
     * Wraps the fields under a single key, giving
     * {"message_with_url":{"title":...,"original_message":...}}. A null field is left out because
     * org.json's put drops the key for a null value. On a JSONException it logs and returns null.
     */
    private JSONObject generateJSON(String originalMessage) {

        try {
            JSONObject json = new JSONObject();

            JSONObject jsonMessageWithURL = new JSONObject();
            jsonMessageWithURL.put("title", mTitle);
            jsonMessageWithURL.put("description", mDescription);
            jsonMessageWithURL.put("image_url", mImageUrl);
            jsonMessageWithURL.put("original_message",originalMessage);
            jsonMessageWithURL.put("original_url_to_parse",mURLToParse);
            jsonMessageWithURL.put("site_name_url_to_parse",mSiteName);
            json.put("message_with_url", jsonMessageWithURL);

            return json;

        } catch (JSONException e) {
            LPMobileLog.e(TAG, "generateJSON exception: " + e);
        }

        return null;
    }

    @Override
    protected void sendMessageIfDialogIsOpen() {
        ConversationSession activeDialog = mController.dialogs.getActiveDialog();
        if (activeDialog != null) {
            LPMobileLog.d(TAG, "sendMessageIfDialogIsOpen: " + activeDialog.state);
            if (activeDialog.state == DialogState.OPEN) {
                String dialogId = activeDialog.dialogId;
                SendMessageRequest request = createMessageRequest(mController, mEventId, mTargetId, mBrandId, dialogId, activeDialog.conversationId);
                sendMessage(dialogId, request);
            } else if(activeDialog.state == DialogState.PENDING) {
                // Keep the request with the pending dialog until it can be sent
                SendMessageRequest request = createMessageRequest(mController, mEventId, mTargetId, mBrandId, null, null);
                activeDialog.getPendingData().addToPendingRequests(request);
            }
        }
    }

    /**
     * Same as the base class, except that the type is CONSUMER_URL_MASKED or CONSUMER_URL.
     */
    @Override
    protected MessagingChatMessage createNewChatMessage(String dialogId, final EncodeInput maskedMessage) {

        // Collect the needed data for the masked message and build the new Object.
        MessagingChatMessage chatMessage = new MessagingChatMessage(mConsumerId,
                maskedMessage.text,
                System.currentTimeMillis(),
                dialogId,
                mEventId,
                maskedMessage.masked ? MessageType.CONSUMER_URL_MASKED : MessageType.CONSUMER_URL,
                MessageState.PENDING,
                EncryptionVersion.NONE);
        return chatMessage;
    }

    @Override
    protected void addMessageToDBAndSend(String dialogId, EncodeInput maskedMessage) {
        // set the message JSON fields and send the message
        maskedMessage.text = generateJSON(maskedMessage.text).toString();
        mEventId = CryptoUtils.randomId();
        LPMobileLog.i(TAG, "addMessageWithURLToDBAndSend: mEventId = " + mEventId + " conversation id = "+ dialogId);
        final MessagingChatMessage chatMessage = createNewChatMessage(dialogId, maskedMessage);
        LPMobileLog.i(TAG, "addMessageWithURLToDBAndSend: chatMessage.MessageType = " + chatMessage.messageType + " MessageState() = " + chatMessage.messageState);

        // Stores the message and then sends it from the background callback, as the base class
        // does.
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
        if(mMessage.masked) {
            // The masked notice follows the consumer message by one timestamp unit, as in the base
            // class.
            String systemEventId = CryptoUtils.randomId();
            MessagingChatMessage chatMessage2 = new MessagingChatMessage(chatMessage.originatorId,
                    maskedMessage.maskedNotice,
                    chatMessage.timeStamp + 1,
                    chatMessage.dialogId,
                    systemEventId,
                    MessageType.SYSTEM_MASKED,
                    MessageState.RECEIVED,
                    -3,
                    ContentType.text_plain.getText(),
                    EncryptionVersion.NONE);

            mController.repository.
                    addMessage(mTargetId, chatMessage2, true).
                    execute();
        }
    }
}
