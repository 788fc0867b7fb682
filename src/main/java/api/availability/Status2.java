/*
 * Immutable status holding a code, an optional PendingIntent resolution, an optional message and a
 * format version. It is written to a safe parcel as four numbered fields. Every public constructor
 * fixes the version at 1; only the package-private four-argument constructor chooses it. Code 0
 * counts as success, and hasResolution needs both a non-zero code and a resolution. equals and
 * hashCode use the code, resolution and message but not the version, while toString shows the code
 * through statusName.
 */
package api.availability;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import app.connection.ObjectHelper;
import app.location.TextHelper;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;
import strings.StringTable;

public final class Status2 extends AbstractSafeParcelable {
	public static final Status2 DEFAULT;
	public static final Parcelable.Creator<Status2> CREATOR;
	/**
	 * Written as parcel field 1 but left out of equals, hashCode and toString.
	 */
	private final int version;
	private final int statusCode;
	private final PendingIntent resolution;
	private final String message;

	static {
		// DEFAULT goes through the one-argument constructor, so it has version 1, code 0, and no
		// resolution or message.
		Status2 defaultStatus = null;
		Parcelable.Creator<Status2> creator = null;
		try {
			defaultStatus = new Status2(0);
			creator = new StatusCreator();
		} catch (InitException e) {
		}
		DEFAULT = defaultStatus;
		CREATOR = creator;
	}

	public Status2(int statusCode) {
		this(statusCode, null, null);
	}

	Status2(int version, int statusCode, PendingIntent resolution, String message) {
		this.version = version;
		this.statusCode = statusCode;
		this.resolution = resolution;
		this.message = message;
	}

	public Status2(int statusCode, PendingIntent resolution) {
		this(statusCode, resolution, null);
	}

	public Status2(int statusCode, PendingIntent resolution, String message) {
		// Every public constructor ends here, so instances built outside the package always carry
		// version 1.
		this(1, statusCode, resolution, message);
	}

	// Maps a status code to its display name.
	static String statusName(int statusCode) {
		// Each listed case, from -1 to 21 except 12, plus 99 and 1500, returns a label from
		// TextHelper.transform. Any other code, such as 12 or 42, falls to the default branch,
		// which builds its label from the code number itself.
		switch (statusCode) {
		case -1: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 3 % seed == 0 ? "" : TextHelper.transform("", 126), 38);
		}
		case 0: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 5 % seed == 0 ? "" : StringTable.lookup(12, ""), 1537);
		}
		case 1: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 2 % seed == 0 ? "" : StringTable.lookup(94, ""), 35);
		}
		case 2: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 2 % seed == 0 ? "" : StringTable.lookup(65, ""), -74);
		}
		case 3: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 3 % seed != 0 ? StringTable.lookup(9, "") : "", 731);
		}
		case 4: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 4 % seed == 0 ? "" : TextHelper.transform("", 24), 3);
		}
		case 5: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 5 % seed == 0 ? "" : TextHelper.transform("", 37), 63);
		}
		case 6: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 2 % seed != 0 ? StringTable.lookup(120, "") : "", -25);
		}
		case 7: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 3 % seed == 0 ? "" : StringTable.lookup(2, ""), 50);
		}
		case 8: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 2 % seed != 0 ? StringTable.lookup(125, "") : "", 58);
		}
		case 9: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 5 % seed != 0 ? TextHelper.transform("", 41) : "", 2793);
		}
		case 10: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 5 % seed != 0 ? TextHelper.transform("", 9) : "", 2809);
		}
		case 11: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 3 % seed != 0 ? StringTable.lookup(20, "") : "", 945);
		}
		default: {
			StringBuilder builder = new StringBuilder(31);
			int marker = 9;
			int base = 1;
			int factor = 5;
			int divisor;
			if (Integer.parseInt("0") != 0) {
				factor = 1;
				divisor = 1;
			} else {
				base = TextHelper.nextRandomPositive();
				divisor = base;
			}
			String prefix;
			if (base * factor % divisor == 0) {
				prefix = "";
			} else {
				prefix = TextHelper.transform("", 27);
			}
			if (Integer.parseInt("0") == 0) {
				prefix = TextHelper.transform(prefix, 589);
				marker = 4;
			}
			// marker is 4 after the step above, so the transformed prefix is appended followed by
			// the decimal code. For code 42 the label ends in "42".
			if (marker != 0) {
				builder.append(prefix);
				builder.append(statusCode);
			}
			return builder.append("").toString();
		}
		case 13: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 2 % seed == 0 ? "" : TextHelper.transform("", 2), 3);
		}
		case 14: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 3 % seed == 0 ? "" : TextHelper.transform("", 59), 649);
		}
		case 15: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 5 % seed != 0 ? TextHelper.transform("", 36) : "", 405);
		}
		case 16: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 2 % seed == 0 ? "" : StringTable.lookup(14, ""), 5);
		}
		case 17: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 4 % seed == 0 ? "" : TextHelper.transform("", 113), -40);
		}
		case 18: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 5 % seed == 0 ? "" : TextHelper.transform("", 121), 49);
		}
		case 19: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 4 % seed != 0 ? TextHelper.transform("", 27) : "", 6);
		}
		case 20: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 5 % seed != 0 ? StringTable.lookup(27, "") : "", 483);
		}
		case 21: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 3 % seed != 0 ? StringTable.lookup(1, "") : "", -29);
		}
		case 99: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 2 % seed != 0 ? TextHelper.transform("", 24) : "", 81);
		}
		case 1500: {
			int seed = TextHelper.nextRandomPositive();
			return TextHelper.transform(seed * 3 % seed == 0 ? "" : TextHelper.transform("", 84), 2501);
		}
		}
	}

	public final int getStatusCode() {
		return this.statusCode;
	}

	public final String getMessage() {
		return this.message;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		} else if (!(o instanceof Status2)) {
			return false;
		} else {
			Status2 other = (Status2) o;
			// version is not compared, so two statuses that differ only in version are equal,
			// which matches the three slots hashCode uses.
			return this.statusCode == other.statusCode && ObjectHelper.equal(this.resolution, other.resolution) && ObjectHelper.equal(this.message, other.message);
		}
	}

	public final PendingIntent getResolution() {
		return this.resolution;
	}

	@Override
	public final int hashCode() {
		Object[] values = new Object[3];
		String text = "0";
		int parsed = Integer.parseInt("0");
		int offset = 0;
		Status2 source = null;
		String pending;
		int index;
		int stage;
		Status2 first;
		Object[] target;
		// parsed is 0, so the else branch runs, stage is 9 and slot 0 receives the status code.
		if (parsed != 0) {
			pending = "0";
			index = 1;
			stage = 5;
			first = null;
			target = null;
		} else {
			stage = 9;
			pending = "0";
			first = this;
			target = values;
			index = 0;
		}
		if (stage != 0) {
			target[index] = first.statusCode;
		} else {
			offset = stage + 4;
			text = pending;
		}
		Object[] rest;
		if (Integer.parseInt(text) != 0) {
			offset += 5;
			rest = null;
		} else {
			offset += 15;
			source = this;
			rest = values;
		}
		// offset is 15 at this point, so slot 1 receives the resolution and slot 2 then gets the
		// message.
		if (offset != 0) {
			rest[1] = source.resolution;
			rest = values;
		}
		rest[2] = this.message;
		return ObjectHelper.hash(values);
	}

	public final boolean hasResolution() {
		// A success code of 0 never reports a resolution, even when one was supplied.
		return this.statusCode != 0 && this.resolution != null;
	}

	public final boolean isSuccess() {
		try {
			return this.statusCode == 0;
		} catch (InitException e) {
			return false;
		}
	}

	@Override
	public final String toString() {
		ObjectHelper.Builder builder = ObjectHelper.newBuilder(this);
		String text = "0";
		int parsed = Integer.parseInt("0");
		int seed = 1;
		int stage;
		int codeKeyIndex;
		// parsed is 0, so codeKeyIndex is 55, stage is 7 and the code key comes from
		// StringTable.lookup with index 55.
		if (parsed != 0) {
			stage = 9;
			codeKeyIndex = 1;
		} else {
			codeKeyIndex = 55;
			stage = 7;
		}
		int value;
		int factor;
		int divisor;
		if (stage != 0) {
			value = StringTable.nextValue();
			factor = 2;
			divisor = value;
		} else {
			value = 1;
			divisor = 1;
			factor = 1;
		}
		String codeKey = StringTable.lookup(codeKeyIndex, value * factor % divisor != 0 ? StringTable.lookup(57, "") : "");
		int parsedAgain = Integer.parseInt("0");
		String unused = "0";
		int messageStage = 13;
		int nameStage;
		String name;
		String pending;
		if (parsedAgain != 0) {
			nameStage = 4;
			name = null;
			pending = "0";
		} else {
			// The code is shown through statusName, so a code without a listed case still appears
			// with its number.
			name = statusName(this.statusCode);
			pending = "0";
			nameStage = 13;
		}
		int dividend = 256;
		int quotientDivisor;
		if (nameStage != 0) {
			builder = builder.add(codeKey, name);
			dividend = 710;
			quotientDivisor = 131;
			pending = "0";
		} else {
			quotientDivisor = 256;
		}
		int resolutionSeed;
		int resolutionDivisor;
		int resolutionKeyIndex;
		if (Integer.parseInt(pending) != 0) {
			resolutionSeed = 1;
			resolutionDivisor = 1;
			resolutionKeyIndex = 1;
		} else {
			// With dividend 710 and quotientDivisor 131, integer division gives 5 as the index for
			// the resolution key.
			resolutionKeyIndex = dividend / quotientDivisor;
			resolutionSeed = StringTable.nextValue();
			resolutionDivisor = resolutionSeed;
		}
		String resolutionKey = StringTable.lookup(resolutionKeyIndex,
				resolutionSeed * 5 % resolutionDivisor == 0 ? "" : TextHelper.transform("", 105));
		if (Integer.parseInt("0") != 0) {
			unused = "0";
		} else {
			builder = builder.add(resolutionKey, this.resolution);
			messageStage = 12;
		}
		int messageKeyIndex;
		// messageStage is 12 after the resolution is added, so the message key uses index 98.
		if (messageStage != 0) {
			messageKeyIndex = 98;
		} else {
			messageKeyIndex = 1;
			text = unused;
		}
		int messageFactor;
		int messageDivisor;
		if (Integer.parseInt(text) != 0) {
			messageFactor = 1;
			messageDivisor = 1;
		} else {
			seed = StringTable.nextValue();
			messageFactor = 3;
			messageDivisor = seed;
		}
		// The output lists the code, then the resolution, then the message; the version does not
		// appear.
		return builder.add(StringTable.lookup(messageKeyIndex,
				seed * messageFactor % messageDivisor != 0 ? TextHelper.transform("", 44) : ""), this.message).toString();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		String text = "0";
		Status2 source;
		int header;
		if (Integer.parseInt("0") != 0) {
			source = null;
			header = 1;
		} else {
			// The header position opened here is closed by finishObjectHeader at the end, and all
			// four fields must be written between the two calls.
			header = SafeParcelWriter.beginObjectHeader(parcel);
			source = this;
		}
		// Field numbers 1 to 4 identify version, code, resolution and message within the parcel.
		SafeParcelWriter.writeInt(parcel, 1, source.version);
		int stage;
		String pending;
		if (Integer.parseInt("0") != 0) {
			stage = 7;
			pending = "0";
		} else {
			SafeParcelWriter.writeInt(parcel, 2, source.getStatusCode());
			stage = 5;
			pending = "0";
		}
		if (stage != 0) {
			SafeParcelWriter.writeParcelable(parcel, 3, source.getResolution(), flags, false);
		} else {
			text = pending;
		}
		// text is still "0", so the message is written as field 4.
		if (Integer.parseInt(text) == 0) {
			SafeParcelWriter.writeString(parcel, 4, source.getMessage(), false);
		}
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}
}
