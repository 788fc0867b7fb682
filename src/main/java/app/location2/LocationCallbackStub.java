/*
 * Receives LocationCallback transactions on the service side of a binder. The constructor passes a
 * descriptor string from StringTable to ServiceStub, and dispatchTransaction decodes the incoming
 * parcel and calls onStatusResult, which concrete subclasses implement.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import strings.StringTable;

public abstract class LocationCallbackStub extends ServiceStub implements LocationCallback {

    public LocationCallbackStub() {
        super(resolveArgument());
    }

    private static String resolveArgument() {
        int value = StringTable.nextValue();
        return StringTable.lookup(2655, value * 3 % value == 0
                ? "" : StringTable.lookup(115, ""));
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                Parcelable parcelable = ParcelUtils.readParcelable(data, StatusResult.CREATOR);
                int parseInt = Integer.parseInt("0");
                StatusResult statusResult = null;
                LocationCallback callback;
                if (parseInt != 0) {
                    callback = null;
                } else {
                    statusResult = (StatusResult) parcelable;
                    callback = this;
                }
                callback.onStatusResult(statusResult);
                return true;
        }
        return false;
    }
}
