package app.messages.list;

import app.model2.EventType;
import app.request.PublishEventMessage;
import app.response.ResponseHandler;
import app.request.TrackedRequest;
import app.socket.SocketManager;
import events.EventMetadata;

/**
 * A structured-content click's metadata for the server (MessagesAsListAdapter.sendMetadata): an AcceptStatusEvent with
 * status ACTION for the clicked message's sequence, carrying the metadata, published on the brand's socket (named by
 * its URL; the brand id the caller passes is not sent). Its reply is not handled.
 */
public final class MetadataActionRequest extends TrackedRequest {
    private final String dialogId;
    private final String conversationId;
    private final int sequence;
    private final EventMetadata metadata;

    public MetadataActionRequest(String socketUrl, String brandId, String dialogId, String conversationId, int sequence, EventMetadata metadata) {
        super(socketUrl);
        this.dialogId = dialogId;
        this.conversationId = conversationId;
        this.sequence = sequence;
        this.metadata = metadata;
    }

    /** Sends it on the brand's socket. */
    public void execute() {
        SocketManager.getInstance().send(this);
    }

    @Override
    public ResponseHandler getMetadata() {
        return null;
    }

    @Override
    public String getCategory() {
        return "DeliveryStatusUpdateRequest";
    }

    @Override
    public String getEventName() {
        return new PublishEventMessage(dialogId, conversationId, app.request.EventType.AcceptStatusEvent,
                EventType.ACTION.name(), new int[]{sequence}, metadata).build(uniqueId);
    }
}
