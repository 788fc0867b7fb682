/*
 * Loads two values from the app's manifest meta-data the first time one is requested and caches
 * them in static fields for the rest of the process. The load runs under a lock and is marked done
 * before reading, so only one attempt is made even when the package lookup fails or there is no
 * meta-data. Later calls return at once. getMetaDataInt triggers the load and then returns the
 * cached int.
 */
package app.connection;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import holder.PackageManagerWrapper;
import holder.InstanceHolder;
import app.location.TextHelper;
import strings.StringTable;

import javax.annotation.concurrent.GuardedBy;

public final class MetaDataReader {

    @GuardedBy("sLock")
    private static boolean metaDataLoaded;
    /**
     * Filled from meta-data by loadMetaData; it stays null if the bundle is absent, and
     * Bundle.getString also returns null for a missing key.
     */
    private static String metaDataString;
    /**
     * Defaults to 0, which is also what Bundle.getInt returns for a missing key, so an absent
     * entry and an explicit 0 look the same.
     */
    private static int metaDataInt;
    private static Object lock;

    static {
        try {
            lock = new Object();
        } catch (MetaDataFailure failure) {

        }
    }

    public static int getMetaDataInt(Context context) {
        // Also returns 0 when loading raises MetaDataFailure, in the same way as missing
        // meta-data.
        try {
            loadMetaData(context);
            return metaDataInt;
        } catch (MetaDataFailure failure) {
            return 0;
        }
    }

    /**
     * Reads the application's meta-data once and stores the values in
     * {@link #metaDataString} and {@link #metaDataInt}.
     */
    private static void loadMetaData(Context context) {
        // Serializes the first load, so concurrent first callers do not read the package info
        // twice.
        synchronized (lock) {
            if (metaDataLoaded) {
                return;
            }
            // Set before the lookup so that a failed or empty read is not retried on later calls.
            metaDataLoaded = true;
            String packageName = context.getPackageName();
            // The package info comes through the PackageManagerWrapper from InstanceHolder,
            // queried with GET_META_DATA so that applicationInfo.metaData is filled in.
            PackageManagerWrapper packageManager = InstanceHolder.get(context);
            Bundle metaData;
            try {
                ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                metaData = applicationInfo.metaData;
                // With no meta-data, both cached values keep their defaults (null and 0).
                if (metaData == null) {
                    return;
                }
                int stringSeed = StringTable.nextSeed();
                metaDataString = metaData
                        .getString(StringTable.lookup(34,
                                (stringSeed * 2) % stringSeed == 0 ? ""
                                        : StringTable.lookup(57, "")));
                int intSeed = StringTable.nextSeed();
                metaDataInt = metaData
                        .getInt(StringTable.lookup(3,
                                (intSeed * 5) % intSeed == 0 ? ""
                                        : StringTable.lookup(76, "")));
            } catch (PackageManager.NameNotFoundException wtf) {
                // The app's own package was not found: the failure is reported with Log.wtf, using
                // a tag and message looked up from StringTable. The cached values keep their
                // defaults.
                int tagId;
                int tagSeed;
                if (Integer.parseInt("0") != 0) {
                    tagId = 1;
                    tagSeed = 1;
                } else {
                    tagId = 671;
                    tagSeed = StringTable.nextSeed();
                }
                String tag = StringTable.lookup(tagId,
                        (tagSeed * 2) % tagSeed == 0 ? "" : StringTable.lookup(121, ""));
                int messageId;
                int flowStep;
                if (Integer.parseInt("0") != 0) {
                    flowStep = 6;
                    messageId = 1;
                } else {
                    messageId = 4;
                    flowStep = 5;
                }
                int messageSeed = 1;
                int multiplier;
                int divisor;
                if (flowStep != 0) {
                    messageSeed = StringTable.nextSeed();
                    multiplier = 2;
                    divisor = messageSeed;
                } else {
                    multiplier = 1;
                    divisor = 1;
                }
                Log.wtf(tag, StringTable.lookup(messageId,
                        (messageSeed * multiplier) % divisor == 0 ? ""
                                : TextHelper.transform("", 60)), wtf);
            }
        }
    }
}
