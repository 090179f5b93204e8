/*
 * Re-sends a message that was stored with a URL preview, publishing only the user's original text.
 */
package chat;

import org.json.JSONObject;

import codec.EncodeInput;
import controller.AppComponent;
import chat.message.TextPublishMessage;
import requests.PublishRequest;
import logging.Logger;

public final class ResendUrlMessageCommand extends ResendMessageCommand {
    @Override
    public final PublishRequest l(AppComponent component, String eventId, String targetId, String brandId, String dialogId, String conversationId) {
        PublishRequest request = new PublishRequest(component, eventId, targetId, brandId, dialogId, conversationId);
        // originalText is read as the stored JSON wrapper around the message.
        String text = this.messageInput.originalText;
        // Resend only the original text, not the stored URL preview wrapper
        try {
            // E.g. {"message_with_url":{"original_message":"see x"}} sends "see x".
            text = new JSONObject(text).getJSONObject("message_with_url").getString("original_message");
        } catch (Exception e) {
            Logger.errorWithCause("ResendURLMessageCommand", 214, " cannot parse json " + Logger.mask(text), e);
        }
        request.payload = new TextPublishMessage(text);
        return request;
    }

    public ResendUrlMessageCommand(AppComponent msgSession, String customData, String clientId, String recipient, EncodeInput msgData) {
        super(msgSession, customData, clientId, recipient, msgData);
    }
}
