package dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * A button of the conversation screen's dialogs; kind 1 is the "Settings" button of the dialog shown when a
 * permission was denied for good: it opens the app's settings page, where the permission can be given.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public DialogButtonListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1 && fragment.getActivity() != null) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
            fragment.startActivity(intent);
        }
    }
}
