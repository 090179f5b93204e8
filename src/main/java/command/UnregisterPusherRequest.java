package command;

import org.json.JSONObject;

import java.util.List;

import app.net.RequestDispatcher;
import http.DelegateRequest;
import http.HttpRequest;
import http.body.JsonBody;
import logging.Logger;

/**
 * The pusher unregister call of UnregisterPusherCommand: posts the consumer, app id and push type to the command's
 * unregisterUrl with the consumer's token and the brand's pinning keys; the answer goes to the command's callback.
 * The body's field names are not in the tree: they follow the pusher read acknowledgement's
 * "consumerId" and the command's own names.
 */
public final class UnregisterPusherRequest {
    public final UnregisterPusherCommand command;
    public final String pushType;
    public final List pinningKeys;

    public UnregisterPusherRequest(UnregisterPusherCommand command, String pushType, List pinningKeys) {
        this.command = command;
        this.pushType = pushType;
        this.pinningKeys = pinningKeys;
    }

    public void execute() {
        JSONObject body = new JSONObject();
        try {
            body.put("consumerId", command.consumerId);
            body.put("appId", command.appId);
            body.put("pushType", pushType);
        } catch (Exception e) {
            Logger.exception("UnregisterPusherCommand", 227, "getBody: ", e);
        }
        HttpRequest request = new DelegateRequest(command.unregisterUrl);
        request.body = new JsonBody(1, body);
        request.addHeader("authorization", "bearer " + command.messagingController.accounts.getToken(command.brandId));
        request.items = pinningKeys;
        request.listener = command.callback;
        Logger.debug("UnregisterPusherCommand", "Sending unregister to pusher for brand " + command.brandId);
        RequestDispatcher.dispatch(request);
    }
}
