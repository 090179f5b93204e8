/*
 * Adapts a database task result to a DialogCallback, with the mode fixed at construction. Mode 0
 * expects a ConversationSession and reports success, or an error when the result is null. Any
 * other mode ignores the value and reports success with null.
 */
package app.chat.dialog;

import db.TaskListener;
import infra.DialogCallback;

public final class DialogLookupListener implements TaskListener {
    public final int mode;
    public final DialogCallback callback;

    public DialogLookupListener(DialogCallback dialogCallback, int i) {
        this.mode = i;
        this.callback = dialogCallback;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.mode;
        DialogCallback dialogCb = this.callback;
        switch (i) {
            case 0:
                // In mode 0 the callback must be non-null; only the default branch checks it.
                ConversationSession ds = (ConversationSession) obj;
                if (ds != null) {
                    dialogCb.onSuccess(ds);
                    return;
                } else {
                    dialogCb.onError(new Exception("Dialog not found"));
                    return;
                }
            default:
                // In this mode the result must be a Long or null, or the cast throws
                // ClassCastException.
                Long l = (Long) obj;
                if (dialogCb != null) {
                    dialogCb.onSuccess(null);
                }
                return;
        }
    }
}
