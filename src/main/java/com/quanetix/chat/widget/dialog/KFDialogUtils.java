package com.quanetix.chat.widget.dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * The KF SDK's progress dialog: one at a time, owned by the activity it was shown over. stopProgressDialog
 * dismisses it when that activity goes (the SDK code that shows it is not in the tree).
 */
public final class KFDialogUtils {
    private static Dialog progressDialog;

    private KFDialogUtils() {
    }

    public static void stopProgressDialog(Activity activity) {
        Dialog dialog = progressDialog;
        if (dialog != null && dialog.getOwnerActivity() == activity) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
