/*
 * Publishes a chat-state change for one dialog of a conversation over the AMS socket. The
 * constructor captures the dialog id, conversation id and ChatState. getData wraps them with the
 * fixed ChatStateEvent type into a PublishEvent serialized with the request id. The response
 * handler parses the matching ms.PublishEventResponse but does nothing further with it.
 */
package com.evdedex.messaging.network.socket.requests;

import com.evdedex.api.request.BaseAMSSocketRequest;
import com.evdedex.api.request.PublishEvent;
import com.evdedex.infra.model.types.ChatState;
import com.evdedex.infra.network.socket.BaseResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatStateChangeRequest extends BaseAMSSocketRequest<PublishEvent.Response, ChatStateChangeRequest> {

    private static final String TAG = "ChatStateChangeRequest";

    private ChatState mState;
    private String mDialogId;
    private String mConversationId;
    /**
     * Fixed to ChatStateEvent and never reassigned here, which sets this request apart from the
     * AcceptStatusEvent sent for delivery updates.
     */
    private PublishEvent.Type mType = PublishEvent.Type.ChatStateEvent;

    public ChatStateChangeRequest(final String connectionUrl, final String dialogId, final String conversationId,
                                  final ChatState state) {
        super(connectionUrl);
        mDialogId = dialogId;
        mConversationId = conversationId;
        mState = state;
    }

    @Override
    protected String getData() {
        return new PublishEvent(mDialogId, mConversationId, mType, mState).toJsonString(getRequestId());
    }

    @Override
    protected String getRequestName() {
        return TAG;
    }

    @Override
    protected BaseResponseHandler<PublishEvent.Response, ChatStateChangeRequest> getResponseHandler() {
        return new BaseResponseHandler<PublishEvent.Response, ChatStateChangeRequest>() {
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
                // The parsed reply's contents are not used; true is returned unconditionally.
                return true;
            }
        };
    }
}
