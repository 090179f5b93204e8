package messages;

import app.request.EventType;
import app.request.PublishEventMessage;
import app.request.TrackedRequest;
import app.response.ResponseHandler;
import chat.ChatState;
import presence.PresenceStatus;

/**
 * Publishes the consumer's presence in a dialog on the brand's socket (named by its URL): a
 * ChatStateEvent carrying the presence, as the SDK twin's ChatStateChangeRequest does with a chat
 * state. Its reply is not handled.
 */
public final class PresenceUpdate extends TrackedRequest {
    private final String dialogId;
    private final String conversationId;
    private final PresenceStatus status;

    public PresenceUpdate(String socketUrl, String dialogId, String conversationId, PresenceStatus status) {
        super(socketUrl);
        this.dialogId = dialogId;
        this.conversationId = conversationId;
        this.status = status;
    }

    @Override
    public ResponseHandler getMetadata() {
        return null;
    }

    @Override
    public String getCategory() {
        return "ChatStateChangeRequest";
    }

    @Override
    public String getEventName() {
        return new PublishEventMessage(dialogId, conversationId, EventType.ChatStateEvent,
                ChatState.valueOf(status.name())).build(uniqueId);
    }
}
