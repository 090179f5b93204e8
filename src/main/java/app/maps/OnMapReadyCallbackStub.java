/*
 * Answers the remote map's ready call, transaction code 1, which carries the map delegate binder.
 * Treating itself as a MapReadyCallback, the stub reads its holder's host, view and location
 * element. It then drives the map through a fixed chain of transactions: a map flag, a ui-settings
 * flag, a marker at the element's coordinates with a destination title, and a camera update to
 * that point at a resource zoom. A marker click listener follows only when the element has
 * actions, and the view's content description comes last. Each RemoteException is rethrown
 * unchecked as RuntimeRemoteException. The marker must exist before its title is sent, and the
 * camera update before it is applied.
 */
package app.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;


import app.support.MixedTaskHelper;

import camera.CameraUpdate;
import camera.CameraUpdateStub;

import com.google.android.gms.maps.model.LatLng;
import com.selvenia.v9.R;

import app.richcontent.LocationElement;

import helper.BetOptionHelper;

import holders.CameraUpdateHolder;

import listeners.ActionClickListener;

import mapui.MapReadyCallback;
import mapui.MapSetup;
import mapui.MarkerClickCallback;

import markers.Marker;
import markers.MarkerOptions;

import parcel.MarkerDelegate;
import parcel.MarkerDelegateProxy;
import parcel.ParcelHelper;

import structured.Holder;
import structured.Host;

import app.messages.list.MessageClickListener;

import wrappers.TaggedValue;

import java.util.ArrayList;

/** allows callbacks when the map is ready to be used. */
public abstract class OnMapReadyCallbackStub extends ipc.Stub {

    /** Creates a stub instance. */
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 2);
    }

    @Override
    public final boolean onTransact(int code, Parcel src, Parcel dest) {
        // Only code 1 is handled; returning false follows the Binder convention for a transaction
        // code the stub does not understand.
        if (code != 1) {
            return false;
        }
        // the map delegate is ready: place the marker, move the camera and attach the listeners
        IBinder binder = src.readStrongBinder();
        Marker marker = null;
        GoogleMapDelegateProxy mapDelegate;
        // A null binder leaves the delegate null.
        if (binder == null) {
            mapDelegate = null;
        } else {
            // A same-process object is used directly; otherwise the remote binder is wrapped in a
            // new proxy.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            mapDelegate = local instanceof GoogleMapDelegateProxy ? (GoogleMapDelegateProxy) local : new GoogleMapDelegateProxy(binder);
        }
        // The stub must be a MapReadyCallback instance, or this cast throws ClassCastException.
        MapReadyCallback callback = (MapReadyCallback) this;
        // The helper's first slot holds the map delegate, and its second slot caches the
        // ui-settings wrapper.
        MixedTaskHelper map = new MixedTaskHelper(mapDelegate);
        Holder holder = callback.holder;
        Host host = holder.host;
        // Setup with the application context runs before any transaction is sent to the map.
        MapSetup.initialize(host.context.getApplicationContext());
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ipc.Proxy mapProxy = (GoogleMapDelegateProxy) map.first;
            Parcel data = mapProxy.obtainData();
            data.writeInt(1);
            // One-way transaction 16 carrying the int 1; no reply parcel is read.
            mapProxy.transactWithoutReply(data, 16);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
        TaggedValue uiSettings;
        try {
            // the ui settings delegate is fetched once and cached on the map helper
            if ((TaggedValue) map.second == null) {
                ipc.Proxy mapProxy = (GoogleMapDelegateProxy) map.first;
                // Transaction 25 returns the binder for the map's ui-settings delegate.
                Parcel reply = mapProxy.transactWithReply(mapProxy.obtainData(), 25);
                IBinder settingsBinder = reply.readStrongBinder();
                UiSettingsDelegateProxy settingsDelegate;
                if (settingsBinder == null) {
                    settingsDelegate = null;
                } else {
                    IInterface local = settingsBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    settingsDelegate = local instanceof UiSettingsDelegateProxy ? (UiSettingsDelegateProxy) local : new UiSettingsDelegateProxy(settingsBinder);
                }
                // The reply is recycled only after its binder has been read.
                reply.recycle();
                map.second = new TaggedValue(21, settingsDelegate);
            }
            uiSettings = (TaggedValue) map.second;
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ipc.Proxy settingsProxy = (UiSettingsDelegateProxy) uiSettings.value;
            Parcel data = settingsProxy.obtainData();
            int sentinel = ParcelHelper.sentinel;
            data.writeInt(0);
            // One-way transaction 18 on the ui-settings delegate carrying the int 0.
            settingsProxy.transactWithoutReply(data, 18);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
        LocationElement element = holder.element;
        double latitude = element.latitude;
        double longitude = element.longitude;
        // This single position serves both as the marker position and as the camera target later
        // on.
        LatLng position = new LatLng(latitude, longitude);
        MarkerOptions options = new MarkerOptions();
        options.position = position;
        try {
            ipc.Proxy mapProxy = (GoogleMapDelegateProxy) map.first;
            Parcel data = mapProxy.obtainData();
            ParcelHelper.writeParcelable(data, options);
            // Transaction 11 sends the parcelled marker options; the reply holds the new marker's
            // delegate binder.
            Parcel reply = mapProxy.transactWithReply(data, 11);
            IBinder markerBinder = reply.readStrongBinder();
            MarkerDelegate markerDelegate;
            if (markerBinder == null) {
                markerDelegate = null;
            } else {
                IInterface local = markerBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                if (local instanceof MarkerDelegate) {
                    markerDelegate = (MarkerDelegate) local;
                } else {
                    markerDelegate = new MarkerDelegateProxy(markerBinder);
                }
            }
            reply.recycle();
            // A Marker is built only when a delegate came back.
            if (markerDelegate != null) {
                marker = new Marker(markerDelegate);
            }
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
        View view = holder.view;
        String title = view.getResources().getString(R.string.lp_accessibility_sc_destination);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ipc.Proxy markerProxy = (MarkerDelegateProxy) marker.delegate;
            Parcel data = markerProxy.obtainData();
            data.writeString(title);
            // One-way transaction 5 on the marker sets the localized destination string as its
            // title.
            markerProxy.transactWithoutReply(data, 5);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
        // The zoom is an integer resource widened to float, so a resource value of 15 becomes
        // 15.0f.
        float zoom = host.layoutContext.getResources().getInteger(R.integer.structured_content_map_zoom);
        CameraUpdateHolder cameraUpdate;
        try {
            ipc.Proxy factory = com.bumptech.glide.f_2.m;
            // The camera update factory comes from a shared static and is checked here before any
            // data is written to it.
            BetOptionHelper.checkNotNullWithMessage(factory, "CameraUpdateFactory is not initialized");
            Parcel data = factory.obtainData();
            ParcelHelper.writeParcelable(data, position);
            data.writeFloat(zoom);
            // Transaction 9 on the factory, carrying the position and then the zoom, returns a
            // camera update binder that asInterface turns into a CameraUpdate.
            Parcel reply = factory.transactWithReply(data, 9);
            CameraUpdate update = CameraUpdateStub.asInterface(reply.readStrongBinder());
            reply.recycle();
            cameraUpdate = new CameraUpdateHolder(update);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ipc.Proxy mapProxy = (GoogleMapDelegateProxy) map.first;
            CameraUpdate update = (CameraUpdate) cameraUpdate.update;
            Parcel data = mapProxy.obtainData();
            ParcelHelper.writeStrongInterface(data, update);
            // One-way transaction 4 hands the camera update to the map as a strong interface.
            mapProxy.transactWithoutReply(data, 4);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
        ArrayList actions = element.actions;
        // When the element has no actions, neither the view nor the marker gets a click listener.
        if (actions != null) {
            // The view listener and the marker task receive the same host, actions, 4 and element.
            view.setOnClickListener(new ActionClickListener(host, actions, 4, element));
            MessageClickListener task = new MessageClickListener(host, actions, 4, element);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ipc.Proxy mapProxy = (GoogleMapDelegateProxy) map.first;
                // On a click, OnMarkerClickListenerStub's handler calls onClick on the task
                // wrapped here.
                MarkerClickCallback listener = new MarkerClickCallback(task);
                Parcel data = mapProxy.obtainData();
                ParcelHelper.writeStrongInterface(data, listener);
                mapProxy.transactWithoutReply(data, 30);
            } catch (RemoteException e) {
                throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
            }
        }
        CharSequence contentDescription = view.getContentDescription();
        // A null description is sent as the empty string, so writeString always gets text; the
        // description "Map" is sent as "Map".
        String description = (contentDescription == null ? "" : contentDescription).toString();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ipc.Proxy mapProxy = (GoogleMapDelegateProxy) map.first;
            Parcel data = mapProxy.obtainData();
            data.writeString(description);
            mapProxy.transactWithoutReply(data, 61);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
        // Writing no exception before returning true reports success to the remote caller.
        dest.writeNoException();
        return true;
    }
}
