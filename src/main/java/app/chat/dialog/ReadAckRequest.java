package app.chat.dialog;

import java.util.List;

import app.model2.EventType;
import app.request.PublishEventMessage;
import app.request.TrackedRequest;
import app.response.ResponseHandler;

/**
 * Tells the server that the consumer read the given sequences of a dialog: an AcceptStatusEvent
 * with status READ published on the brand's socket (named by its URL). Its reply is not handled.
 */
public final class ReadAckRequest extends TrackedRequest {
    private final String dialogId;
    private final String conversationId;
    private final List<Integer> sequences;

    public ReadAckRequest(String socketUrl, String dialogId, String conversationId, List<Integer> sequences) {
        super(socketUrl);
        this.dialogId = dialogId;
        this.conversationId = conversationId;
        this.sequences = sequences;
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
        int[] sequenceList = new int[sequences.size()];
        for (int i = 0; i < sequenceList.length; i++) {
            sequenceList[i] = sequences.get(i);
        }
        return new PublishEventMessage(dialogId, conversationId, app.request.EventType.AcceptStatusEvent,
                EventType.READ.name(), sequenceList, null).build(uniqueId);
    }
}
