/*
 * Client-side proxy that calls a remote CreatorDelegate through binder transactions. Each call
 * fills a request parcel and sends it with a fixed transaction code: 2 for the map view delegate,
 * 4 for the projection delegate, 5 for the bitmap descriptor factory, and 6 for the one-way init.
 * Calls that return an interface read a strong binder from the reply. A binder that is local to
 * this process is used directly, and any other binder is wrapped in the matching proxy class.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.host.IService;
import app.ipc.BinderProxy;
import app.ipc.ParcelHelper;
import app.ipc.BitmapDescriptorFactoryDelegateStub;
import app.ipc.BitmapDescriptorFactoryDelegate;
import app.location.TextHelper;
import strings.StringTable;

public final class CreatorDelegateProxy extends BinderProxy implements CreatorDelegate {
    CreatorDelegateProxy(IBinder binder) {
        // The descriptor is computed before the super call and passed to BinderProxy.
        super(binder, descriptor());
    }

    // Decodes the interface descriptor.
    private static String descriptor() {
        // Produces the descriptor through StringTable.transform instead of holding a literal
        // string.
        int num = StringTable.nextRandomPositive();
        return StringTable.transform(106, (num * 2) % num == 0 ? "" : TextHelper.transform("", 2));
    }

    @Override
    public final MapViewDelegate getMapViewDelegate(IService iService) throws RemoteException {
        Parcel transactForResult;
        MapViewDelegate remoteFragmentProxy;
        Parcel obtainParcel = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            obtainParcel = null;
        } else {
            // Writes the service's binder as the only argument of the request.
            ParcelHelper.writeStrongInterface(obtainParcel, iService);
        }
        // Transaction code 2 asks for a map view delegate. The call waits for the reply parcel.
        transactForResult = transactForResult(2, obtainParcel);
        IBinder readStrongBinder = transactForResult.readStrongBinder();
        // A null binder in the reply becomes a null delegate.
        if (readStrongBinder != null) {
            int num = TextHelper.nextRandomPositive();
            String transform = TextHelper.transform((num * 3) % num == 0 ? "" : StringTable.transform(5, ""), -92);
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(transform);
            // If the binder lives in this process, its own MapViewDelegate is used. Otherwise
            // calls go through a new MapViewDelegateProxy.
            if (queryLocalInterface instanceof MapViewDelegate) {
                remoteFragmentProxy = (MapViewDelegate) queryLocalInterface;
            } else {
                remoteFragmentProxy = new MapViewDelegateProxy(readStrongBinder);
            }
        } else {
            remoteFragmentProxy = null;
        }
        // Only the reply is recycled here. The delegate that was read from it stays valid.
        transactForResult.recycle();
        return remoteFragmentProxy;
    }

    @Override
    public final void init(IService iService, int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            obtainParcel = null;
        } else {
            ParcelHelper.writeStrongInterface(obtainParcel, iService);
        }
        // The int follows the interface binder, so the receiver must read the two in that order.
        obtainParcel.writeInt(i);
        // Code 6 is sent one-way. The call returns without waiting and gets no reply or result.
        transactOneway(6, obtainParcel);
    }

    @Override
    public final BitmapDescriptorFactoryDelegate newBitmapDescriptorFactoryDelegate() throws RemoteException {
        BitmapDescriptorFactoryDelegate asInterface = null;
        Parcel obtainParcel = obtainParcel();
        Parcel transactForResult;
        if (Integer.parseInt("0") != 0) {
            transactForResult = null;
        } else {
            // Code 5 sends an empty request.
            transactForResult = transactForResult(5, obtainParcel);
        }
        if (Integer.parseInt("0") != 0) {
            transactForResult = null;
        } else {
            // The stub's asInterface handles the reply binder, including a null or in-process one.
            asInterface = BitmapDescriptorFactoryDelegateStub.asInterface(transactForResult.readStrongBinder());
        }
        transactForResult.recycle();
        return asInterface;
    }

    @Override
    public final ProjectionDelegate getProjectionDelegate() throws RemoteException {
        Parcel transactForResult;
        ProjectionDelegate projectionDelegateProxy;
        Parcel obtainParcel = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            transactForResult = null;
        } else {
            // Code 4 also sends an empty request.
            transactForResult = transactForResult(4, obtainParcel);
        }
        IBinder readStrongBinder = transactForResult.readStrongBinder();
        if (readStrongBinder != null) {
            int num = TextHelper.nextRandomPositive();
            String transform = TextHelper.transform((num * 4) % num == 0 ? "" : TextHelper.transform("", 62), 51);
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(transform);
            // An in-process ProjectionDelegate is used directly. A remote one is wrapped in a
            // ProjectionDelegateProxy.
            if (queryLocalInterface instanceof ProjectionDelegate) {
                projectionDelegateProxy = (ProjectionDelegate) queryLocalInterface;
            } else {
                projectionDelegateProxy = new ProjectionDelegateProxy(readStrongBinder);
            }
        } else {
            projectionDelegateProxy = null;
        }
        // The reply is recycled only after its binder has been read.
        transactForResult.recycle();
        return projectionDelegateProxy;
    }
}
