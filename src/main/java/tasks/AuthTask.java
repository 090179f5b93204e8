package tasks;

import android.content.Context;

import app.auth.AuthFailure;
import app.chat.listeners.AuthCallback;
import auth.AccountRecord;

import java.util.List;

/**
 * The chat consumer's authentication that ConsumerManager.startAuth starts (and flags cancelled when a
 * newer one starts). It runs on its own thread and reports to the callback. The IdP exchange itself
 * (the request on the brand's "idp" domain, its body and the reply's fields that give the consumer id
 * and token) is lost: not in the tree. So the task reports a failure, never a consumer;
 * a cancelled task reports nothing.
 */
public final class AuthTask {
    public final AuthCallback callback;
    public volatile boolean cancelled;

    public AuthTask(Context context, String brandId, String apiKey, AccountRecord params, String appId, List<String> pinningKeys, String value1, String value2, boolean flag, AuthCallback callback) {
        this.callback = callback;
    }

    public final void start() {
        new Thread(this::run, "AuthTask").start();
    }

    private void run() {
        if (this.cancelled) {
            return;
        }
        this.callback.onError(new AuthFailure(null, new IllegalStateException("the IdP exchange is not in the tree"), null));
    }
}
