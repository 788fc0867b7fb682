/*
 * Client-side binder proxy for LocationService. Each method obtains a parcel, writes its single
 * argument, and sends it with transactOneway under a fixed transaction code: 75 for sendRequest,
 * 12 for setMockMode and 59 for updateRequest. The descriptor is built by TextHelper and passed to
 * CipherHelper.
 */
package app.location2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.TextHelper;
import strings.StringTable;

public final class LocationServiceProxy extends CipherHelper implements LocationService {

    LocationServiceProxy(IBinder iBinder) {
        super(iBinder, resolveArgument());
    }

    private static String resolveArgument() {
        int value = TextHelper.nextRandomPositive();
        return TextHelper.transform(value * 3 % value == 0
                ? "" : StringTable.lookup(31, ""), 441);
    }

    @Override
    public final void sendRequest(LocationUpdateRequest request) throws RemoteException {
        Parcel writeParcelable = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            writeParcelable = null;
        } else {
            ParcelUtils.writeParcelable(writeParcelable, request);
        }
        transactOneway(75, writeParcelable);
    }

    @Override
    public final void setMockMode(boolean z) throws RemoteException {
        // The flag is written as int 1 or 0, and the same parcel is sent as code 12.
        Parcel writeParcelable = obtainParcel();
        Parcel transactParcel;
        if (Integer.parseInt("0") != 0) {
            z = true;
            transactParcel = null;
        } else {
            transactParcel = writeParcelable;
        }
        ParcelUtils.writeBoolean(writeParcelable, z);
        transactOneway(12, transactParcel);
    }

    @Override
    public final void updateRequest(LocationRequestUpdate updateRequest) throws RemoteException {
        // Uses the same nullable-parcelable layout as sendRequest, sent as code 59.
        Parcel transactOneway = obtainParcel();
        if (Integer.parseInt("0") != 0) {
            transactOneway = null;
        } else {
            ParcelUtils.writeParcelable(transactOneway, updateRequest);
        }
        transactOneway(59, transactOneway);
    }
}
