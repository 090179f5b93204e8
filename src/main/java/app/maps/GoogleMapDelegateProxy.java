package app.maps;

import android.os.IBinder;

/** proxy for the google map delegate. */
public final class GoogleMapDelegateProxy extends ipc.Proxy {

    /**
     * Creates a proxy.
     *
     * @param obj the remote binder
     */
    public GoogleMapDelegateProxy(final IBinder obj) {
        // Wraps the remote map delegate that takes the numbered map transactions.
        super(obj, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3);
    }
}
