package requests;

import app.request.EventType;
import app.request.PublishEventMessage;
import app.request.RequestHandler;
import app.request.TrackedRequest;
import app.response.ResponseHandler;
import chat.message.PublishMessage;
import controller.AppComponent;
import events.EventMetadata;

/**
 * The messaging socket's publish of a consumer's message (ms.PublishEvent, a content event): the
 * payload is the message published; the reply (ms.PublishEventResponse) records its sequence.
 */
public class PublishRequest extends TrackedRequest {
    public final AppComponent component;
    public final String eventId;
    public final String targetId;
    public final String brandId;
    public final String dialogId;
    public final String conversationId;
    public PublishMessage payload;
    /** Published with the event when set (the message's metadata entries). */
    public EventMetadata metadata;
    /** The socket request id (the reply handler's and the pending message store's key). */
    public final long requestId;

    public PublishRequest(AppComponent component, String eventId, String targetId, String brandId, String dialogId,
                          String conversationId) {
        super(component.accounts.getConnectionUrl(brandId));
        this.component = component;
        this.eventId = eventId;
        this.targetId = targetId;
        this.brandId = brandId;
        this.dialogId = dialogId;
        this.conversationId = conversationId;
        this.requestId = uniqueId;
    }

    @Override
    public String getEventName() {
        return new PublishEventMessage(dialogId, conversationId, payload, EventType.ContentEvent, getContentType(), eventId,
                metadata).build(uniqueId);
    }

    /** The event's content type, as EnumHelper.getMimeType numbers them: 2 text/plain. */
    public int getContentType() {
        return 2;
    }

    @Override
    public String getCategory() {
        return "SendMessageRequest";
    }

    @Override
    public ResponseHandler getMetadata() {
        return new RequestHandler(14, this);
    }
}
