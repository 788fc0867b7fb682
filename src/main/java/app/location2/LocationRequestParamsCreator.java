/*
 * Rebuilds LocationRequestParams from a parcel written by its writeToParcel. It reads field
 * headers up to the end position returned by validateObjectHeader, stores each known id in a local
 * and skips the rest, then checks the end and calls the constructor.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

import app.connection.IdNamePair;
import app.parcel.SafeParcelReader;

public final class LocationRequestParamsCreator implements Parcelable.Creator<LocationRequestParams> {
    @Override // android.os.Parcelable.Creator
    public final LocationRequestParams[] newArray(int i) {
        return new LocationRequestParams[i];
    }

    @Override // android.os.Parcelable.Creator
    public final LocationRequestParams createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str3 = "0";
        int c;
        String str4;
        // Integer.parseInt("0") is 0, so the else branch runs: the end position stays as read and
        // c becomes 2, which selects EMPTY_CLIENTS as the default list below.
        if (Integer.parseInt("0") != 0) {
            c = 10;
            str4 = "0";
            validateObjectHeader = 1;
        } else {
            str4 = "17";
            c = 2;
        }
        List<IdNamePair> list;
        if (c != 0) {
            list = LocationRequestParams.EMPTY_CLIENTS;
        } else {
            str3 = str4;
            list = null;
        }
        // str3 is still "0" at this point, so fused starts as false.
        boolean fused = Integer.parseInt(str3) != 0;
        boolean suppressDebug = false;
        boolean lowPower = false;
        // Fields absent from the parcel keep these defaults: null request, tag and module id,
        // false flags, and the shared empty client list.
        LocationRequest locationRequest = null;
        String tag = null;
        String moduleId = null;
        // Each read advances the parcel position past its field, so the loop ends once the
        // position reaches the end of this object.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    locationRequest = SafeParcelReader.readParcelable(parcel, readHeader, LocationRequest.CREATOR);
                    break;
                case 5:
                    list = SafeParcelReader.readTypedList(parcel, readHeader, IdNamePair.CREATOR);
                    break;
                case 6:
                    tag = SafeParcelReader.readString(parcel, readHeader);
                    break;
                case 7:
                    fused = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 8:
                    suppressDebug = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 9:
                    lowPower = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 10:
                    moduleId = SafeParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped using their header, so a parcel with extra fields
                    // still decodes.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks the read position against the end recorded by validateObjectHeader before the
        // object is built.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new LocationRequestParams(locationRequest, list, tag, fused, suppressDebug, lowPower, moduleId);
    }
}
