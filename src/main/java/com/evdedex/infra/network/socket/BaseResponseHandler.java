package com.evdedex.infra.network.socket;

import app.response.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's handler of a socket reply (R: the parsed reply, T: the request): the reply type it
 * expects, its parsing and handling, what it does when the socket closes first (giveUp), and the
 * handler it hands a reply of another type to (getSupportedResponseHandler, none by default).
 */
public abstract class BaseResponseHandler<R, T> {

    protected abstract R parse(JSONObject jsonObject) throws JSONException;

    /** Returns whether the reply was taken. */
    protected abstract boolean handle(R response);

    public abstract String getAPIResponseType();

    protected void giveUp() {
    }

    protected BaseResponseHandler getSupportedResponseHandler(String messageType) {
        return null;
    }

    /** The handler for a reply of this type: a supported one for it, else this one. */
    public BaseResponseHandler getResponseByExpectedType(String messageType) {
        BaseResponseHandler handler = getSupportedResponseHandler(messageType);
        return handler != null ? handler : this;
    }

    /** This handler as the socket connection takes it. */
    public final ResponseHandler asSocketHandler() {
        return new ResponseHandler() {
            @Override
            public String getType() {
                return getAPIResponseType();
            }

            @Override
            public ResponseHandler withType(String type) {
                return getResponseByExpectedType(type).asSocketHandler();
            }

            @Override
            public Object parse(JSONObject response) throws JSONException {
                return BaseResponseHandler.this.parse(response);
            }

            @Override
            @SuppressWarnings("unchecked")
            public boolean onResponse(Object response) {
                return handle((R) response);
            }

            @Override
            public void onConnectionLost() {
                giveUp();
            }
        };
    }
}
