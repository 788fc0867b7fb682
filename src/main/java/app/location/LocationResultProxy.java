/*
 * Forwards location results and availability changes to a remote callback over a binder.
 * onLocationResult sends code 1 and onLocationAvailability sends code 2, both through send, which
 * writes the value into a new parcel and makes a one-way transaction. These are the two codes
 * LocationResultStub dispatches.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import internal.ProxyBase;

import strings.StringTable;

public final class LocationResultProxy extends ProxyBase implements LocationResultCallback {
    LocationResultProxy(IBinder iBinder) {
        super(iBinder, descriptor());
    }

    private static String descriptor() {
        int seed = StringTable.seedValue();
        return StringTable.lookup(14, seed * 5 % seed != 0 ? StringTable.lookup(98, "") : "");
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        send(1, locationResult);
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        send(2, locationAvailability);
    }

    private void send(int code, Parcelable value) {
        Parcel data = obtainParcel();
        app.location2.ParcelUtils.writeParcelable(data, value);
        try {
            // RemoteException is ignored, so a failed delivery returns normally and the caller
            // gets no sign of it.
            transactOneway(code, data);
        } catch (RemoteException ignored) {
        }
    }
}
