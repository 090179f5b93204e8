/*
 * Serves three unrelated roles, chosen by the constructor: a topic-operation queue persisted in
 * SharedPreferences, a connection callback that routes auth failures to a registered
 * ApiConnection, and a Task that requests agent details and then schedules a dialog update. Every
 * field is declared as Object and cast by the method that uses it. Each method therefore works
 * only on objects built by the matching constructor. For example, execute casts preferences to
 * AppComponent, so calling it on a queue built with SharedPreferences throws ClassCastException.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.r0_2;

import text.ConfigUtils;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.DialogManager;
import controller.AppComponent;
import app.net.RequestDispatcher;
import common.AuthError;
import app.logging.Logger;
import api.MessageSink;
import api.Provider;
import api.Task;
import http.HttpRequest;
import http.PlainRequest;
import infra.Labeled;
import threading.SdkExecutor;
import tasks.DialogUpdateRequest;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class OperationQueue implements Task, Labeled {
    /**
     * Holds the preferences key in the queue role, the callback lookup key in the callback role,
     * and the account id in the task role.
     */
    public final Object queueKey;

    /**
     * Holds the split token of the saved queue, or the user id placed at the end of the agent URL.
     */
    public Object separator;

    /**
     * In the queue role, a successful removal schedules follow-up work only while this is false.
     */
    public boolean running;

    public OperationQueue(SharedPreferences sharedPreferences, Executor executor) {
        this.queue = new ArrayDeque();
        this.running = false;
        this.preferences = sharedPreferences;
        this.queueKey = "topic_operation_queue";
        this.separator = ",";
        this.executor = executor;
    }

    public static OperationQueue load(SharedPreferences sharedPreferences, Executor executor) {
        OperationQueue q = new OperationQueue(sharedPreferences, executor);
        // Holds the deque's lock while clearing and refilling it, so readers never see a
        // half-built queue.
        synchronized ((ArrayDeque) q.queue) {
            ((ArrayDeque) q.queue).clear();
            String savedData = ((SharedPreferences) q.preferences).getString((String) q.queueKey, "");
            // The saved text is parsed only when it contains the separator. For example, "a,b,"
            // splits with limit -1 into "a", "b" and "", and the empty part is skipped, so the
            // queue becomes a then b.
            if (!TextUtils.isEmpty(savedData) && savedData.contains((String) q.separator)) {
                String[] topicOperations = savedData.split((String) q.separator, -1);
                if (topicOperations.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String op : topicOperations) {
                    if (!TextUtils.isEmpty(op)) {
                        ((ArrayDeque) q.queue).add(op);
                    }
                }
            }
            return q;
        }
    }

    public final String peekOperation() {
        synchronized ((ArrayDeque) this.queue) {
            // Returns the head without removing it, or null when the queue is empty.
            return (String) ((ArrayDeque) this.queue).peek();
        }
    }

    public final boolean removeOperation(String operation) {
        synchronized ((ArrayDeque) this.queue) {
            // Removes only the first matching entry; the result is false when nothing matched.
            boolean z = ((ArrayDeque) this.queue).remove(operation);
            if (z && !this.running) {
                ((Executor) this.executor).execute(new androidx.activity.b_2(27, this));
            }
            return z;
        }
    }

    @Override
    public final void execute() {
        // The cast requires the object to have been built with the AppComponent constructor.
        AppComponent c = (AppComponent) this.preferences;
        // With no domain found for this account under the "acCdnDomain" key, nothing runs, not
        // even the dialog update.
        String c_ = c.accounts.getServiceUrl((String) this.queueKey, "acCdnDomain");
        if (!TextUtils.isEmpty(c_)) {
            String fmt = "https://%s/api/account/%s/configuration/le-users/users/%s";
            // The URL is filled with the domain, then the account, then the user id, in that
            // order.
            Object[] args = new Object[]{c_, (String) this.queueKey, (String) this.separator};
            String url = String.format(fmt, args);
            // for getting agent data
            Logger.debug("AgentProfileRequest", "Getting agent details url " + url);
            HttpRequest req = new PlainRequest(url);
            req.timeout = 30000;
            req.listener = new r0_2(27, this);
            RequestDispatcher.dispatch(req);
            // In this role the queue field holds the dialog id; when it is empty, no update is
            // scheduled.
            if (!TextUtils.isEmpty((String) this.queue)) {
                DialogManager mgr = c.dialogs;
                String dialogId = (String) this.queue;
                ConversationSession dialog = mgr.findDialog(dialogId);
                if (dialog != null) {
                    // The counter is raised before the update is submitted, so it already counts
                    // this request. If the dialog is not found, the update is still submitted.
                    int n = dialog.concurrentRequestsCounter + 1;
                    Logger.debug("AmsDialogs", "adding update request in progress for dialog: " + dialogId + ", requests in progress: " + n);
                    dialog.concurrentRequestsCounter = n;
                }
                SdkExecutor.submit(new DialogUpdateRequest(mgr, dialogId, 1, 4));
            }
        }
    }

    public final void onSignInFailed(AuthError err) {
        // Looks up the connection registered under this key in the listener's callbacks; when
        // there is none, the failure is dropped.
        ApiConnection op = (ApiConnection) ((OnEventClickListener) this.executor).callbacks.get((FetchProductUrlContinuation) this.queueKey);
        if (op != null) {
            // Throws NullPointerException before logging if the connection's request has no URL.
            java.util.Objects.requireNonNull(op.request.url);
            MessageSink logger = op.logger;
            String name = logger.getClass().getName();
            String value = String.valueOf(err);
            // The extra 25 is the length of the two literals: "onSignInFailed for " has 19
            // characters and " with " has 6.
            int i = name.length();
            int i2 = value.length();
            String v = ConfigUtils.buildMessage(new StringBuilder(i + 25 + i2), "onSignInFailed for ", name, " with ", value);
            logger.send(v);
            op.onFailure(err, null);
        }
    }

    /**
     * An Executor in the queue role, an OnEventClickListener in the callback role, and null in the
     * task role.
     */
    public Object executor;

    @Override
    public final void onConnectionFailed(AuthError err) {
        // Posting to the listener's handler makes the failure be handled on that handler's thread,
        // not on the caller's.
        Handler handler = ((OnEventClickListener) this.executor).handler;
        handler.post(new androidx.appcompat.widget.j_2(this, 18, err));
    }

    /**
     * SharedPreferences, a Provider or an AppComponent, depending on the constructor.
     */
    public final Object preferences;

    /**
     * An ArrayDeque of operation strings in the queue role, or a dialog id string in the task
     * role.
     */
    public Object queue;

    public OperationQueue(OnEventClickListener e, Provider provider, FetchProductUrlContinuation key) {
        this.executor = e;
        // Leaves the queue fields null, so the queue methods cannot be used on this object.
        this.separator = null;
        this.queue = null;
        this.running = false;
        this.preferences = provider;
        this.queueKey = key;
    }

    public OperationQueue(AppComponent component, String topic, String operation, String request, boolean expectResponse) {

        this.queueKey = topic;
        this.separator = operation;
        this.queue = request;
        this.running = expectResponse;
        this.preferences = component;
    }
}
