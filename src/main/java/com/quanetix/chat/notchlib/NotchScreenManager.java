package com.quanetix.chat.notchlib;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * The display notch of an activity's window, through the platform's display cutout (API 28 and later; none before).
 */
public class NotchScreenManager {
    private static final NotchScreenManager INSTANCE = new NotchScreenManager();

    public static NotchScreenManager getInstance() {
        return INSTANCE;
    }

    /** Lets the window's content go into the notch's short edges. */
    public void setDisplayInNotch(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }

    /** Gives the callback the window's notch once the window is attached. */
    public void getNotchInfo(Activity activity, final INotchScreen.NotchScreenCallback callback) {
        final INotchScreen.NotchScreenInfo info = new INotchScreen.NotchScreenInfo();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.getWindow().getDecorView().post(() -> {
                WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
                if (cutout != null) {
                    info.hasNotch = true;
                    info.notchRects = cutout.getBoundingRects();
                }
                callback.onResult(info);
            });
        } else {
            callback.onResult(info);
        }
    }
}
