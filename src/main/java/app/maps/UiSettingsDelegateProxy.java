package app.maps;

import android.os.IBinder;

/** proxy for the map ui settings delegate. */
public final class UiSettingsDelegateProxy extends ipc.Proxy {

    /**
     * Creates a proxy.
     *
     * @param obj the remote binder
     */
    public UiSettingsDelegateProxy(final IBinder obj) {
        // Wraps the remote ui settings delegate used to toggle map controls.
        super(obj, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 3);
    }
}
