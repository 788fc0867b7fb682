/*
 * Carries a request id, an optional LocationBatch and two optional binders, and writes them as
 * safe-parcel fields 1 to 4. The constructor turns the raw binders into interfaces: the callback
 * binder through LocationCallbackBase.asInterface, and the listener binder as a local
 * LocationCallback when one is in-process, otherwise through a LocationCallbackProxy.
 * FusedLocationManager builds these with id 2, no batch and no listener binder to remove a
 * callback holder.
 */
package app.location2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.location.LocationCallbackBase;
import app.location.LocationCallbackBinder;
import app.location.TextHelper;
import app.parcel.SafeParcelWriter;
import strings.StringTable;

public final class LocationUpdateRequest extends app.parcel.ParcelBase {
    public static final Parcelable.Creator<LocationUpdateRequest> CREATOR;
    private LocationBatch batch;
    private LocationCallbackBinder callback;
    private LocationCallback listener;
    private int requestId;

    static {
        // If ServiceResultCreator throws a ParcelableException, CREATOR stays null.
        Parcelable.Creator<LocationUpdateRequest> creator = null;
        try {
            creator = new ServiceResultCreator();
        } catch (ParcelableException e) {
        }
        CREATOR = creator;
    }

    LocationUpdateRequest(int requestId, LocationBatch batch, IBinder callback, IBinder listener) {
        this.requestId = requestId;
        this.batch = batch;
        LocationCallback listenerCallback = null;
        // A null binder gives a null field, which writeToParcel later writes as a null binder.
        this.callback = callback == null ? null : LocationCallbackBase.asInterface(callback);
        if (listener != null) {
            int i = TextHelper.nextRandomPositive();
            // queryLocalInterface returns the in-process object when the binder lives in this
            // process. Using it directly avoids a round trip through a proxy, and any other binder
            // is wrapped in LocationCallbackProxy.
            IInterface queryLocalInterface = listener.queryLocalInterface(TextHelper.transform(i * 4 % i == 0 ? "" : (StringTable.lookup(67,
                    "")), 69));
            if (queryLocalInterface instanceof LocationCallback) {
                listenerCallback = (LocationCallback) queryLocalInterface;
            } else {
                listenerCallback = new LocationCallbackProxy(listener);
            }
        }
        this.listener = listenerCallback;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // parseInt("0") is 0, so the header is opened, source is this and step is 11. The nonzero
        // step then writes the request id and carries the header position over to the closing
        // call.
        int parseInt = Integer.parseInt("0");
        IBinder noBinder = null;
        int headerPosition = 1;
        int step;
        LocationUpdateRequest source;
        int beginObjectHeader;
        if (parseInt != 0) {
            step = 9;
            source = null;
            beginObjectHeader = 1;
        } else {
            beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
            source = this;
            step = 11;
        }
        if (step != 0) {
            SafeParcelWriter.writeInt(parcel, 1, source.requestId);
            headerPosition = beginObjectHeader;
        }
        SafeParcelWriter.writeParcelable(parcel, 2, source.batch, i, false);
        IInterface callbackInterface = source.callback;
        // Interfaces are flattened back to their binders, so a receiver sees the same binder that
        // was passed in.
        SafeParcelWriter.writeStrongBinder(parcel, 3, callbackInterface == null ? null : callbackInterface.asBinder(), false);
        IInterface listenerInterface = source.listener;
        SafeParcelWriter.writeStrongBinder(parcel, 4, listenerInterface != null ? listenerInterface.asBinder() : noBinder, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

}
