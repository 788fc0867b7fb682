/*
 * Client side of a map's binder interface. Every method takes a fresh parcel from obtainParcel,
 * writes its arguments in the order the receiver reads them, and sends it under a fixed
 * transaction code through BinderProxy. It uses transactForResult when an answer comes back and
 * transactOneway when none does. The two add methods read a strong binder out of the reply and
 * wrap it with the matching Stub.asInterface, so the marker or polygon they return is itself a
 * proxy to a remote object. Each code must equal the one the receiving side dispatches on.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.host.IService;
import app.ipc.BinderProxy;
import app.ipc.ParcelHelper;
import app.ipc.PolygonDelegate;
import app.ipc.PolygonDelegateStub;
import app.ipc.MarkerDelegate;
import app.ipc.MarkerDelegateStub;
import app.location.TextHelper;
import strings.StringTable;

public final class MapDelegateProxy extends BinderProxy implements MapDelegate {
    MapDelegateProxy(IBinder binder) {
        super(binder, descriptor());
    }

    // Decodes the interface descriptor.
    private static String descriptor() {
        int num = TextHelper.nextRandomPositive();
        return TextHelper.transform((num * 2) % num == 0 ? "" : StringTable.transform(40, ""), 124);
    }

    /**
     * Writes the options, sends code 11 and wraps the binder from the reply as a MarkerDelegate.
     * The binder is read before recycle, because a recycled parcel must not be read again; a
     * RemoteException from the transaction leaves the method before any wrapping.
     */
    @Override
    public final MarkerDelegate addMarker(app.map.model.MarkerOptions options) throws RemoteException {
        IBinder iBinder = null;
        Parcel obtainParcel = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            obtainParcel = null;
        } else {
            ParcelHelper.writeParcelable(obtainParcel, options);
        }
        Parcel transactForResult = transactForResult(11, obtainParcel);
        if (Integer.parseInt("0") != 0) {
            transactForResult = null;
        } else {
            iBinder = transactForResult.readStrongBinder();
        }
        MarkerDelegate marker = MarkerDelegateStub.asInterface(iBinder);
        transactForResult.recycle();
        return marker;
    }

    /**
     * Runs the same exchange under code 10 for a polygon. A ParcelException thrown anywhere in the
     * body makes the method return null, so callers must handle a null delegate.
     */
    @Override
    public final PolygonDelegate addPolygon(app.map.model.PolygonOptions options) throws RemoteException {
        try {
            Parcel obtainParcel = obtainParcel();
            if (Integer.parseInt("0") != 0) {
                obtainParcel = null;
            } else {
                ParcelHelper.writeParcelable(obtainParcel, options);
            }
            Parcel transactForResult = transactForResult(10, obtainParcel);
            IBinder iBinder;
            if (Integer.parseInt("0") != 0) {
                transactForResult = null;
                iBinder = null;
            } else {
                iBinder = transactForResult.readStrongBinder();
            }
            PolygonDelegate polygon = PolygonDelegateStub.asInterface(iBinder);
            transactForResult.recycle();
            return polygon;
        } catch (ParcelException e) {
            return null;
        }
    }

    /**
     * Writes the camera update's binder as a strong interface and sends code 4 without reading an
     * answer.
     */
    @Override
    public final void moveCamera(IService iService) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            obtainParcel = null;
        } else {
            ParcelHelper.writeStrongInterface(obtainParcel, iService);
        }
        transactOneway(4, obtainParcel);
    }

    /**
     * Works like moveCamera but under code 5; the receiver tells moving from animating only by
     * that code.
     */
    @Override
    public final void animateCamera(IService iService) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            obtainParcel = null;
        } else {
            ParcelHelper.writeStrongInterface(obtainParcel, iService);
        }
        transactOneway(5, obtainParcel);
    }

    /**
     * Writes the map type as one int and sends code 16. A ParcelException is swallowed here, so a
     * failed call returns normally and the caller cannot tell it from success.
     */
    @Override
    public final void setMapType(int i) throws RemoteException {
        try {
            Parcel obtainParcel = obtainParcel();
            Parcel parcel;
            if (Integer.parseInt("0") != 0) {
                i = 1;
                parcel = null;
            } else {
                parcel = obtainParcel;
            }
            obtainParcel.writeInt(i);
            transactOneway(16, parcel);
        } catch (ParcelException e) {
        }
    }

    /**
     * Writes the flag through ParcelHelper.writeBoolean and sends code 22; unlike setMapType,
     * nothing is caught here.
     */
    @Override
    public final void setMyLocationEnabled(boolean z) throws RemoteException {
        Parcel parcel = null;
        Parcel obtainParcel = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            z = true;
        } else {
            parcel = obtainParcel;
        }
        ParcelHelper.writeBoolean(obtainParcel, z);
        transactOneway(22, parcel);
    }

    /**
     * Sends the adapter's binder under code 33.
     */
    @Override
    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            obtainParcel = null;
        } else {
            ParcelHelper.writeStrongInterface(obtainParcel, adapter);
        }
        transactOneway(33, obtainParcel);
    }

    /**
     * Sends the click listener's binder under code 28.
     */
    @Override
    public final void setOnMapClickListener(MapClickListener mapClickListener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            obtainParcel = null;
        } else {
            ParcelHelper.writeStrongInterface(obtainParcel, mapClickListener);
        }
        transactOneway(28, obtainParcel);
    }

    /**
     * Sends the listener's binder under code 107. A listener built on MyLocationClickListenerStub
     * then receives each click as its own transaction code 1 carrying a Location.
     */
    @Override
    public final void setOnMyLocationClickListener(MyLocationClickListener myLocationClickListener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            obtainParcel = null;
        } else {
            ParcelHelper.writeStrongInterface(obtainParcel, myLocationClickListener);
        }
        transactOneway(107, obtainParcel);
    }

    /**
     * Sends the button listener's binder under code 37.
     */
    @Override
    public final void setOnMyLocationButtonClickListener(MyLocationButtonClickListener myLocationButtonClickListener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            obtainParcel = null;
        } else {
            ParcelHelper.writeStrongInterface(obtainParcel, myLocationButtonClickListener);
        }
        transactOneway(37, obtainParcel);
    }
}
