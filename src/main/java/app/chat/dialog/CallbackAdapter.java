package app.chat.dialog;

import db.TaskListener;
import infra.DialogCallback;

/**
 * Hands the result of a messaging database task to the caller's callback: the fetched dialog (kind 0, a dialog
 * that was not in memory yet) or the stored resolve divider (kind 1, whose callback may be null).
 */
public final class CallbackAdapter implements TaskListener {
    public final DialogCallback callback;
    public final int kind;

    public CallbackAdapter(DialogCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
