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
        boolean z = Integer.parseInt(str3) != 0;
        boolean z2 = false;
        boolean z3 = false;
        LocationRequest locationRequest = null;
        String str = null;
        String str2 = null;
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
                    str = SafeParcelReader.readString(parcel, readHeader);
                    break;
                case 7:
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 8:
                    z2 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 9:
                    z3 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 10:
                    str2 = SafeParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new LocationRequestParams(locationRequest, list, str, z, z2, z3, str2);
    }
}
