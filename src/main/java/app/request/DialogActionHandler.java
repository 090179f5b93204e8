/*
 * Turns messaging-socket replies into calls on a DialogActionRequest's callback, and the int kind
 * picks the branch in every method. A kind 1 handler answers withType("StringResponse") with a
 * kind 0 child that points back to it, so the chain from child to parent to request reaches the
 * same callback. parse builds the object that onResponse then casts by kind, so the two must agree
 * on kind.
 */
package app.request;

import android.text.TextUtils;

import app.response.ResponseHandler;
import infra.DialogCallback;
import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The replies of a DialogActionRequest (the kinds of the merged RequestHandler that its requests use): kind 1 is the
 * upload-token request ("ms.UploadToken"; a plain "StringResponse" reply goes to its child, kind 0, whose owner is
 * this handler), kind 7 the close-dialog field update (any 2xx code is success).
 */
public final class DialogActionHandler extends ResponseHandler {
    /**
     * 0 and 1 are the upload-token pair; any other value falls to the close-dialog branches.
     */
    public final int kind;
    /**
     * For every kind but 0 a DialogActionRequest; for kind 0 the parent kind 1 handler.
     */
    public final Object owner;

    public DialogActionHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public String getType() {
        switch (kind) {
            case 0: return "StringResponse";
            case 1: return "ms.UploadToken";
        }
        // Kinds other than 0 and 1 name no reply type.
        return null;
    }

    @Override
    public ResponseHandler withType(String type) {
        if (kind == 1 && TextUtils.equals(type, "StringResponse")) {
            return new DialogActionHandler(0, this);
        }
        // Any other type, or any kind but 1, keeps this same handler.
        return this;
    }

    @Override
    public Object parse(JSONObject response) throws JSONException {
        if (kind == 1) {
            Logger.debug("GenerateUploadTokenRequest", "Got resolve response: " + response.optString("code"));
            // A "code" other than "200", for example "500", parses to null.
            return response.optString("code").equalsIgnoreCase("200") ? new GenerateUploadTokenResponse(response) : null;
        }
        return new TextResponse(response);
    }

    @Override
    public boolean onResponse(Object res) {
        switch (kind) {
            case 1: {
                GenerateUploadTokenResponse genRes = (GenerateUploadTokenResponse) res;
                Logger.debug("GenerateUploadTokenRequest", "Got resolve response: " + Logger.describe(genRes.token));
                ((DialogActionRequest) owner).callback.onSuccess(genRes.token);
                return true;
            }
            case 0: {
                TextResponse textResponse = (TextResponse) res;
                Logger.debug("GenerateUploadTokenRequest", "Received String response (" + textResponse.code + ").");
                // 200 and 201 return false and leave the reply untaken; 202 or 404 end in onError
                // and count as taken.
                if (textResponse.code > 201) {
                    Logger.warn("GenerateUploadTokenRequest", "Received bad response (" + textResponse.code + ").");
                    ((DialogActionRequest) ((DialogActionHandler) owner).owner).callback.onError(new Exception());
                    return true;
                }
                return false;
            }
            default: {
                TextResponse textResponse = (TextResponse) res;
                // The callback may be absent.
                DialogCallback callback = ((DialogActionRequest) owner).callback;
                // For example 204 reaches onSuccess(204), while 199 or 300 reach onError with the
                // code as the message.
                if (textResponse.code >= 200 && textResponse.code < 300) {
                    Logger.debug("CloseDialogRequest", "Succeeded, close dialog response code: " + textResponse.code);
                    if (callback != null) callback.onSuccess(textResponse.code);
                } else {
                    Logger.error("CloseDialogRequest", 195, "Error, close dialog response code: " + textResponse.code);
                    if (callback != null) callback.onError(new Exception(String.valueOf(textResponse.code)));
                }
                return true;
            }
        }
    }

    @Override
    public void onConnectionLost() {
        // Only the upload-token handler reports a closed socket; the other kinds do nothing here.
        if (kind == 1) {
            Logger.debug("GenerateUploadTokenRequest", "Giving up - socket closed");
            ((DialogActionRequest) owner).callback.onError(new Exception());
        }
    }
}
