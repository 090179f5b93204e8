/*
 * Serves several request kinds, chosen by the type code given with the target. Code 0 handles a
 * file download URL lookup, 1 a message history query, and 2 a file-send REST call whose results
 * are only logged. Any other code forwards to the pending request's own callback. onSuccess and
 * onFailure cast their argument and delegate to handleResponse and handleError, and response paths
 * fall back into handleError for empty bodies. The target's class must match the type code, or the
 * casts throw ClassCastException.
 */
package app.inca.requests;

import android.net.Uri;
import android.text.TextUtils;

import infra.DialogCallback;
import infra.Labeled;
import files.IncaGetFileUrlRequest;
import logging.Logger;
import app.messaging.events.AgentMessage;
import query.WagerError;
import requests.PendingRequest;
import app.request.QueryMessagesResponse;
import util.LogHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IncaResponseCallback implements DialogCallback {
    public final Labeled target;
    public final int type;

    public IncaResponseCallback(Labeled labeled, int i) {
        this.type = i;
        this.target = labeled;
    }

    public final void handleError(Exception exc) {
        Labeled labeled = this.target;
        switch (this.type) {
            case 0:
                Logger logger = Logger.instance;
                Logger.error("IncaGetFileUrlRequest", 208, "Exception", exc);
                ((IncaGetFileUrlRequest) labeled).callback.onFailure(exc);
                return;
            case 1:
                Logger logger2 = Logger.instance;
                Logger.error("QueryMessagesINCACommand", 205, "Exception", exc);
                WagerError wagerError = (WagerError) labeled;
                // The query state is cleared before the listener is told, even when no listener is
                // set.
                wagerError.clear();
                if (wagerError.fetchListener != null) {
                    // A null exception is replaced, so the listener always gets a non-null
                    // failure.
                    Exception failure = exc == null ? new Exception("unexpected QueryMessages") : exc;
                    wagerError.fetchListener.onFetchFailed(AgentMessage.QUERY_MESSAGES, failure);
                }
                return;
            case 2:
                // Failures of the send-file call are dropped without logging.
                return;
            default:
                ((DialogCallback) ((PendingRequest) labeled).callback).onFailure(exc);
                return;
        }
    }

    public final void handleResponse(String res) {
        Labeled labeled = this.target;
        switch (this.type) {
            case 0:
                Logger logger = Logger.instance;
                Logger.info("IncaGetFileUrlRequest", "onSuccess with INCA file response details " + res);
                // An empty response is reported to the file callback as a failure.
                if (!TextUtils.isEmpty(res)) {
                    try {
                        // optString returns an empty string when the key is missing, so such a
                        // response still reaches onSuccess instead of failing.
                        Uri parse = Uri.parse(new JSONObject(res).optString("urlForDownload"));
                        ((IncaGetFileUrlRequest) labeled).callback.onSuccess(parse);
                        return;
                    } catch (JSONException e) {
                        ((IncaGetFileUrlRequest) labeled).callback.onFailure(e);
                        return;
                    }
                }
                // An empty body is logged with error code 208 and reported through onFailure.
                handleError(new Exception("empty INCA file response"));
                return;
            case 1:
                Logger logger2 = Logger.instance;
                Logger.info("QueryMessagesINCACommand", "onSuccess with INCA history response details " + res);
                // Empty history responses are reported to the listener as a failure.
                if (!TextUtils.isEmpty(res)) {
                    try {
                        JSONArray optJSONArray = new JSONObject(res).optJSONArray("messageEventRecords");
                        ArrayList deliverMessages = (ArrayList) new QueryMessagesResponse(optJSONArray).deliverMessages;
                        WagerError.onMessagesReceived((WagerError) labeled, deliverMessages);
                    } catch (JSONException e) {
                        Logger logger3 = Logger.instance;
                        // The parse error is logged here with code 204 and logged again with code
                        // 205 by handleError.
                        Logger.error("QueryMessagesINCACommand", 204, "JSONException while parsing " + res, e);
                        handleError(e);
                        return;
                    }
                    return;
                }
                handleError(new Exception("empty INCA history response"));
                return;
            case 2:
                Logger logger4 = Logger.instance;
                LogHelper.logConcat("Rest response: ", res, "SendFileRequestRest");
                return;
            default:
                ((DialogCallback) ((PendingRequest) labeled).callback).onSuccess(res);
                return;
        }
    }

    @Override // infra.DialogCallback
    public final void onFailure(Throwable th) {
        // Every branch does the same thing; the Throwable must be an Exception or the cast throws.
        switch (this.type) {
            case 0:
                handleError((Exception) th);
                return;
            case 1:
                handleError((Exception) th);
                return;
            case 2:
                handleError((Exception) th);
                return;
            default:
                handleError((Exception) th);
                return;
        }
    }

    @Override // infra.DialogCallback
    public final void onSuccess(Object obj) {
        // Every branch does the same thing, and the result must be a String.
        switch (this.type) {
            case 0:
                handleResponse((String) obj);
                return;
            case 1:
                handleResponse((String) obj);
                return;
            case 2:
                handleResponse((String) obj);
                return;
            default:
                handleResponse((String) obj);
                return;
        }
    }
}
