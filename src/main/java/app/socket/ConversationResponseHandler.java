package app.socket;

import app.chat.dialog.BrandConnection;
import app.dispatch2.ConnectionsController;
import app.request.GetClockResponse;
import app.request.TextResponse;
import app.response.ResponseHandler;
import app.user.UserInfo;
import infra.DialogCallback;
import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The replies of a ConversationRequest (the kinds of the merged RequestHandler that its requests use): kind 2 is the
 * clock request ("GetClockResponse": the offset of local time to server time goes to the brand's connection and to
 * UserInfo.clockDiff), kind 13 the resolve-conversation field update (a code above 201 fails the callback).
 */
public final class ConversationResponseHandler extends ResponseHandler {
    public final int kind;
    public final ConversationRequest owner;

    public ConversationResponseHandler(int kind, ConversationRequest owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public String getType() {
        return kind == 2 ? "GetClockResponse" : null;
    }

    @Override
    public ResponseHandler withType(String type) {
        return this;
    }

    @Override
    public Object parse(JSONObject response) throws JSONException {
        if (kind == 2) {
            // A malformed clock body is logged and yields null instead of throwing.
            GetClockResponse res = null;
            try {
                res = new GetClockResponse(response);
            } catch (JSONException e) {
                Logger.error("ClockRequest", 196, "Error parsing get clock response", e);
            }
            return res;
        }
        return new TextResponse(response);
    }

    @Override
    public boolean onResponse(Object response) {
        if (kind == 2) {
            GetClockResponse clockResponse = (GetClockResponse) response;
            // Offset is local time minus server time: local 1,000,500 ms against server 1,000,000 ms gives 500.
            long offset = System.currentTimeMillis() - clockResponse.clock.tillWhen;
            Logger.debug("ClockRequest", "The clock diff is " + offset);
            ConnectionsController set = (ConnectionsController) owner.payload;
            BrandConnection ac = set.getConnection(owner.conversationId);
            // The offset goes to the connection only if one is found, but always goes to the global clock diff.
            if (ac != null) ac.lastUpdated = offset;
            UserInfo.clockDiff = offset;
            return true;
        }
        TextResponse res = (TextResponse) response;
        DialogCallback callback = (DialogCallback) owner.payload;
        if (res.code > 201) {
            Logger.warn("ResolveConversationRequest", "Received bad response (" + res.code + ").");
            if (callback != null) {
                callback.onError(new Exception("Failed to resolve conversation, response: " + res));
            }
        } else if (callback != null) {
            callback.onSuccess(res.body);
        }
        Logger.debug("ResolveConversationRequest", "Got resolve conversation response: " + res);
        return true;
    }

    @Override
    public void onConnectionLost() {
    }
}
