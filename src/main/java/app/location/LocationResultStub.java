/*
 * Turns incoming binder transactions into location callbacks. asInterface returns a same-process
 * LocationResultCallback when the binder has one and otherwise wraps the binder in
 * LocationResultProxy. dispatchTransaction reads a LocationResult for code 1 or a
 * LocationAvailability for code 2 and passes it to the matching handler of the subclass.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.location2.ParcelUtils;
import app.location2.ServiceStub;

public abstract class LocationResultStub extends ServiceStub implements LocationResultCallback {
    /**
     * A null binder gives null; unlike LocationListenerStub.asInterface, no lookup exception is
     * caught here.
     */
    public static LocationResultCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        int seed = TextHelper.nextRandomPositive();
        String descriptor = TextHelper.decode(seed * 5 % seed == 0 ? "" : TextHelper.decode("", 78), 71);
        IInterface queryLocalInterface = iBinder.queryLocalInterface(descriptor);
        if (queryLocalInterface instanceof LocationResultCallback) {
            return (LocationResultCallback) queryLocalInterface;
        }
        return new LocationResultProxy(iBinder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                // A ServiceCallException thrown while reading or handling the value makes dispatch
                // report false, the same result as an unknown code.
                try {
                    onLocationResult(ParcelUtils.readParcelable(data, LocationResult.CREATOR));
                    return true;
                } catch (ServiceCallException e) {
                    return false;
                }
            case 2:
                try {
                    onLocationAvailability(ParcelUtils.readParcelable(data, LocationAvailability.CREATOR));
                    return true;
                } catch (ServiceCallException e) {
                    return false;
                }
            default:
                return false;
        }
    }

    protected LocationResultStub() {
        // The descriptor passed to ServiceStub is null.
        super((String) null);
    }
}
