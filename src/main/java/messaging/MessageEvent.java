package messaging;

import app.dialog.EnumHelper;
import app.request.EventType;
import chat.message.FilePublishMessage;
import chat.message.FormPublishMessage;
import chat.message.FormSubmissionPublishMessage;
import chat.message.PublishMessage;
import chat.message.TextPublishMessage;
import errors.InvalidMessageException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "event" of a conversation message (MessageContent.event; was the merged m4_2): its type and, for a content
 * event, the message it carries, read by its content type as the publish messages' JSON constructors take it, and the
 * quick replies sent with it (their JSON text; QuickRepliesHolder.fromEvent reads it as the description). An event of a
 * type or content type the SDK does not know can't be used.
 */
public final class MessageEvent {
    public final EventType type;
    public final PublishMessage message;
    public final String description;
    /** The message's content type as sent ("text/plain" when the event names none). */
    public final String contentType;

    public MessageEvent(JSONObject json) throws InvalidMessageException, JSONException {
        try {
            this.type = EventType.valueOf(json.getString("type"));
            this.contentType = json.optString("contentType", "text/plain");
            Object replies = json.opt("quickReplies");
            this.description = replies == null ? null : replies.toString();
            if (this.type != EventType.ContentEvent) {
                this.message = null;
                return;
            }
            // The content types are EnumHelper.getMimeType's: 4 a file, 6 a form invitation, 7 a form submission;
            // text, html, structured content and json keep their text as sent.
            switch (EnumHelper.parseContentType(contentType)) {
                case 4:
                    this.message = new FilePublishMessage(json.getJSONObject("message"));
                    break;
                case 6:
                    this.message = new FormPublishMessage(json.getJSONObject("message"));
                    break;
                case 7:
                    this.message = new FormSubmissionPublishMessage(json.getJSONObject("message"));
                    break;
                default:
                    this.message = new TextPublishMessage(json.optString("message"));
                    break;
            }
        } catch (IllegalArgumentException e) {
            throw new InvalidMessageException();
        }
    }

    @Override
    public String toString() {
        return "MessageEvent " + type + (message == null ? "" : ": " + message.getPreviewText());
    }
}
