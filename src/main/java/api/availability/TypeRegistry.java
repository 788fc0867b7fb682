/*
 * Holds a two-element AllowedCert array built once at class load. Each element is a DecodedCert
 * wrapping AllowedCert.decode applied to a string from TextHelper.transform.
 */
package api.availability;

import app.location.TextHelper;
import strings.StringTable;

final class TypeRegistry {
   static final AllowedCert[] TYPES;

   static {
      int firstSeed;
      int secondSeed;
      TYPES = new AllowedCert[]{new DecodedCert(AllowedCert.decode(TextHelper.transform((firstSeed = TextHelper.nextRandomPositive()) * 5 % firstSeed != 0
            ? StringTable.lookup(104, "")
            : "",
            399))),
            new DecodedCert(AllowedCert.decode(TextHelper.transform((secondSeed = TextHelper.nextRandomPositive()) * 3 % secondSeed != 0 ? TextHelper.transform("", 100)
            : "", 96)))};
   }
}
