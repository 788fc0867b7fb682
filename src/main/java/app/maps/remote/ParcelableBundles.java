/*
 * Copies selected entries from one Bundle to another, with parcelable values kept inside a nested
 * Bundle under a looked-up key. getParcelable reads a value from the source's nested bundle.
 * putNestedParcelable writes into the target's nested bundle and creates it when it is absent.
 * copyParcelables moves three parcelables, one string and one boolean between computed source and
 * target keys. Before each read, the class loader is set to this class's loader so that
 * parcelables can be unmarshalled.
 */
package app.maps.remote;

import android.os.Bundle;
import android.os.Parcelable;

import app.location.TextHelper;

import strings.StringTable;

public final class ParcelableBundles {
  private ParcelableBundles() {}

  /**
   * Returns null for a null bundle, a missing nested bundle or a BundleException. Otherwise it
   * returns the stored value, cast unchecked to T.
   */
  private static <T extends Parcelable> T getParcelable(Bundle bundle, String str) {
    T retValue = null;
    if (bundle == null) {
      return retValue;
    }

    try {
      // The class loader must be set before getBundle, because reading unparcels the bundle's
      // contents with that loader.
      bundle.setClassLoader(ParcelableBundles.class.getClassLoader());
      int seed = StringTable.nextSeed();
      Bundle nested = bundle.getBundle(
        StringTable.lookup(175, seed*2%seed == 0 ? "" : StringTable.lookup(51, ""))
      );

      if (nested == null) {
        return retValue;
      }
      // parseInt of "0" gives 0, so the nested bundle's class loader is always set before its
      // value is read.
      if (Integer.parseInt("0") == 0) {
        nested.setClassLoader(ParcelableBundles.class.getClassLoader());
      }
      return (T) nested.getParcelable(str);

    } catch (BundleException e) {
      return retValue;
    }
  }

  /**
   * Does nothing if either bundle is null. Each parcelable is copied only when it is found, so an
   * absent entry leaves the target untouched.
   */
  public static void copyParcelables(Bundle from, Bundle to) {
    if (from == null || to == null) {
        return;
    }

    int seed = TextHelper.nextRandomPositive();
    String firstSourceKey = TextHelper.transform(
        seed*4%seed == 0 ?
          "" :
          TextHelper.transform("", 35),
        41
    );
    Parcelable firstValue = getParcelable(from, firstSourceKey);

    if (firstValue != null) {
      seed = TextHelper.nextRandomPositive();
      String firstTargetKey = TextHelper.transform(
          seed*3%seed == 0 ?
            "" :
            StringTable.lookup(111, ""),
          19
      );
      putNestedParcelable(to, firstTargetKey, firstValue);
    }

    seed = TextHelper.nextRandomPositive();
    String secondSourceKey = TextHelper.transform(seed*4%seed ==  0 ? "" : TextHelper.transform("", 85), -50);
    Parcelable res = getParcelable(from, secondSourceKey);

    if (res != null) {
      seed = TextHelper.nextRandomPositive();
      String secondTargetKey = TextHelper.transform(seed*5%seed ==  0 ? "" : TextHelper.transform("", 18), 663);
      putNestedParcelable(to, secondTargetKey, res);
    }

    seed = TextHelper.nextRandomPositive();
    res = getParcelable(
      from,
      TextHelper.transform(
        seed*4%seed == 0 ?
          "" :
          StringTable.lookup(63, ""),
        741
      )
    );

    if (res != null) {
      seed = TextHelper.nextRandomPositive();
      putNestedParcelable(
        to,
        TextHelper.transform(
          seed*3%seed == 0 ?
            "" :
            StringTable.lookup(77, ""),
          441
        ),
        res
      );
    }

    seed = TextHelper.nextRandomPositive();
    String stringSourceKey = TextHelper.transform(
      seed*4%seed == 0 ?
        "" :
        StringTable.lookup(19, ""),
      15
    );

    // The string is copied only when its source key is present. A present key holding null writes
    // null into the target.
    if (from.containsKey(stringSourceKey)) {
      seed = TextHelper.nextRandomPositive();
      String stringTargetKey = TextHelper.transform(
        seed*4%seed ==  0 ?
          "" :
          StringTable.lookup(118, ""),
        -39
      );
      seed = TextHelper.nextRandomPositive();
      to.putString(
        stringTargetKey,
        from.getString(
          TextHelper.transform(
            seed*2%seed == 0 ?
              "" :
              TextHelper.transform("", 107),
            4
          )
        )
      );
    }

    seed = TextHelper.nextRandomPositive();
    String booleanSourceKey = TextHelper.transform(
      seed*4%seed == 0 ?
        "" :
        StringTable.lookup(116, ""),
      4
    );
    // The boolean is copied only when its source key is present. getBoolean writes false if the
    // key it reads is missing or holds no boolean.
    if (from.containsKey(booleanSourceKey)) {
      seed = TextHelper.nextRandomPositive();
      String booleanTargetKey = TextHelper.transform(
          seed*3%seed == 0 ?
            "" :
            TextHelper.transform("", 92),
          2585
      );
      seed = TextHelper.nextRandomPositive();
      to.putBoolean(
        booleanTargetKey,
        from.getBoolean(TextHelper.transform(seed*5%seed == 0 ? "" : TextHelper.transform("", 37), 81), false)
      );
    }
  }

  /**
   * Adds or replaces one parcelable in the bundle's nested bundle. The nested bundle is put back
   * afterwards, so a newly created one is attached and an existing one is stored again.
   */
  public static void putNestedParcelable(Bundle bundle, String nestedKey, Parcelable value) {
    bundle.setClassLoader(ParcelableBundles.class.getClassLoader());
    int seed = StringTable.nextSeed();
    String nestedBundleKey = StringTable.lookup(
        855,
        seed*2%seed == 0 ? "" : TextHelper.transform("", 84));
    Bundle nestedBundle = bundle.getBundle(nestedBundleKey);

    // The nested bundle is created on the first write, so later writes add to it instead of
    // replacing it.
    if (nestedBundle == null) {
      nestedBundle = new Bundle();
    }

    nestedBundle.setClassLoader(ParcelableBundles.class.getClassLoader());
    nestedBundle.putParcelable(nestedKey, value);
    seed = StringTable.nextSeed();
    bundle.putBundle(
      StringTable.lookup(2091, seed*3%seed == 0 ? "" : TextHelper.transform("", 119)),
      nestedBundle
    );
  }
}
