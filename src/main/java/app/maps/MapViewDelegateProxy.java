package app.maps;

import android.os.IBinder;

/** proxy for the map view delegate. */
public final class MapViewDelegateProxy extends ipc.Proxy {

    /**
     * Creates a proxy.
     *
     * @param obj the remote binder
     */
    public MapViewDelegateProxy(final IBinder obj) {
        // Wraps the remote map view delegate under its interface descriptor.
        super(obj, "com.google.android.gms.maps.internal.IMapViewDelegate", 3);
    }
}
