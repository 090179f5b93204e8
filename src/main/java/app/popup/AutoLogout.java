/*
 * Keeps a static list of logout callbacks and one shared main-thread Handler that runs a single
 * delayed AutoLogoutTask. When `active` is set, each startAutoLogout call adds its callback unless
 * an equal one is already listed. It then clears whatever is pending on the handler and posts a
 * fresh task, so every call restarts the countdown. The list and handler are static, so every
 * caller shares them.
 */
package app.popup;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class AutoLogout {

    /**
     * While false, startAutoLogout returns at once: no callback is registered and no timer is
     * started or reset.
     */
    public static boolean active;
    /**
     * Raw list compared with Intrinsics.areEqual, so a callback equal to one already present is
     * not added twice.
     */
    public static final ArrayList listeners = new ArrayList();
    public static Handler handler;

    public static void startAutoLogout(kotlin.jvm.functions.Function0 callback) {
        if (!active) {
            return;
        }
        if (callback != null) {
            ArrayList arrayList = listeners;
            // register each callback only once
            boolean exists = false;
            // An ArrayList is always a Collection, so the scan is skipped only when the list is
            // empty.
            if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                Iterator iterator = arrayList.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(iterator.next(), callback)) {
                            exists = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (!exists) {
                arrayList.add(callback);
            }
        }

        Handler handler = AutoLogout.handler;
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler, so repeated
            // calls restart the delay instead of stacking several tasks.
            handler.removeCallbacksAndMessages(null);
        }
        System.out.println("AutoLogoutManager:Start ");
        if (AutoLogout.handler == null) {
            AutoLogout.handler = new Handler(Looper.getMainLooper());
        }

        Handler mainHandler = AutoLogout.handler;
        if (mainHandler != null) {
            mainHandler.postDelayed(new AutoLogoutTask(), 1800000L);  // 30 minutes
        }
    }
}
