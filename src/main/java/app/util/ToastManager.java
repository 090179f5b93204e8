/*
 * Provides static slots for two Handlers, a Toast and a shared ToastManager instance, plus an
 * instance Activity field read through getActivity.
 */
package app.util;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

public final class ToastManager {
    public static Handler handler;
    public static ToastManager instance;
    public static Handler mainHandler;
    public static Toast toast;
    public Activity activity;

    public final Activity getActivity() {
        return this.activity;
    }

}
