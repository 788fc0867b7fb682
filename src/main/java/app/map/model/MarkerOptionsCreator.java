/*
 * Rebuilds a MarkerOptions from a Parcel that holds one object made of fields, each tagged with a
 * numeric id. createFromParcel reads the object header to learn where the object ends. It then
 * reads one field header at a time and switches on its id, storing each value in a local that
 * starts at a default. After the loop it checks that the position reached the end and passes every
 * local to the MarkerOptions constructor. A ParcelReadException during reading yields null instead
 * of an object.
 */
package app.map.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.parcel.SafeParcelReader;

public final class MarkerOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        try {
            // end is the parcel position just past this object, and the loop stops there, so data
            // that follows this object in the parcel is not consumed.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            LatLng position = null;
            String title = null;
            String snippet = null;
            IBinder iconBinder = null;
            float anchorU = 0.0F;
            float anchorV = 0.0F;
            boolean draggable = false;
            boolean visible = false;
            boolean flat = false;
            float rotation = 0.0F;
            // These defaults apply when a field id never appears: the info window anchor starts at
            // 0.5 horizontally and alpha at 1.0, while the rest start at zero, false or null.
            float infoWindowAnchorU = 0.5F;
            float infoWindowAnchorV = 0.0F;
            float zIndex = 0.0F;
            float alpha = 1.0F;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        position = SafeParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                        continue;
                    case 3:
                        title = SafeParcelReader.readString(parcel, header);
                        continue;
                    case 4:
                        snippet = SafeParcelReader.readString(parcel, header);
                        continue;
                    case 5:
                        iconBinder = SafeParcelReader.readStrongBinder(parcel, header);
                        continue;
                    case 6:
                        anchorU = SafeParcelReader.readFloat(parcel, header);
                        continue;
                    case 7:
                        anchorV = SafeParcelReader.readFloat(parcel, header);
                        continue;
                    case 8:
                        draggable = SafeParcelReader.readBoolean(parcel, header);
                        continue;
                    case 9:
                        visible = SafeParcelReader.readBoolean(parcel, header);
                        continue;
                    case 10:
                        flat = SafeParcelReader.readBoolean(parcel, header);
                        continue;
                    case 11:
                        rotation = SafeParcelReader.readFloat(parcel, header);
                        continue;
                    case 12:
                        infoWindowAnchorU = SafeParcelReader.readFloat(parcel, header);
                        continue;
                    case 13:
                        infoWindowAnchorV = SafeParcelReader.readFloat(parcel, header);
                        continue;
                    // Id 14 carries alpha and id 15 carries zIndex, the reverse of the order the
                    // locals are declared in; the constructor call below takes alpha before zIndex
                    // to match.
                    case 14:
                        alpha = SafeParcelReader.readFloat(parcel, header);
                        continue;
                    case 15:
                        zIndex = SafeParcelReader.readFloat(parcel, header);
                        continue;
                    default:
                        // Ids with no case above go to skipUnknownField, so a parcel carrying
                        // extra fields still decodes the known ones.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new MarkerOptions(position, title, snippet, iconBinder, anchorU, anchorV, draggable, visible, flat,
                    rotation, infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex);
        } catch (ParcelReadException e) {
            // Callers get null rather than an exception when any read above throws
            // ParcelReadException.
            return null;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        return new MarkerOptions[i];
    }
}
