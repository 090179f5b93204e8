/*
 * Asks the server to close one dialog of a conversation by sending an UpdateConversationField
 * change that sets the dialog state to CLOSE with a given closing cause. An optional ICallback,
 * attached through setCallback before the reply arrives, learns the outcome. The response handler
 * parses a TextResponse and reports the status code as success when it is in the 2xx range, or as
 * an error otherwise.
 */
package com.evdedex.messaging.network.socket.requests;

import com.evdedex.api.request.BaseAMSSocketRequest;
import app.request.TextResponse;
import com.evdedex.api.request.UpdateConversationField;
import app.model2.DialogState;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.socket.BaseResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class CloseDialogRequest extends BaseAMSSocketRequest<TextResponse, CloseDialogRequest> {

    private final static String TAG = "CloseDialogRequest";
    private final String conversationId;
    private final String dialogIdToClose;
    private final String closingCause;
    /**
     * Not final and may stay null; it is set only by setCallback and read only in the response
     * handler.
     */
    private ICallback<Integer, Exception> callback;

    public CloseDialogRequest(String connectionUrl, String dialogIdToClose, String conversationId, String closingCause) {
        super(connectionUrl);
        this.conversationId = conversationId;
        this.dialogIdToClose = dialogIdToClose;
        this.closingCause = closingCause;
    }

    @Override
    protected String getData() {

        // The field sent is "DialogChange", carrying the target dialog id, the closing cause and
        // DialogState.CLOSE, serialized with this request's id.
        return new UpdateConversationField(dialogIdToClose,
                conversationId,
                "DialogChange",
                closingCause,
                DialogState.CLOSE)
                .toJsonString(getRequestId());
    }

    /**
     * Returns this so the callback can be chained onto construction; it must be set before the
     * reply is handled to be notified.
     */
    public CloseDialogRequest setCallback(ICallback<Integer, Exception> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected String getRequestName() {
        return TAG;
    }

    @Override
    protected BaseResponseHandler getResponseHandler() {
        return new BaseResponseHandler<TextResponse, CloseDialogRequest>() {
            @Override
            protected boolean handle(TextResponse stringResp) {
                // Codes 200 through 299 count as success: 204 calls onSuccess(204), while 400
                // calls onError with an Exception whose message is "400".
                if (stringResp.code >= 200 && stringResp.code < 300) {
                    LPMobileLog.d(TAG, "Succeeded, close dialog response code: " + stringResp.code);
                    if (callback != null) {
                        callback.onSuccess(stringResp.code);
                    }
                } else {
                    LPMobileLog.e(TAG, "Error, close dialog response code: " + stringResp.code);
                    if (callback != null) {
                        callback.onError(new Exception(String.valueOf(stringResp.code)));
                    }
                }
                // true is returned for both outcomes, so a failure shows up only through the
                // callback and the log.
                return true;
            }

            @Override
            protected TextResponse parse(JSONObject jsonObject) throws JSONException {
                return new TextResponse(jsonObject);
            }

            @Override
            public String getAPIResponseType() {
                return null;
            }
        };
    }
}
