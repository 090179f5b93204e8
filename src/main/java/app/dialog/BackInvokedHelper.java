/*
 * Wraps the platform back-gesture dispatcher. getDispatcher fetches an activity's dispatcher,
 * registerCallback wraps a listener in an adapter and registers it, and unregisterCallback removes
 * that adapter; both take the dispatcher as an untyped Object.
 */
package app.dialog;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedHelper {
    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerCallback(Object obj, BackListener backListener) {
        Objects.requireNonNull(backListener);
        BackCallbackAdapter backCallbackAdapter = new BackCallbackAdapter(backListener);
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backCallbackAdapter);
        return backCallbackAdapter;
    }

    public static void unregisterCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
