package app.maps;

import android.os.IBinder;

/** creates camera updates. */
public final class CameraUpdateFactoryProxy extends ipc.Proxy {

    /**
     * Creates a proxy.
     *
     * @param obj the remote binder
     */
    public CameraUpdateFactoryProxy(final IBinder obj) {
        // Wraps the remote camera update factory under its interface descriptor.
        super(obj, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 3);
    }
}
