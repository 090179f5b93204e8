/*
 * Sends a voice recording as a file message, reusing SendFileCommand and changing only the message
 * type, the preview and the caption.
 */
package com.evdedex.messaging.commands;

import codec.EncodeInput;
import controller.AppComponent;
import app.chat.dialog.MessagingChatMessage;
import app.chat.dialog.MessageType;

public class SendVoiceCommand extends SendFileCommand {

    private String mPreviewContentType;

    public SendVoiceCommand(AppComponent controller, String targetId, String brandId,
                            String filePath, String contentType, String thumbNailPreview, String reason,
                            EncodeInput maskedMessage, String previewContentType) {
        super(controller, targetId, brandId, filePath, contentType, thumbNailPreview, reason, maskedMessage);

        mPreviewContentType = previewContentType;
    }

    @Override
    protected MessageType getMessageType(EncodeInput maskedMessage) {
        // Always CONSUMER_VOICE, whether or not the input is masked.
        return MessageType.CONSUMER_VOICE;
    }

    @Override
    public void setFileDetails(String reason, String contentType, String attachmentId) {
        super.setFileDetails(reason, contentType, attachmentId);
        // The preview becomes a data URI made from the preview content type and attachmentId, so
        // type audio/mp4 with ID abc gives data:audio/mp4;base64,abc.
        mPreview = "data:" + mPreviewContentType + ";base64," + attachmentId;
    }

    /**
     * Sets the duration of the recording as caption
     * @param duration the duration of the recording
     */
    public void setDurationAsCaption(long duration){
        // The duration becomes the caption and both text fields of the shared EncodeInput, changed
        // in place, so 5000 becomes "5000".
        String durationString = String.valueOf(duration);
        mMessage.originalText = durationString;
        mMessage.text = durationString;
        mCaption = durationString;
    }
}
