/*
 * Starts and stops a floating picture-in-picture player service for the home screen, keyed by an
 * event id. startPip checks that the screen is interactive and that overlay permission is granted.
 * Without the permission it parks the request in pendingStart and asks for permission. Otherwise
 * it stops any running instance, binds a fresh PipServiceConnection stored on the HomeFragment,
 * and starts the service with the event id, stream URL and from value as extras. stopPip unbinds
 * and stops the service after reporting the current event id to the listener's fragment, and a
 * class-name match against the system's running services tells whether the service is running.
 */
package app.popup;

import android.view.WindowManager;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import app.campaign2.HomeClickHandler;
import com.google.android.exoplayer2.ui.PlayerView;
import com.v9.app.common.utils.FloatingPip;
import com.v9.app.ui.home.HomeFragment;

import java.util.Iterator;
import java.util.List;


public final class FloatingPipController implements PipCallback {

    public final Class serviceClass;
    public final FragmentActivity activity;
    public final HomeFragment parent;
    /**
     * currentEventId reads the event id from this reference and returns null while it is null.
     */
    public FloatingPip service;

    public FloatingPipController(HomeFragment fragment, HomeClickHandler listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "parent");
        this.parent = fragment;
        this.serviceClass = FloatingPip.class;
        this.listener = listener;
        // Taken once at construction; if the fragment is not attached yet this stays null,
        // startPip then returns false, and stopPip and isServiceRunning do nothing.
        this.activity = fragment.getActivity();
    }
    /**
     * Arguments saved when overlay permission was missing; PipStartTask runs startPip again with
     * them if the permission has been granted by then.
     */
    public PipStartTask pendingStart;
    public final HomeClickHandler listener;

    /**
     * Does nothing unless the service is running. The event id is read while the service still
     * runs, because currentEventId needs it, and -1 is sent when no id is known. The connection is
     * unbound only if the HomeFragment holds one.
     */
    public final void stopPip() {
        Class clazz = serviceClass;
        if (isServiceRunning(clazz)) {
            Context context = activity;
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, clazz);
            if (parent.serviceConnection != null) {
                ServiceConnection serviceConnection = parent.serviceConnection;
                if (serviceConnection == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("serviceConnection");
                    throw null;
                }
                context.unbindService(serviceConnection);
            }
            Integer it = currentEventId();
            int id = it != null ? it.intValue() : -1;
            listener.fragment.notifyEuroDetailsChanged(id);
            context.stopService(intent);
        }
    }

    /**
     * Returns true only when the service was asked to start. It returns false below Android M,
     * when the screen is off, when the fragment has no context, or when overlay permission is
     * missing. In that last case the arguments go into pendingStart and an
     * OverlayPermissionRequest is posted to the UI thread. playerView, muted and fullscreen are
     * kept only for that retry and are not put into the service extras.
     */
    public final boolean startPip(int eventId, String streamUrl, int from, PlayerView playerView, boolean muted, boolean fullscreen) {
        FragmentActivity activity = this.activity;
        Object systemService = activity != null ? activity.getSystemService(Context.POWER_SERVICE) : null;
        PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
        // Only start while the screen is on
        boolean allow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && powerManager != null && powerManager.isInteractive();
        if (!allow) {
            return false;
        } else {
            HomeFragment homeFragment = this.parent;
            Context context = homeFragment.getContext();
            if (context == null) {
                return false;
            } else {
                if (!Settings.canDrawOverlays(context)) {
                    pendingStart = new PipStartTask(context, this, eventId, streamUrl, from, playerView, muted, fullscreen);
                    if (activity != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            activity.runOnUiThread(new OverlayPermissionRequest(this, activity));
                        }
                    }
                    return false;
                } else {
                    Bundle it = new Bundle();
                    it.putInt("event_id", eventId);
                    it.putInt("from", from);
                    it.putString("stream_url", streamUrl);
                    if (activity != null) {
                        Intent intent = new Intent(activity, serviceClass);
                        // Any running instance is stopped first, so its old event id is reported
                        // and its connection unbound before the new service is bound.
                        stopPip();
                        // A new connection is made for each start and kept on the HomeFragment so
                        // that stopPip can unbind it later.
                        homeFragment.serviceConnection = new PipServiceConnection(this);
                        intent.putExtras(it);
                        ServiceConnection serviceConnection;
                        if (homeFragment.serviceConnection != null) {
                            serviceConnection = homeFragment.serviceConnection;
                        } else {
                            serviceConnection = null;
                        }
                        if (serviceConnection != null) {
                            // The service is both bound and started, so it keeps running after an
                            // unbind until stopPip calls stopService.
                            activity.bindService(intent, serviceConnection, 1);
                            activity.startService(intent);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("serviceConnection");
                            throw null;
                        }
                    }
                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            // Clears FLAG_NOT_TOUCHABLE so this window accepts touches again.
                            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        }
                    }
                    return true;
                }
            }
        }
    }

    /**
     * Returns null when the service is not running or no FloatingPip reference is held. Otherwise
     * it returns the event_id from the service's extras, which getInt gives as 0 when the key is
     * absent; unset extras throw instead.
     */
    public final Integer currentEventId() {
        if (isServiceRunning(this.serviceClass)) {
            FloatingPip floatingPip = this.service;
            if (floatingPip != null) {
                if (floatingPip != null) {
                    BaseBundle extras = floatingPip.extras;
                    if (extras != null) {
                        return Integer.valueOf(extras.getInt("event_id"));
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("extras");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("floatingService");
                    throw null;
                }
            }
        }
        return null;
    }

    /**
     * Compares full class names against getRunningServices(Integer.MAX_VALUE) and returns false
     * when there is no activity or ActivityManager. On newer Android versions this list holds only
     * the caller's own services, which is enough for a service of this app.
     */
    public final boolean isServiceRunning(Class serviceClass) {
        boolean result = false;
        Context context = this.activity;
        Object systemService = context != null ? context.getSystemService(Context.ACTIVITY_SERVICE) : null;
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        if (activityManager != null) {
            List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
            if (runningServices != null) {
                Iterator<ActivityManager.RunningServiceInfo> iterator = runningServices.iterator();
                while (iterator.hasNext()) {
                    ActivityManager.RunningServiceInfo it = iterator.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(it.service.getClassName(), serviceClass.getName())) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }
}
