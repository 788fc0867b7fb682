/*
 * Rebuilds a LocationBatch from a safe-parcel object by reading field headers until the object's
 * end position. Field ids 1, 2 and 3 map to the request, the IdNamePair list and the tag, and any
 * other id is skipped.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.connection.IdNamePair;
import app.location.LocationRequestData;
import app.parcel.SafeParcelReader;

public final class LocationBatchCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    try {
      // Returns the end position of this object, which bounds the read loop below.
      int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
      // The request and the list start from LocationBatch's shared defaults, and the tag starts
      // null, so fields that are never read keep these values.
      LocationRequestData request = !"0".equals("0") ? null : LocationBatch.defaultRequest;
      List locations = LocationBatch.emptyList;
      String str = null;
      while (parcel.dataPosition() < validateObjectHeader) {
        int readHeader = SafeParcelReader.readHeader(parcel);
        switch (SafeParcelReader.getFieldId(readHeader)) {
          case 1:
            request = SafeParcelReader.readParcelable(parcel, readHeader, LocationRequestData.CREATOR);
            break;
          case 2:
            locations = SafeParcelReader.readTypedList(parcel, readHeader, IdNamePair.CREATOR);
            break;
          case 3:
            str = SafeParcelReader.readString(parcel, readHeader);
            break;
          default:
            SafeParcelReader.skipUnknownField(parcel, readHeader);
            break;
        }
      }
      // Checks that the reads stopped exactly at the object end before building the batch.
      SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
      return new LocationBatch(request, locations, str);
    } catch (ParcelReadException e) {
      // A ParcelReadException yields null instead of a batch.
      return null;
    }
  }

  @Override
  public final Object[] newArray(int i) {
    return new LocationBatch[i];
  }
}
