/*
 * Sends location updates across a binder. The proxy wraps a remote IBinder under a descriptor
 * string, and each onLocationChanged call writes the Location into a fresh parcel and makes a
 * one-way transaction with code 1, the one code LocationListenerStub dispatches.
 */
package app.location;

import android.os.IBinder;
import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import internal.ProxyBase;

import strings.StringTable;

public final class LocationListenerProxy extends ProxyBase implements LocationListenerRemote {
    LocationListenerProxy(IBinder iBinder) {
        super(iBinder, descriptor());
    }

    private static String descriptor() {
        int seed = StringTable.seedValue();
        return StringTable.lookup(-9, seed * 5 % seed != 0 ? StringTable.lookup(40, "") : "");
    }

    @Override
    public final void onLocationChanged(Location location) {
        Parcel data = obtainParcel();
        app.location2.ParcelUtils.writeParcelable(data, location);
        try {
            // A one-way call does not wait for a reply, and a RemoteException is swallowed, so an
            // update to a dead remote end returns normally and is dropped.
            transactOneway(1, data);
        } catch (RemoteException ignored) {
        }
    }
}
