package command;

import android.net.Uri;
import android.text.TextUtils;

import infra.DialogCallback;
import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The message history's answer to ConversationCommand's file-sharing URL request (was
 * app.inca.requests.IncaResponseCallback kind 0): the download URL goes to the command's callback.
 */
public final class FileUrlResponseCallback implements DialogCallback {
    public final ConversationCommand request;

    public FileUrlResponseCallback(ConversationCommand request) {
        this.request = request;
    }

    @Override
    public final void onError(Throwable th) {
        Logger.error("IncaGetFileUrlRequest", 208, "Exception", th);
        request.callback.onError(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        String res = (String) obj;
        Logger.info("IncaGetFileUrlRequest", "onSuccess with INCA file response details " + res);
        // An empty response is reported to the file callback as an error.
        if (!TextUtils.isEmpty(res)) {
            try {
                // optString yields an empty string when the key is absent, so success can
                // carry an empty Uri.
                Uri parse = Uri.parse(new JSONObject(res).optString("urlForDownload"));
                request.callback.onSuccess(parse);
            } catch (JSONException e) {
                request.callback.onError(e);
            }
        } else {
            request.callback.onError(new IllegalStateException("Empty file URL response"));
        }
    }
}
