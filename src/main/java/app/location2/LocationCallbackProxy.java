/*
 * Sends LocationCallback status results across a binder as one-way transactions. The descriptor
 * string comes from TextHelper, and onStatusResult uses transaction code 1, which
 * LocationCallbackStub dispatches.
 */
package app.location2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.TextHelper;

public final class LocationCallbackProxy extends CipherHelper implements LocationCallback {

    LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, resolveArgument());
    }

    private static String resolveArgument() {
        int value = TextHelper.nextRandomPositive();
        return TextHelper.transform(value * 4 % value == 0
                ? "" : (TextHelper.transform("", 102)), 41);
    }

    @Override
    public final void onStatusResult(StatusResult statusResult) {
        // The parcel holds a presence int and then the result body, the layout
        // ParcelUtils.readParcelable expects on the receiving side.
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, statusResult);
        try {
            // The call is one-way, so a RemoteException is the only failure seen here and it is
            // dropped.
            transactOneway(1, data);
        } catch (RemoteException ignored) {
        }
    }
}
