/*
 * Reports a delivery status for a set of message sequence numbers in one dialog, sent to the
 * server as an AcceptStatusEvent PublishEvent. The caller passes the status and the sequence list
 * to the constructor and may attach extra DeliveryStatusUpdateInfo through setInfo before the
 * request is serialized. getData turns the list into an int array and sends the status by its enum
 * name. The ms.PublishEventResponse reply is parsed and otherwise ignored.
 */
package com.evdedex.messaging.network.socket.requests;

import com.evdedex.api.request.BaseAMSSocketRequest;
import com.evdedex.api.request.PublishEvent;
import com.evdedex.api.response.model.DeliveryStatusUpdateInfo;
import com.evdedex.api.response.types.DeliveryStatus;
import com.evdedex.infra.network.socket.BaseResponseHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryStatusUpdateRequest extends BaseAMSSocketRequest<PublishEvent.Response, DeliveryStatusUpdateRequest> {
    private DeliveryStatus status;
    private static final String TAG = "DeliveryStatusUpdateRequest";
    private String mDialogId;
    private String mConversationId;
    private PublishEvent.Type type = PublishEvent.Type.AcceptStatusEvent;
    /**
     * Stays null unless setInfo is called, and is passed into the PublishEvent as it stands.
     */
    private DeliveryStatusUpdateInfo mInfo = null;
    /**
     * Package-private and held by reference, so changes the caller makes to the list before
     * getData runs end up in the payload.
     */
    List<Integer> sequenceList;

    public DeliveryStatusUpdateRequest(final String connectionUrl, final String dialogId, final String conversationId,
                                       DeliveryStatus status, List<Integer> sequenceList) {
        super(connectionUrl);
        this.mDialogId = dialogId;
        this.mConversationId = conversationId;
        this.status = status;
        this.sequenceList = sequenceList;
    }

    public void setInfo(DeliveryStatusUpdateInfo info) {
        mInfo = info;
    }

    @Override
    protected String getData() {
        // Copies the boxed list into a primitive array in iteration order, so [3, 4, 7] becomes
        // {3, 4, 7} and an empty list gives an empty array.
        int[] arr = new int[sequenceList.size()];

        int i = 0;
        for (int val : sequenceList) {
            arr[i] = val;
            i++;
        }
        // status.name() sends the enum constant's name, so renaming a DeliveryStatus constant
        // changes the value on the wire.
        return new PublishEvent(mDialogId, mConversationId, type, status.name(), arr, mInfo).toJsonString(getRequestId());
    }

    @Override
    protected String getRequestName() {
        return TAG;
    }

    @Override
    protected BaseResponseHandler<PublishEvent.Response, DeliveryStatusUpdateRequest> getResponseHandler() {
        return new BaseResponseHandler<PublishEvent.Response, DeliveryStatusUpdateRequest>() {
            @Override
            protected PublishEvent.Response parse(JSONObject jsonObject) throws JSONException {
                return new PublishEvent.Response(jsonObject);
            }

            @Override
            public String getAPIResponseType() {
                return "ms.PublishEventResponse";
            }

            @Override
            protected boolean handle(PublishEvent.Response response) {
                return true;
            }
        };
    }
}
