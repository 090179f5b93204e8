/*
 * Shows an alert dialog whose title, message and positive button text come from string resources.
 * The button's click listener is empty, so pressing it leaves only the dialog's default dismissal.
 * getInstance builds a new fragment with no arguments on every call.
 */
package com.evdedex.infra.messaging_ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evdedex.infra.messaging_ui.R;

/**
 * New anonymous user
 */

public class NewUserDialog extends DialogFragment {

    private DialogInterface.OnDismissListener onDismissListener;

    public static NewUserDialog getInstance() {
        return new NewUserDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.lp_new_unauth_user_dialog_title)
                .setMessage(R.string.lp_new_unauth_user_dialog_message)
                .setPositiveButton(R.string.lp_new_unauth_user_dialog_positive_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .create();
    }
}
