package app.popup;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens the system page where the user lets the app draw over other apps (the floating player
 * needs it); the answer goes to the home screen's result launcher, which starts the pending PiP.
 */
public final class OverlayPermissionRequest implements Runnable {
    public final FloatingPipController controller;
    public final FragmentActivity activity;

    public OverlayPermissionRequest(FloatingPipController controller, FragmentActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        controller.parent.getResultLauncher().launch(intent);
    }
}
