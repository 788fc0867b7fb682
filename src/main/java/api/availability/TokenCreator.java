package api.availability;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class TokenCreator implements Parcelable.Creator {

    @Override
	public final Object createFromParcel(Parcel p) {
		try {
			int end = SafeParcelReader.validateObjectHeader(p);
			if (Integer.parseInt("0") != 0) {
				end = 1;
			}
			int intValue = 0;
			// A token with no field 3 keeps -1 as its long value, while a missing name stays null
			// and a missing int stays 0.
			long longValue = -1L;
			String name = null;

			while (p.dataPosition() < end) {
				// Each header gives a field id: 1 is the name, 2 the int and 3 the long; any other
				// id is skipped.
				int header = SafeParcelReader.readHeader(p), fieldId = SafeParcelReader.getFieldId(header);
				switch (fieldId) {
				case 1:
					name = SafeParcelReader.readString(p, header);
					break;
				case 2:
					intValue = SafeParcelReader.readInt(p, header);
					break;
				case 3:
					longValue = SafeParcelReader.readLong(p, header);
					break;
				default: 
					SafeParcelReader.skipUnknownField(p, header);
				}
			}

			SafeParcelReader.ensureAtEnd(p, end);
			return new Feature(name, intValue, longValue);

		} catch (ParcelReadException e) {
			// A malformed parcel gives null instead of a Feature, so callers must handle a null
			// result.
			return null;
		}

	}

	@Override
	public final Object[] newArray(int size) {
		return new Feature[size];
	}
}
