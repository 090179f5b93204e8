package app.request;

import java.util.ArrayList;

import app.response.ResponseHandler;
import app.socket.SocketListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply handler of a request that has listeners (TrackedRequest.items, the socket tasks' callbacks, which the
 * first commit's ChatSyncTask spells ListenableCommand.callbacks): once the request's own handler has taken the reply,
 * each listener gets it (onSuccess); a reply the handler did not take, or the socket closing first, is an error.
 */
public final class ListenedResponseHandler extends ResponseHandler {
    public final ResponseHandler handler;
    public final ArrayList<SocketListener> listeners;

    public ListenedResponseHandler(ResponseHandler handler, ArrayList<SocketListener> listeners) {
        this.handler = handler;
        this.listeners = listeners;
    }

    /** The handler a request is sent with: its own, told to its listeners when it has any. */
    @SuppressWarnings("unchecked")
    public static ResponseHandler of(TrackedRequest request) {
        ResponseHandler handler = request.getMetadata();
        if (handler == null || request.items.isEmpty()) {
            return handler;
        }
        return new ListenedResponseHandler(handler, (ArrayList<SocketListener>) request.items);
    }

    @Override
    public String getType() {
        return handler.getType();
    }

    @Override
    public ResponseHandler withType(String type) {
        ResponseHandler typed = handler.withType(type);
        return typed == null ? null : new ListenedResponseHandler(typed, listeners);
    }

    @Override
    public Object parse(JSONObject response) throws JSONException {
        return handler.parse(response);
    }

    @Override
    public boolean onResponse(Object response) {
        boolean taken = handler.onResponse(response);
        for (SocketListener listener : listeners) {
            if (taken) {
                listener.onSuccess(response);
            } else {
                listener.onError();
            }
        }
        return taken;
    }

    @Override
    public void onConnectionLost() {
        handler.onConnectionLost();
        for (SocketListener listener : listeners) {
            listener.onError();
        }
    }
}
