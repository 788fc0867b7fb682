/*
 * Receives location updates over a binder. asInterface turns an IBinder into a
 * LocationListenerRemote, preferring a same-process object and otherwise wrapping the binder in
 * LocationListenerProxy. dispatchTransaction unpacks incoming code 1 transactions into
 * onLocationChanged calls, which subclasses implement.
 */
package app.location;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.location2.ParcelUtils;
import app.location2.ServiceStub;

import strings.StringTable;

public abstract class LocationListenerStub extends ServiceStub implements LocationListenerRemote {
    private static String descriptor() {
        int seed = TextHelper.nextRandomPositive();
        return TextHelper.decode(seed * 4 % seed != 0 ? StringTable.lookup(13, "") : "", 118);
    }

    /**
     * Returns null for a null binder or when a BinderLookupException is thrown; the local object
     * is returned only if it implements LocationListenerRemote.
     */
    public static LocationListenerRemote asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        try {
            int seed = TextHelper.nextRandomPositive();
            String descriptor = TextHelper.decode(seed * 5 % seed == 0 ? "" : StringTable.lookup(71, ""), 54);
            IInterface queryLocalInterface = iBinder.queryLocalInterface(descriptor);
            if (queryLocalInterface instanceof LocationListenerRemote) {
                return (LocationListenerRemote) queryLocalInterface;
            }
            return new LocationListenerProxy(iBinder);
        } catch (BinderLookupException e) {
            return null;
        }
    }

    public LocationListenerStub() {
        super(descriptor());
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 1, the code LocationListenerProxy sends, is handled; any other code returns
        // false without reading the parcel.
        if (code != 1) {
            return false;
        }
        Parcelable parcelable = ParcelUtils.readParcelable(data, Location.CREATOR);
        // Integer.parseInt("0") is zero, so target is always this instance.
        LocationListenerRemote target = Integer.parseInt("0") != 0 ? null : this;
        target.onLocationChanged((Location) parcelable);
        return true;
    }
}
