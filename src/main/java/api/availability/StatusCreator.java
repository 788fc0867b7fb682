package api.availability;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel p) {
		// The end offset for the loop comes from the object header; the field values begin as
		// defaults: 0 for both ints, null for the intent and text.
		int headerEnd = SafeParcelReader.validateObjectHeader(p), zero = Integer.parseInt("0"), secondInt = 0, firstInt, end;
		PendingIntent pendingIntent = null;
		String text = null;

		if (zero != 0) {
			end = 1;
			firstInt = 1;
		} else {
			end = headerEnd;
			firstInt = 0;
		}

		// Fields may arrive in any order; a repeated field id overwrites the earlier value, and an
		// absent one keeps its default.
		while (p.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(p), fieldId = SafeParcelReader.getFieldId(header);
			switch (fieldId) {
			case 1:
				firstInt = SafeParcelReader.readInt(p, header);
				break;
			case 2: 
				secondInt = SafeParcelReader.readInt(p, header);
				break;
			case 3: 
				pendingIntent = SafeParcelReader.readParcelable(p, header, PendingIntent.CREATOR);
				break;
			case 4: 
				text = SafeParcelReader.readString(p, header);
				break;
			default:
				// Unknown ids are skipped by their header length, so a parcel carrying extra
				// fields can still be read.
				SafeParcelReader.skipUnknownField(p, header);
			}
		}
		// Checks that reading stopped exactly at the end the header declared before the Status2 is
		// built.
		SafeParcelReader.ensureAtEnd(p, end);
		return new Status2(firstInt, secondInt, pendingIntent, text);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Status2[size];
	}
}
