/*
 * Parcelable creator for PolygonOptions. It walks the tagged fields up to the object's end and
 * keeps each value it recognises in a local variable. It then builds the options with the
 * package-private constructor. Field ids and value types match those written by
 * PolygonOptions.writeToParcel.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.parcel.SafeParcelReader;

public final class PolygonOptionsCreator implements Parcelable.Creator<PolygonOptions> {
    @Override
    public final PolygonOptions createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null if field 2 is absent. The rebuilt options then have a null points list.
        List<LatLng> points = null;
        // Starts as an empty list, and field 3 fills it in place.
        List holes = new ArrayList();
        // These defaults differ from the builder's own. A parcel missing fields 4, 5 or 8 produces
        // stroke width 0, stroke color 0 and visible false, not 10, black and true.
        float strokeWidth = 0.0F;
        int strokeColor = 0;
        int fillColor = 0;
        float zIndex = 0.0F;
        boolean visible = false;
        boolean geodesic = false;
        boolean clickable = false;
        int strokeJointType = 0;
        List<PatternItem> strokePattern = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    points = SafeParcelReader.readTypedList(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    // Uses this class's class loader to resolve the element types stored in the
                    // list.
                    SafeParcelReader.readList(parcel, header, holes, PolygonOptionsCreator.class.getClassLoader());
                    break;
                case 4:
                    strokeWidth = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    strokeColor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    fillColor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    zIndex = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    geodesic = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    clickable = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    strokeJointType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    strokePattern = SafeParcelReader.readTypedList(parcel, header, PatternItem.CREATOR);
                    break;
                default:
                    // Skipping unknown ids lets parcels with extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading ended exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PolygonOptions(points, holes, strokeWidth, strokeColor, fillColor, zIndex, visible, geodesic, clickable, strokeJointType, strokePattern);
    }

    @Override
    public final PolygonOptions[] newArray(int size) {
        // Returns an array of nulls sized for the caller.
        return new PolygonOptions[size];
    }
}
