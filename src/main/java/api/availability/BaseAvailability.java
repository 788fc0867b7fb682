/*
 * Wraps ServiceUtils status and error queries and builds resolution intents and pending intents
 * per error code. checkErrorCode reports 18 whenever ServiceUtils.isAvailable accepts the raw
 * code. getErrorResolutionIntent maps codes 1 and 2 to a query intent, 3 to a parts intent, and
 * anything else to null. On a wearable without a Play Store, codes 1 and 2 get a package intent
 * instead. The query intent carries a string from buildUserAgent, made of a decoded prefix, the
 * SDK version, the optional tag, and the caller's package name and version code.
 */
package api.availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.connection.IntentFactory;
import device.DeviceHelper;
import holder.InstanceHolder;
import strings.StringTable;
import app.location.TextHelper;

public class BaseAvailability {

    /**
     * Mirrors ServiceUtils.VERSION_CODE. It is the minimum version passed by getPlayServicesStatus
     * and the number appended in buildUserAgent.
     */
    public static final int SDK_VERSION_CODE = ServiceUtils.VERSION_CODE;
    private static final BaseAvailability INSTANCE = new BaseAvailability();

    BaseAvailability() {
    }

    public static BaseAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Traced with the zero guards: keyBase is -7, so the decode key is -21. The string is
     * assembled in order: prefix, SDK_VERSION_CODE, tag when non-empty, package name, then
     * versionCode. A null context leaves out both package fields. A NameNotFoundException leaves
     * out only the version code.
     */
    private static String buildUserAgent(Context context, String tag) {
        StringBuilder sb = new StringBuilder();
        int parsed = Integer.parseInt("0");
        String fallbackName = null;
        int step;
        StringBuilder target;
        int keyBase;
        if (parsed != 0) {
            step = 12;
            target = null;
            keyBase = 0;
        } else {
            target = sb;
            keyBase = -7;
            step = 4;
        }
        int seed = 1;
        int key;
        if (step != 0) {
            seed = StringTable.seed();
            key = keyBase - 14;
        } else {
            key = 1;
        }
        String prefix = StringTable.decode(key, seed * 3 % seed != 0 ? TextHelper.transform("", 17) : "");
        int appendStep;
        if (Integer.parseInt("0") != 0) {
            appendStep = 10;
        } else {
            sb.append(prefix);
            target.append(SDK_VERSION_CODE);
            appendStep = 11;
        }
        if (appendStep != 0) {
            target.append("");
        }
        if (!TextUtils.isEmpty(tag)) {
            target.append(tag);
        }
        target.append("");
        if (context != null) {
            target.append(context.getPackageName());
        }
        target.append("");
        if (context != null) {
            try {
                target.append(InstanceHolder.get(context).getPackageInfo(Integer.parseInt("0") == 0 ? context.getPackageName() : fallbackName, 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return target.toString();
    }

    public void initialize(Context context) {
        ServiceUtils.initialize(context);
    }

    @Deprecated
    public Intent getLegacyIntent(int errorCode) {
        try {
            return getErrorResolutionIntent(null, errorCode, null);
        } catch (ServiceLookupException e) {
            return null;
        }
    }

    public Intent getErrorResolutionIntent(Context context, int errorCode, String tag) {
        // Codes 1 and 2 fall through to the query intent, 3 returns the parts intent, and any
        // other code, for example 0 or 18, returns null.
        if (errorCode != 1 && errorCode != 2) {
            if (errorCode != 3) {
                return null;
            }
            int seed = TextHelper.seed();
            return IntentFactory.createPartsIntent(TextHelper.transform(seed * 5 % seed == 0 ? "" : StringTable.decode(120, ""), 80));
        }
        if (context != null && DeviceHelper.isWearableWithoutPlayStore(context)) {
            return IntentFactory.createPackageIntent();
        }
        int seed = TextHelper.seed();
        String packageName;
        if (seed * 4 % seed == 0) {
            packageName = "";
        } else {
            packageName = TextHelper.transform("", 4);
        }
        return IntentFactory.createQueryIntent(Integer.parseInt("0") == 0 ? TextHelper.transform(packageName, 351) : packageName, buildUserAgent(context, tag));
    }

    public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode) {
        try {
            return createErrorPendingIntent(context, errorCode, requestCode, null);
        } catch (ServiceLookupException e) {
            return null;
        }
    }

    public PendingIntent createErrorPendingIntent(Context context, int errorCode, int requestCode, String tag) {
        try {
            Intent errorResolutionIntent = getErrorResolutionIntent(context, errorCode, tag);
            if (errorResolutionIntent == null) {
                return null;
            }
            // FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent but replaces its extras
            // with this intent's. Returns null whenever no resolution intent exists for the code.
            return PendingIntent.getActivity(context, requestCode, errorResolutionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (ServiceLookupException e) {
            return null;
        }
    }

    public String getErrorString(int errorCode) {
        return ServiceUtils.getErrorString(errorCode);
    }

    public int getPlayServicesStatus(Context context) {
        try {
            return checkErrorCode(context, SDK_VERSION_CODE);
        } catch (ServiceLookupException e) {
            return 0;
        }
    }

    /**
     * When ServiceUtils.isAvailable accepts the raw code, 18 is returned in its place.
     * ApiAvailability.postNotification turns that value into a delayed retry.
     */
    public int checkErrorCode(Context context, int versionCode) {
        int errorCode = ServiceUtils.getErrorCode(context, versionCode);
        return ServiceUtils.isAvailable(context, errorCode) ? 18 : errorCode;
    }

    public boolean isPlayServicesAvailable(Context context, int errorCode) {
        try {
            return ServiceUtils.isAvailable(context, errorCode);
        } catch (ServiceLookupException e) {
            return false;
        }
    }

    /**
     * Returns false on lookup failure. registerUpdateReceiver treats that as the package being
     * unavailable.
     */
    public boolean isPackageKnown(Context context, String packageName) {
        try {
            return ServiceUtils.isPackageKnown(context, packageName);
        } catch (ServiceLookupException e) {
            return false;
        }
    }

    public boolean isUserResolvableError(int errorCode) {
        return ServiceUtils.isUserResolvable(errorCode);
    }
}
