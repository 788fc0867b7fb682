/*
 * Client side of a remote map view. The creation calls (onCreate, onInflate, onCreateView) send
 * their bundle, options and view binders, and the lifecycle calls send an empty parcel under their
 * own code. getMapAsync hands over a callback, and onSaveInstanceState is the only call besides
 * onCreateView that reads an answer back. The argument-free lifecycle calls catch
 * RemoteDeathException and return quietly, while every other failure still reaches the caller as
 * an exception. The proxy keeps no state between calls beyond its binder.
 */
package app.maps.remote;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import app.host.IService;
import app.ipc.BinderProxy;
import app.ipc.ParcelHelper;
import app.location.TextHelper;
import strings.StringTable;

public final class MapViewDelegateProxy extends BinderProxy implements MapViewDelegate {
    MapViewDelegateProxy(IBinder binder) {
        super(binder, descriptor());
    }

    // Decodes the interface descriptor.
    private static String descriptor() {
        int num = TextHelper.nextRandomPositive();
        return TextHelper.transform((num * 3) % num == 0 ? "" : StringTable.transform(62, ""), 4);
    }

    /**
     * Writes the two IService binders and then the bundle, in the order the receiver reads them,
     * and sends code 4. It wraps the returned binder as an IService and recycles the reply after
     * reading.
     */
    @Override
    public final IService onCreateView(IService iService, IService iService2, Bundle bundle) throws RemoteException {
        IBinder iBinder = null;
        Parcel obtainParcel = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            obtainParcel = null;
        } else {
            ParcelHelper.writeStrongInterface(obtainParcel, iService);
        }
        ParcelHelper.writeStrongInterface(obtainParcel, iService2);
        if (Integer.parseInt("0") == 0) {
            ParcelHelper.writeParcelable(obtainParcel, bundle);
        }
        Parcel transactForResult = transactForResult(4, obtainParcel);
        if (Integer.parseInt("0") != 0) {
            transactForResult = null;
        } else {
            iBinder = transactForResult.readStrongBinder();
        }
        IService view = IService.Stub.asInterface(iBinder);
        transactForResult.recycle();
        return view;
    }

    /**
     * Sends the callback's binder under code 12 and returns at once; the map arrives later through
     * onMapReady.
     */
    @Override
    public final void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            obtainParcel = null;
        } else {
            ParcelHelper.writeStrongInterface(obtainParcel, mapReadyCallback);
        }
        transactOneway(12, obtainParcel);
    }

    /**
     * Sends the saved-state bundle under code 3.
     */
    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            obtainParcel = null;
        } else {
            ParcelHelper.writeParcelable(obtainParcel, bundle);
        }
        transactOneway(3, obtainParcel);
    }

    /**
     * Writes the IService binder, the GoogleMapOptions and the bundle in that order, then sends
     * code 2.
     */
    @Override
    public final void onInflate(IService iService, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            obtainParcel = null;
        } else {
            ParcelHelper.writeStrongInterface(obtainParcel, iService);
        }
        ParcelHelper.writeParcelable(obtainParcel, googleMapOptions);
        if (Integer.parseInt("0") == 0) {
            ParcelHelper.writeParcelable(obtainParcel, bundle);
        }
        transactOneway(2, obtainParcel);
    }

    /**
     * The lifecycle calls carry no arguments and differ only in code: 8 destroy, 5 pause, 15
     * start, 16 resume, 7 destroy view, 6 stop, 9 low memory. A RemoteDeathException is dropped,
     * so the caller's teardown continues.
     */
    @Override
    public final void onDestroy() throws RemoteException {
        try {
            transactOneway(8, obtainParcel());
        } catch (RemoteDeathException e) {
        }
    }

    @Override
    public final void onPause() throws RemoteException {
        try {
            transactOneway(5, obtainParcel());
        } catch (RemoteDeathException e) {
        }
    }

    @Override
    public final void onStart() throws RemoteException {
        try {
            transactOneway(15, obtainParcel());
        } catch (RemoteDeathException e) {
        }
    }

    /**
     * Sends the bundle under code 10 and reads the answer back into that same bundle, so the
     * caller's object is filled in place and nothing is returned.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            obtainParcel = null;
        } else {
            ParcelHelper.writeParcelable(obtainParcel, bundle);
        }
        Parcel transactForResult = transactForResult(10, obtainParcel);
        // The reply begins with an int flag: non-zero means a bundle follows and is read into the
        // caller's bundle, and zero leaves it as it was. With a null bundle, a non-zero flag
        // throws NullPointerException, so callers must pass a real bundle.
        if (transactForResult.readInt() != 0) {
            bundle.readFromParcel(transactForResult);
        }
        transactForResult.recycle();
    }

    @Override
    public final void onResume() throws RemoteException {
        try {
            transactOneway(16, obtainParcel());
        } catch (RemoteDeathException e) {
        }
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        try {
            transactOneway(7, obtainParcel());
        } catch (RemoteDeathException e) {
        }
    }

    @Override
    public final void onStop() throws RemoteException {
        try {
            transactOneway(6, obtainParcel());
        } catch (RemoteDeathException e) {
        }
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        try {
            transactOneway(9, obtainParcel());
        } catch (RemoteDeathException e) {
        }
    }
}
