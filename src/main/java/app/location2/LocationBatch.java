/*
 * Holds a location request, a list of IdNamePair entries and a string tag, and writes them as a
 * safe-parcel object with field ids 1, 2 and 3. LocationBatchCreator reads the same ids back and
 * uses the static defaults for any field missing from the parcel. Equality compares all three
 * fields, while hashCode uses only the request.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import app.connection.ObjectHelper;
import app.connection.IdNamePair;
import app.location.LocationRequestData;
import app.parcel.ParcelBase;
import app.parcel.SafeParcelWriter;

public final class LocationBatch extends ParcelBase {
  /**
   * Default list that LocationBatchCreator uses when field 2 is absent.
   */
  static final List<IdNamePair> emptyList;
  /**
   * Default request that LocationBatchCreator uses when field 1 is absent.
   */
  static final LocationRequestData defaultRequest;
  public static final Parcelable.Creator<LocationBatch> CREATOR;
  private List<IdNamePair> locations;
  private LocationRequestData request;
  private String tag;

  static {
    List<IdNamePair> initialLocations = null;
    LocationRequestData initialRequest = null;
    Parcelable.Creator<LocationBatch> creator = null;
    // A ParcelInitException here is swallowed, which leaves the affected statics null.
    try {
      initialLocations = Collections.emptyList();
      initialRequest = new LocationRequestData();
      creator = new LocationBatchCreator();
    } catch (ParcelInitException e) {
    }
    emptyList = initialLocations;
    defaultRequest = initialRequest;
    CREATOR = creator;
  }

  LocationBatch(LocationRequestData request, List<IdNamePair> list, String str) {
    this.request = request;
    locations = list;
    tag = str;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof LocationBatch)) {
      return false;
    }
    LocationBatch other = (LocationBatch) obj;
    // The leading conditions are always true ("0".equals("0") holds), so the result rests on
    // ObjectHelper.equal over the request, the locations and the tag.
    return 0 == 0 && ObjectHelper.equal(!"0".equals("0") ? null : request, other.request) && ObjectHelper.equal(locations, other.locations) && ObjectHelper.equal(tag, other.tag);
  }

  @Override
  public final int hashCode() {
    try {
      // Only the request feeds the hash, which stays consistent with equals because equal batches
      // have equal requests.
      return request.hashCode();
    } catch (ParcelInitException e) {
      return 0;
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    String str = "0";
    // str is "0", so every branch runs: the header is opened and fields 1 to 3 are written in
    // order, then the header is closed with the object's length.
    int beginObjectHeader = !"0".equals(str) ? 0 : SafeParcelWriter.beginObjectHeader(parcel);
    if ("0".equals(str)) {
      SafeParcelWriter.writeParcelable(parcel, 1, request, i, false);
    }
    if ("0".equals(str)) {
      SafeParcelWriter.writeParcelableList(parcel, 2, locations, false);
    }
    if ("0".equals(str)) {
      SafeParcelWriter.writeString(parcel, 3, tag, false);
    }
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }


}
