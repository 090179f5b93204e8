package app.request;

import app.dialog.EnumHelper;
import chat.message.PublishMessage;
import events.EventMetadata;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import chat.ChatState;

/**
 * Message with all the info about a published event in a conversation.
 */
public final class PublishEventMessage extends RequestMessage {

    // Info about this event.
    public final EventType type;
    public int[] sequenceList;
    public String status;
    public ChatState chatState;
    public int contentType;
    public PublishMessage message;
    public String eventId;
    public EventMetadata metadata;
    
    // Extra data.
    public final String dialogId;
    public final String conversationId;

    /**
     * Constructor for status events with a sequence list.
     */
    public PublishEventMessage(String dialogId, String conversationId, EventType type, String status, int[] sequenceList, EventMetadata metadata) {
        super();
        this.type = type;
        this.dialogId = dialogId;
        this.conversationId = conversationId;
        this.status = status;
        this.sequenceList = sequenceList;
        this.metadata = metadata;
    }

    /**
     * Constructor for chat state events.
     */
    public PublishEventMessage(String dialogId, String conversationId, EventType type, ChatState chatState) {
        super();
        this.type = type;
        this.dialogId = dialogId;
        this.conversationId = conversationId;
        this.chatState = chatState;
    }

    /**
     * Constructor for content events.
     */
    public PublishEventMessage(String dialogId, String conversationId, PublishMessage message, EventType type, int contentType, String id, EventMetadata metadata) {
        super();
        this.dialogId = dialogId;
        this.conversationId = conversationId;
        this.message = message;
        this.contentType = contentType;
        this.type = type;
        this.eventId = id;
        this.metadata = metadata;
    }

    /**
     * Serializes the publish event message into a JSONObject.
     */
    @Override
    public final void writeBody(JSONObject json) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("dialogId", dialogId);
        body.put("conversationId", conversationId);
        JSONObject event = new JSONObject();
        event.put("type", type.name());

        // Dispatch is by declaration position of EventType, so reordering its constants
        // changes which branch runs; any type past 2 writes only the type name.
        switch (type.ordinal()) {
            case 0:
                // Content events need message non-null; the status-only constructors leave it null
                // and would throw here.
                event.put("contentType", EnumHelper.getMimeType(contentType));
                event.put("message", message.getPayload());
                // The event id sits on body, beside dialogId, rather than inside the event object.
                body.put("eventId", eventId);
                if (metadata != null) {
                    // Metadata goes on the outer json, not into body or event.
                    json.put("metadata", metadata.entries);
                }
                break;
            case 1:
                // chatState is only set by the chat state constructor, so other constructors
                // reaching this branch would throw.
                event.put("chatState", chatState.name());
                break;
            case 2:
                event.put("status", status);
                JSONArray array = new JSONArray();
                // sequenceList must be non-null for status events; an empty array writes an empty
                // "sequenceList".
                for (int sequence: sequenceList) {
                    array.put(sequence);
                }
                event.put("sequenceList", array);
                if (metadata != null) {
                    json.put("metadata", metadata.entries);
                }
                break;
        }
        body.put("event", event);
        json.put("body", body);
    }

    @Override
    public final String getType() {
        return "ms.PublishEvent";
    }

}
