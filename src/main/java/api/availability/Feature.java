/*
 * Represents a named feature with a version and writes it to a safe parcel as three numbered
 * fields. A long version of -1 means "unset", and getVersion then falls back to the int legacy
 * version. equals, hashCode, toString and the parcel's field 3 all use that resolved version
 * rather than the raw field. CREATOR is exposed as the Parcelable creator for the type.
 */
package api.availability;

import android.os.Parcel;
import android.os.Parcelable;
import app.connection.ObjectHelper;
import app.location.TextHelper;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;
import strings.StringTable;

public class Feature extends AbstractSafeParcelable {
   public static final Parcelable.Creator<Feature> CREATOR;
   @Deprecated
   private final int legacyVersion;
   private final String name;
   /**
    * A value of -1 makes getVersion return legacyVersion instead.
    */
   private final long version;

   static {
      Parcelable.Creator<Feature> creator = null;
      try {
         creator = new TokenCreator();
      } catch (DecodeException e) {
      }
      CREATOR = creator;
   }

   public Feature(String name, int legacyVersion, long version) {
      this.name = name;
      this.legacyVersion = legacyVersion;
      this.version = version;
   }

   public String getName() {
      return this.name;
   }

   public long getVersion() {
      try {
         long version = this.version;
         // For example, version 5 returns 5, while version -1 with legacyVersion 3 returns 3.
         return version == -1L ? this.legacyVersion : version;
      } catch (DecodeException e) {
         return 0L;
      }
   }

   @Override
   public boolean equals(Object o) {
      if (o instanceof Feature) {
         Feature other = (Feature) o;
         // Names match when both are null or both are equal. Versions are compared after the -1
         // fallback, so new Feature("x", 3, -1) equals new Feature("x", 0, 3).
         if ((this.getName() != null && this.getName().equals(other.getName()) || this.getName() == null && other.getName() == null) && this.getVersion() == other.getVersion()) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      Object[] values = new Object[2];
      String text = "0";
      int stage;
      String pending;
      Feature source;
      Object[] target;
      int index;
      // Integer.parseInt("0") is 0, so the else branch runs, stage becomes 9 and slot 0 receives
      // the name.
      if (Integer.parseInt("0") != 0) {
         stage = 7;
         pending = "0";
         source = null;
         target = null;
         index = 1;
      } else {
         target = values;
         pending = "0";
         source = this;
         index = 0;
         stage = 9;
      }
      if (stage != 0) {
         target[index] = source.getName();
         target = values;
      } else {
         text = pending;
      }
      // text is still "0" here, so slot 1 gets the resolved version and the hash agrees with
      // equals.
      target[1] = Integer.parseInt(text) != 0 ? 0L : this.getVersion();
      return ObjectHelper.hash(values);
   }

   @Override
   public String toString() {
      ObjectHelper.Builder builder = ObjectHelper.newBuilder(this);
      int parsed = Integer.parseInt("0");
      int seed = 1;
      int value;
      int divisor;
      int factor;
      if (parsed != 0) {
         value = 1;
         divisor = 1;
         factor = 1;
      } else {
         value = TextHelper.nextRandomPositive();
         factor = 5;
         divisor = value;
      }
      String nameKey;
      // The key is chosen by whether value * factor divides evenly by divisor, then passed through
      // TextHelper.transform before use.
      if (value * factor % divisor == 0) {
         nameKey = "";
      } else {
         nameKey = TextHelper.transform("", 81);
      }
      int stage;
      String pending;
      if (Integer.parseInt("0") != 0) {
         stage = 12;
         pending = "0";
      } else {
         nameKey = TextHelper.transform(nameKey, 4);
         stage = 10;
         pending = "0";
      }
      if (stage != 0) {
         // The name is added first and the version second, so the builder output lists them in
         // that order.
         builder = builder.add(nameKey, this.getName());
         pending = "0";
      }
      int versionFactor;
      int versionDivisor;
      if (Integer.parseInt(pending) != 0) {
         versionFactor = 1;
         versionDivisor = 1;
      } else {
         seed = TextHelper.nextRandomPositive();
         versionFactor = 3;
         versionDivisor = seed;
      }
      String versionKey;
      if (seed * versionFactor % versionDivisor == 0) {
         versionKey = "";
      } else {
         versionKey = StringTable.lookup(105, "");
      }
      return builder.add(Integer.parseInt("0") == 0 ? TextHelper.transform(versionKey, 4) : versionKey, this.getVersion()).toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      String text = "0";
      int parsed = Integer.parseInt("0");
      int header = 1;
      String pending;
      Feature source;
      int stage;
      int start;
      if (parsed != 0) {
         pending = "0";
         source = null;
         stage = 13;
         start = 1;
      } else {
         // The position returned here is copied into header and must reach finishObjectHeader
         // after all three fields are written.
         start = SafeParcelWriter.beginObjectHeader(parcel);
         pending = "0";
         stage = 14;
         source = this;
      }
      int offset = 0;
      if (stage != 0) {
         SafeParcelWriter.writeString(parcel, 1, source.getName(), false);
         header = start;
      } else {
         offset = stage + 4;
         text = pending;
      }
      if (Integer.parseInt(text) != 0) {
         offset += 10;
      } else {
         // Field 2 holds the raw legacyVersion while field 3 holds the resolved version, so new
         // Feature("x", 3, -1) writes 3 into both fields.
         SafeParcelWriter.writeInt(parcel, 2, source.legacyVersion);
         offset += 13;
      }
      if (offset != 0) {
         SafeParcelWriter.writeLong(parcel, 3, source.getVersion());
      }
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
