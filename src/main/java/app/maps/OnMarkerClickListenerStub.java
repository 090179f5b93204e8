/*
 * Answers the remote map's marker-click call, transaction code 1, which carries the clicked
 * marker's delegate binder. Treating itself as a MarkerClickCallback, the stub checks the
 * delegate, calls its task's onClick with a null view, and replies with no exception followed by
 * the int 0. Any other code returns false.
 */
package app.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.richcontent.LocationElement;

import helper.BetOptionHelper;

import mapui.MarkerClickCallback;

import parcel.MarkerDelegate;
import parcel.MarkerDelegateProxy;
import parcel.ParcelHelper;

import structured.Host;

import app.messages.list.MessageClickListener;

import java.util.List;

/** allows callbacks when a marker is clicked. */
public abstract class OnMarkerClickListenerStub extends ipc.Stub {

    /** Creates a stub instance. */
    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 2);
    }

    @Override
    public final boolean onTransact(int code, Parcel src, Parcel dest) {
        if (code != 1) {
            return false;
        }
        IBinder obj = src.readStrongBinder();
        MarkerDelegate proxy;
        if (obj == null) {
            proxy = null;
        } else {
            // A same-process marker object is used as is; a remote binder is wrapped in a
            // MarkerDelegateProxy.
            IInterface t = obj.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
            if (t instanceof MarkerDelegate) {
                proxy = (MarkerDelegate) t;
            } else {
                proxy = new MarkerDelegateProxy(obj);
            }
        }
        MarkerClickCallback callback = (MarkerClickCallback) this;
        // The delegate is only checked here and is not otherwise used.
        BetOptionHelper.checkNotNull(proxy);
        MessageClickListener task = callback.task;
        // The task receives null in place of a view.
        task.onClick(null);
        // The exception header must come before the result int, because the caller reads it first.
        dest.writeNoException();
        int sentinel = ParcelHelper.sentinel;
        // the click is reported as not consumed
        dest.writeInt(0);
        return true;
    }
}
