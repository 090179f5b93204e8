package tasks;

import android.content.Context;

import app.auth.AuthFailure;
import app.chat.listeners.AuthCallback;
import app.net.HttpResponseException;
import app.net.RequestDispatcher;
import auth.AccountRecord;
import http.ResultRequest;
import http.body.JsonBody;
import infra.DialogCallback;
import message.Consumer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chat consumer's authentication that ConsumerManager.startAuth starts (and flags cancelled when a
 * newer one starts). It runs on its own thread and reports to the callback: the IdP exchange on the
 * brand's "idp" domain gives the consumer id and token, a refusal or failed request gives the failure
 * with its HTTP code; a cancelled task reports nothing. The exchange's path, body and reply fields are
 * not in the tree; chosen (shared with the messaging stand-in, stubs/standin/messaging): a POST of
 * {"authType", "authKey", "hostAppJwt"} to https://{idp}/api/account/{brandId}/authenticate, answered
 * {"consumerId", "token"}.
 */
public final class AuthTask {
    public static final String AUTH_URL = "https://%s/api/account/%s/authenticate";

    public final AuthCallback callback;
    public final String brandId;
    public final String domain;
    public final AccountRecord params;
    public final List<String> pinningKeys;
    public volatile boolean cancelled;

    public AuthTask(Context context, String brandId, String apiKey, AccountRecord params, String appId, List<String> pinningKeys, String value1, String value2, boolean flag, AuthCallback callback) {
        this.callback = callback;
        this.brandId = brandId;
        this.domain = apiKey;
        this.params = params;
        this.pinningKeys = pinningKeys;
    }

    public final void start() {
        new Thread(this::run, "AuthTask").start();
    }

    private void run() {
        if (this.cancelled) {
            return;
        }
        ResultRequest request = new ResultRequest(String.format(AUTH_URL, domain, brandId));
        request.items = pinningKeys;
        try {
            JSONObject body = new JSONObject();
            if (params != null) {
                body.put("authType", String.valueOf(params.authType)).put("authKey", params.authKey).put("hostAppJwt", params.hostAppJwt);
            }
            request.body = new JsonBody(0, body);
        } catch (JSONException e) {
            callback.onError(new AuthFailure(null, e, null));
            return;
        }
        request.listener = new DialogCallback() {
            @Override
            public void onSuccess(Object response) {
                if (cancelled) {
                    return;
                }
                try {
                    JSONObject consumer = new JSONObject((String) response);
                    String consumerId = consumer.getString("consumerId");
                    callback.onMessageRemoved(new Consumer(params, brandId, consumerId, consumerId, consumer.getString("token")));
                } catch (JSONException e) {
                    callback.onError(new AuthFailure(null, e, null));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (!cancelled) {
                    Exception exception = error instanceof Exception ? (Exception) error : new Exception(error);
                    callback.onError(new AuthFailure(null, exception, error instanceof HttpResponseException ? ((HttpResponseException) error).code : null));
                }
            }
        };
        RequestDispatcher.dispatch(request);
    }
}
