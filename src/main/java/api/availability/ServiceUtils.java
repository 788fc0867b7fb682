/*
 * Decides whether the host package can serve this app and, if not, gives the integer code for why.
 * getErrorCode runs its checks in a fixed order and stops at the first that fails: the version
 * declared in the app's meta-data, the package's presence, its signature through
 * SignatureVerifier, its version, then whether it is enabled. The other methods read those codes
 * or reach the host through a package context.
 */
package api.availability;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

import java.util.concurrent.atomic.AtomicBoolean;

import app.connection.MetaDataReader;
import app.location.TextHelper;
import strings.StringTable;

/**
 * The availability check of the Play services host: the host package is looked up through the
 * PackageManager, its signature checked against the known certificates and its version against
 * the version the caller needs.
 */
public final class ServiceUtils {
    /** The client version this copy of the client library is built as. */
    public static final int VERSION_CODE = 13400000;
    /** Cleared when an availability notification is posted. */
    public static final AtomicBoolean sSuppressed = new AtomicBoolean();

    private ServiceUtils() {
    }

    /**
     * The host package name that every lookup in this class uses.
     */
    static String hostPackage() {
        int seed = TextHelper.seed();
        return TextHelper.transform(seed * 3 % seed == 0 ? "" : StringTable.decode(57, ""), 6);
    }

    public static void initialize(Context context) {
        SignatureVerifier.getInstance(context);
    }

    public static String getErrorString(int errorCode) {
        return Status2.statusName(errorCode);
    }

    /** 0 when the host is installed, genuine, enabled and at least minVersion; else the Status2 code that says why not. */
    public static int getErrorCode(Context context, int minVersion) {
        int declared = MetaDataReader.getMetaDataInt(context);
        // A meta-data value of 0 means none is declared and skips this check; any other value must
        // equal VERSION_CODE, or the result is 10.
        if (declared != 0 && declared != VERSION_CODE) {
            return 10;
        }
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(hostPackage(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        // Makes sure the verifier exists before its static check runs.
        SignatureVerifier.getInstance(context);
        if (!SignatureVerifier.isSignatureValid(info, true)) {
            return 9;
        }
        // Only the thousands are compared. Host 13400123 against a minimum of 13400999 gives 13400
        // against 13400 and passes, while 13399999 against 13400000 gives 13399 against 13400 and
        // returns 2.
        if (info.versionCode / 1000 < minVersion / 1000) {
            return 2;
        }
        ApplicationInfo applicationInfo = info.applicationInfo;
        // A missing applicationInfo counts as enabled.
        return applicationInfo != null && !applicationInfo.enabled ? 3 : 0;
    }

    /** True where the host may be in the middle of an update rather than missing for good. */
    public static boolean isAvailable(Context context, int errorCode) {
        if (errorCode == 18) {
            return true;
        }
        // Code 1 counts only when the package manager still knows the package, as isPackageKnown
        // decides.
        return errorCode == 1 && isPackageKnown(context, hostPackage());
    }

    /** True while the package is being installed, or is installed and enabled. */
    public static boolean isPackageKnown(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        for (PackageInstaller.SessionInfo session : packageManager.getPackageInstaller().getAllSessions()) {
            if (packageName.equals(session.getAppPackageName())) {
                return true;
            }
        }
        try {
            // MATCH_UNINSTALLED_PACKAGES also finds packages removed with their data kept, and
            // such a package answers with its enabled flag.
            return packageManager.getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isUserResolvable(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    /** The host's own context, or null when the host is not installed. */
    static Context getRemoteContext(Context context) {
        try {
            // CONTEXT_INCLUDE_CODE lets the host's classes be loaded through this context, and
            // CONTEXT_IGNORE_SECURITY allows that without the usual security check.
            return context.createPackageContext(hostPackage(), Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
