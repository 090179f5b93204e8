/*
 * Builds the ms.SubscribeMessagingEvents request, whose type string is stored in messageType at
 * construction and returned by getType. writeBody fills the inherited body with the dialog and
 * conversation ids and, only when fromSeq is set, the starting sequence.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

/** Request to subscribe to the messaging events of a dialog. */
public final class SubscribeMessagingEventsRequest extends RequestMessage {

	public final String conversationId;
	public final String dialogId;
	public final String messageType;
	public final Integer fromSeq;
    
	public SubscribeMessagingEventsRequest(final Integer fromSeq, final String conversationId, final String dialogId){
        super();
        // Null ids are rejected here, at construction, rather than when the body is written.
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(dialogId, "dialogId");
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        this.fromSeq = fromSeq;
        messageType = "ms.SubscribeMessagingEvents";
    }

     @Override
    public final void writeBody(JSONObject json) throws JSONException {
		JSONObject body = this.body;
		if (body != null) {
			body.put("dialogId", dialogId);
		}
		if (body != null) {
			body.put("conversationId", conversationId);
		}
		// A null fromSeq leaves the key out entirely instead of writing JSON null.
		if (fromSeq != null) {
			fromSeq.intValue();
			if (body != null) {
				Integer num = fromSeq;
				body.put("fromSeq", num.intValue());
			}
		}
		json.put("body", body);
	}

	@Override
	public final String getType() {
		return messageType;
	}
}
