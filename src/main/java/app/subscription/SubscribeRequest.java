package app.subscription;

import app.response.ResponseHandler;
import app.request.SubscribeMessagingEventsRequest;
import app.request.TrackedRequest;

/**
 * Subscribes to a dialog's messaging events from a sequence on the brand's socket (named by its URL), as
 * SubscriptionManager sends it once per dialog: an ms.SubscribeMessagingEvents with the conversation and dialog
 * ids. Its reply is not handled here; the events arrive as messaging event notifications.
 */
public final class SubscribeRequest extends TrackedRequest {
    private final String conversationId;
    private final String dialogId;
    private final int fromSeq;

    public SubscribeRequest(String socketUrl, String conversationId, String dialogId, int fromSeq) {
        super(socketUrl);
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        this.fromSeq = fromSeq;
    }

    @Override
    public ResponseHandler getMetadata() {
        return null;
    }

    @Override
    public String getCategory() {
        return "SubscribeMessagingEventsRequest";
    }

    @Override
    public String getEventName() {
        return new SubscribeMessagingEventsRequest(fromSeq, conversationId, dialogId).build(uniqueId);
    }
}
