/*
 * Parcelable update request for the location service, carrying a version code, optional
 * LocationRequestParams, a PendingIntent and up to three callback binders. The constructor turns
 * the raw binders into interfaces: binder into LocationListenerRemote, binder2 into
 * LocationResultCallback and binder3 into LocationCallback, leaving each one null when its binder
 * is null. writeToParcel writes them back as binders under ids 1 to 6, the ids
 * LocationRequestUpdateCreator reads.
 */
package app.location2;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.location.LocationListenerRemote;
import app.location.LocationListenerStub;
import app.location.LocationResultCallback;
import app.location.LocationResultStub;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;
import strings.StringTable;

public final class LocationRequestUpdate extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationRequestUpdate> CREATOR;
    private LocationRequestParams request;
    private LocationListenerRemote locationCallback;
    private PendingIntent pendingIntent;
    private LocationResultCallback statusCallback;
    private LocationCallback listener;
    private int versionCode;

    static {
        // CREATOR stays null if building the creator throws PendingIntentException.
        Parcelable.Creator<LocationRequestUpdate> creator = null;
        try {
            creator = new LocationRequestUpdateCreator();
        } catch (PendingIntentException unused) {
        }
        CREATOR = creator;
    }

    LocationRequestUpdate(int i, LocationRequestParams request, IBinder binder, PendingIntent pendingIntent, IBinder binder2, IBinder binder3) {
        this.versionCode = i;
        this.request = request;
        LocationCallback locationCallbackProxy = null;
        this.locationCallback = binder == null ? null : LocationListenerStub.asInterface(binder);
        this.pendingIntent = pendingIntent;
        this.statusCallback = binder2 == null ? null : LocationResultStub.asInterface(binder2);
        // queryLocalInterface with a descriptor from StringTable returns a same-process
        // LocationCallback, which is used directly; otherwise the binder is wrapped in a
        // LocationCallbackProxy so calls go across the process boundary.
        if (binder3 != null) {
            int random = StringTable.randomValue();
            IInterface queryLocalInterface = binder3.queryLocalInterface(StringTable.transform(5, random * 5 % random != 0 ? StringTable.transform(63, "") : ""));
            locationCallbackProxy = queryLocalInterface instanceof LocationCallback ? (LocationCallback) queryLocalInterface : new LocationCallbackProxy(binder3);
        }
        this.listener = locationCallbackProxy;
    }

    /**
     * Builds a version-2 update with only the status callback and an optional LocationCallback;
     * statusCallback must be non-null because asBinder is called on it. Returns null on
     * PendingIntentException.
     */
    public static LocationRequestUpdate createWithStatusCallback(LocationResultCallback statusCallback, LocationCallback callback) {
        try {
            return new LocationRequestUpdate(2, null, null, null, statusCallback.asBinder(), callback != null ? callback.asBinder() : null);
        } catch (PendingIntentException unused) {
            return null;
        }
    }

    /**
     * Like createWithStatusCallback, but the given listener fills the locationCallback slot; a
     * null callback leaves the listener field null.
     */
    public static LocationRequestUpdate createWithLocationCallback(LocationListenerRemote locationCallback, LocationCallback callback) {
        return new LocationRequestUpdate(2, null, locationCallback.asBinder(), null, null, callback != null ? callback.asBinder() : null);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Integer.parseInt("0") is 0, so the else branch runs, c is 7, field 1 is written and
        // header takes the start position for finishObjectHeader.
        int parseInt = Integer.parseInt("0");
        int header = 1;
        IBinder binder = null;
        int c;
        int start;
        LocationRequestUpdate locationRequestUpdate;
        if (parseInt != 0) {
            c = 12;
            start = 1;
            locationRequestUpdate = null;
        } else {
            start = SafeParcelWriter.beginObjectHeader(parcel);
            locationRequestUpdate = this;
            c = 7;
        }
        if (c != 0) {
            SafeParcelWriter.writeInt(parcel, 1, locationRequestUpdate.versionCode);
            header = start;
        }
        SafeParcelWriter.writeParcelable(parcel, 2, locationRequestUpdate.request, i, false);
        IInterface locationCallback = locationRequestUpdate.locationCallback;
        // Each interface is written as its binder, or null when unset, so the receiving
        // constructor can rebuild it from the same slot.
        SafeParcelWriter.writeStrongBinder(parcel, 3, locationCallback == null ? null : locationCallback.asBinder(), false);
        SafeParcelWriter.writeParcelable(parcel, 4, locationRequestUpdate.pendingIntent, i, false);
        IInterface statusCallback = locationRequestUpdate.statusCallback;
        SafeParcelWriter.writeStrongBinder(parcel, 5, statusCallback == null ? null : statusCallback.asBinder(), false);
        IInterface listener = locationRequestUpdate.listener;
        SafeParcelWriter.writeStrongBinder(parcel, 6, listener != null ? listener.asBinder() : binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
