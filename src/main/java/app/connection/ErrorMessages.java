/*
 * Builds the user-visible titles, messages and short error strings for numeric error codes, mostly
 * from this app's own string resources filled in with its label. Some codes instead read a string
 * by name from a remote Resources object obtained through AvailabilityUtil, and successful lookups
 * are kept in a shared map. getErrorString goes through logError, which writes a log line for most
 * codes and returns null where it has no string, so the caller can fall back to a default.
 * getErrorMessage and getPromptMessage share the same name-based formatting path.
 */
package app.connection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import javax.annotation.concurrent.GuardedBy;

import api.availability.AvailabilityUtil;
import api.availability.ResourceIds;
import app.location.TextHelper;
import android.util.ArrayMap;
import common.StringIds;
import device.DeviceHelper;
import holder.InstanceHolder;
import strings.StringTable;

public final class ErrorMessages
{
    // Resource strings already looked up by name
    @GuardedBy("sCache")
    private static ArrayMap<String, String> sCache;
    
    static {
        try {
            // Callers lock on this map itself, so it has to exist before any by-name lookup runs.
            sCache = new ArrayMap<String, String>();
        }
        catch (ServiceLookupException ex) {}
    }
    
    /**
     * Asks for the label of this package; when that throws NullPointerException or
     * NameNotFoundException it falls back to ApplicationInfo.name, and if that is empty, to the
     * package name itself.
     */
    public static String getAppName(final Context context) {
        final String packageName = context.getPackageName();
        String name;
        try {
            name = InstanceHolder.get(context).getApplicationLabel(packageName).toString();
        }
        catch (NullPointerException ex) {
            name = context.getApplicationInfo().name;
            if (TextUtils.isEmpty(name)) {
                name = packageName;
            }
        }
        catch (PackageManager.NameNotFoundException ex2) {
            name = context.getApplicationInfo().name;
            if (TextUtils.isEmpty(name)) {
                name = packageName;
            }
        }
        return name;
    }
    
    /**
     * A ServiceLookupException during the lookup yields null rather than propagating.
     */
    public static String getGenericTitle(final Context context) {
        String string;
        try {
            string = context.getResources().getString(StringIds.genericTitle);
        }
        catch (ServiceLookupException ex) {
            string = null;
        }
        return string;
    }
    
    /**
     * Codes 1, 2 and 3 get their own titles; any other code, such as 7, falls through the switch
     * to the platform's OK label. A ServiceLookupException leaves title null.
     */
    public static String getErrorTitle(final Context context, final int errorCode) {
        String title = null;
        done: {
            try {
                final Resources resources = context.getResources();
                switch (errorCode) {
                    case 1: {
                        title = resources.getString(StringIds.errorTitleCode1);
                        break done;
                    }
                    case 2: {
                        title = resources.getString(StringIds.errorTitleCode2);
                        break done;
                    }
                    case 3: {
                        title = resources.getString(StringIds.errorTitleCode3);
                        break done;
                    }
                }
                // Reached only when no case matched, because each matching case breaks out of the
                // labelled block past this line.
                title = resources.getString(android.R.string.ok);
            }
            catch (ServiceLookupException ex) {}
        }
        return title;
    }
    
    /**
     * Most codes format a local string with the app label as its argument; codes 20, 5, 7, 16 and
     * 17 instead look up a format string by name in remote resources through formatResourceString.
     * For example code 9 yields errorMessageCode9 filled with the label, while an unlisted code
     * such as 42 uses ResourceIds.errorDialogTheme.
     */
    public static String getErrorMessage(final Context context, final int errorCode) {
        final Resources resources = context.getResources();
        final String appName = getAppName(context);
        return switch (errorCode) {
            default -> resources.getString(ResourceIds.errorDialogTheme, appName);
            case 1 -> resources.getString(StringIds.errorMessageCode1, appName);
            case 2 -> {
                // When this DeviceHelper check is true for the context, code 2 uses an alternate
                // string that is not formatted with the app label.
                if (DeviceHelper.isWearableWithoutPlayStore(context)) {
                    yield resources.getString(StringIds.errorMessageCode2Alternate);
                }
                yield resources.getString(StringIds.errorMessageCode2, appName);
            }
            case 3 -> resources.getString(StringIds.errorMessageCode3, appName);
            case 9 -> resources.getString(StringIds.errorMessageCode9, appName);
            case 18 -> resources.getString(StringIds.errorMessageCode18, appName);
            case 20 -> {
                // If the remote lookup for this name fails, formatResourceString substitutes the
                // local errorDialogTheme string, so a message is still produced and formatted with
                // the app label.
                int random = TextHelper.nextRandomPositive();
                yield formatResourceString(context, TextHelper.transform(random * 3 % random != 0 ? StringTable.transform(64, "") : "", 168), appName);
            }
            case 5 -> {
                int random = TextHelper.nextRandomPositive();
                yield formatResourceString(context, TextHelper.transform(random * 2 % random == 0 ? "" : TextHelper.transform("", 55), -85), appName);
            }
            case 7 -> {
                int random = TextHelper.nextRandomPositive();
                yield formatResourceString(context, TextHelper.transform(random * 4 % random == 0 ? "" : StringTable.transform(120, ""), 925), appName);
            }
            case 16 -> {
                int random = TextHelper.nextRandomPositive();
                yield formatResourceString(context, TextHelper.transform(random * 5 % random == 0 ? "" : StringTable.transform(34, ""), 87), appName);
            }
            case 17 -> {
                int random = TextHelper.nextRandomPositive();
                yield formatResourceString(context, TextHelper.transform(random * 2 % random == 0 ? "" : StringTable.transform(2, ""), 2183), appName);
            }
        };
    }
    
    /**
     * Code 6 has a prompt of its own, read by name and formatted with the app label; every other
     * code yields exactly what getErrorMessage returns.
     */
    public static String getPromptMessage(final Context context, final int errorCode) {
        if (errorCode == 6) {
            int random = TextHelper.nextRandomPositive();
            return formatResourceString(context, TextHelper.transform(random * 4 % random != 0 ? TextHelper.transform("", 11) : "", 117), getAppName(context));
        }
        return getErrorMessage(context, errorCode);
    }
    
    /**
     * Code 6 is looked up by name directly, while other codes go through logError, which may also
     * log. A null from either path is replaced with StringIds.defaultErrorString, so for code 99
     * the default branch of logError returns null and this method returns the default string. If
     * ServiceLookupException is raised before result is assigned, null is returned.
     */
    public static String getErrorString(final Context context, final int errorCode) {
        String result = null;
        String message;
        try {
            if (errorCode == 6) {
                int random = TextHelper.nextRandomPositive();
                message = getStringResourceByName(context, TextHelper.transform(random * 3 % random == 0 ? "" : StringTable.transform(93, ""), 3));
            }
            else {
                message = logError(context, errorCode);
            }
            if (message == null) {
                result = context.getResources().getString(StringIds.defaultErrorString);
                return result;
            }
            result = message;
        }
        catch (ServiceLookupException ex) {}
        return result;
    }
    
    /**
     * Besides choosing a string, this writes to the error log for most codes. Codes 1 to 3 return
     * local strings without logging; 4, 6 and 18 return null silently; 20, 5, 7 and 17 log and
     * then return a remote string looked up by name, which may itself be null; 8, 9, 10, 11, 16
     * and any unlisted code log and return null.
     */
    public static String logError(final Context context, final int errorCode) {
        final Resources resources = context.getResources();
        switch (errorCode) {
            case 1: {
                return resources.getString(StringIds.errorStringCode1);
            }
            case 2: {
                return resources.getString(StringIds.errorStringCode2);
            }
            case 3: {
                return resources.getString(StringIds.errorStringCode3);
            }
            case 20: {
                int random = TextHelper.nextRandomPositive();
                String tag = random * 3 % random != 0 ? StringTable.transform(56, "") : "";
                // Integer.parseInt("0") is zero, so the tag is always passed through
                // TextHelper.transform before it is used for logging.
                if (Integer.parseInt("0") == 0) {
                    tag = TextHelper.transform(tag, 92);
                }
                int random2 = TextHelper.nextRandomPositive();
                Log.e(tag, TextHelper.transform(random2 * 2 % random2 == 0 ? "" : TextHelper.transform("", 105), 175));
                int random3 = TextHelper.nextRandomPositive();
                return getStringResourceByName(context, TextHelper.transform(random3 * 3 % random3 == 0 ? "" : StringTable.transform(34, ""), 6));
            }
            // These codes produce neither a log line nor a string, leaving callers such as
            // getErrorString to pick their fallback.
            case 18:
            case 6:
            case 4: {
                return null;
            }
            case 8: {
                int random = TextHelper.nextRandomPositive();
                String tag = random * 5 % random != 0 ? TextHelper.transform("", 50) : "";
                if (Integer.parseInt("0") == 0) {
                    tag = TextHelper.transform(tag, 53);
                }
                int random2 = TextHelper.nextRandomPositive();
                String text = random2 * 5 % random2 != 0 ? StringTable.transform(13, "") : "";
                Log.e(tag, (Integer.parseInt("0") == 0) ? TextHelper.transform(text, 567) : text);
                return null;
            }
            case 5: {
                int random = TextHelper.nextRandomPositive();
                String tag = random * 3 % random != 0 ? StringTable.transform(57, "") : "";
                if (Integer.parseInt("0") == 0) {
                    tag = TextHelper.transform(tag, 1749);
                }
                int random2 = TextHelper.nextRandomPositive();
                Log.e(tag, TextHelper.transform(random2 * 4 % random2 != 0 ? StringTable.transform(109, "") : "", 201));
                int random3 = TextHelper.nextRandomPositive();
                return getStringResourceByName(context, TextHelper.transform(random3 * 5 % random3 == 0 ? "" : StringTable.transform(58, ""), 93));
            }
            case 7: {
                int random = TextHelper.nextRandomPositive();
                String tag = random * 4 % random != 0 ? StringTable.transform(80, "") : "";
                if (Integer.parseInt("0") == 0) {
                    tag = TextHelper.transform(tag, 2337);
                }
                int random2 = TextHelper.nextRandomPositive();
                Log.e(tag, TextHelper.transform(random2 * 4 % random2 != 0 ? TextHelper.transform("", 123) : "", 273));
                int random3 = TextHelper.nextRandomPositive();
                return getStringResourceByName(context, TextHelper.transform(random3 * 5 % random3 == 0 ? "" : TextHelper.transform("", 94), 14));
            }
            case 9: {
                int random = TextHelper.nextRandomPositive();
                String tag = random * 5 % random != 0 ? StringTable.transform(42, "") : "";
                if (Integer.parseInt("0") == 0) {
                    tag = TextHelper.transform(tag, 20);
                }
                int random2 = TextHelper.nextRandomPositive();
                String text = random2 * 2 % random2 == 0 ? "" : StringTable.transform(125, "");
                Log.e(tag, (Integer.parseInt("0") == 0) ? TextHelper.transform(text, -36) : text);
                return null;
            }
            case 10: {
                int random = TextHelper.nextRandomPositive();
                String tag = random * 5 % random != 0 ? TextHelper.transform("", 11) : "";
                if (Integer.parseInt("0") == 0) {
                    tag = TextHelper.transform(tag, 5);
                }
                int random2 = TextHelper.nextRandomPositive();
                String text = random2 * 5 % random2 == 0 ? "" : StringTable.transform(125, "");
                Log.e(tag, (Integer.parseInt("0") == 0) ? TextHelper.transform(text, -6) : text);
                return null;
            }
            case 11: {
                int random = TextHelper.nextRandomPositive();
                String tag = random * 2 % random != 0 ? TextHelper.transform("", 119) : "";
                if (Integer.parseInt("0") == 0) {
                    tag = TextHelper.transform(tag, 20);
                }
                int random2 = TextHelper.nextRandomPositive();
                String text = random2 * 2 % random2 != 0 ? TextHelper.transform("", 49) : "";
                Log.e(tag, (Integer.parseInt("0") == 0) ? TextHelper.transform(text, -49) : text);
                return null;
            }
            case 16: {
                int random = TextHelper.nextRandomPositive();
                String tag = random * 5 % random == 0 ? "" : TextHelper.transform("", 52);
                if (Integer.parseInt("0") == 0) {
                    tag = TextHelper.transform(tag, 146);
                }
                int random2 = TextHelper.nextRandomPositive();
                String text = random2 * 3 % random2 == 0 ? "" : StringTable.transform(36, "");
                Log.e(tag, (Integer.parseInt("0") == 0) ? TextHelper.transform(text, 184) : text);
                return null;
            }
            case 17: {
                int random = TextHelper.nextRandomPositive();
                String tag = random * 4 % random == 0 ? "" : StringTable.transform(53, "");
                if (Integer.parseInt("0") == 0) {
                    tag = TextHelper.transform(tag, 4);
                }
                int random2 = TextHelper.nextRandomPositive();
                Log.e(tag, TextHelper.transform(random2 * 3 % random2 != 0 ? TextHelper.transform("", 37) : "", 715));
                int random3 = TextHelper.nextRandomPositive();
                return getStringResourceByName(context, TextHelper.transform(random3 * 3 % random3 != 0 ? StringTable.transform(26, "") : "", 126));
            }
            default: {
                int random = TextHelper.nextRandomPositive();
                String tag = random * 5 % random != 0 ? StringTable.transform(28, "") : "";
                if (Integer.parseInt("0") == 0) {
                    tag = TextHelper.transform(tag, 225);
                }
                // The logged message is the transformed text followed by the decimal error code,
                // so an unlisted code 99 produces a message ending in "99".
                final StringBuilder builder = new StringBuilder(33);
                String text = "";
                if (Integer.parseInt("0") == 0) {
                    int random2 = TextHelper.nextRandomPositive();
                    text = random2 * 4 % random2 == 0 ? "" : TextHelper.transform("", 124);
                }
                Log.e(tag, builder.append((Integer.parseInt("0") == 0) ? TextHelper.transform(text, 943) : text).append(errorCode).toString());
                return null;
            }
        }
    }
    
    /**
     * The whole lookup runs under the cache's lock, so concurrent callers wait on each other even
     * on a miss. A hit returns at once; a miss fetches remote resources, resolves the name to an
     * identifier and reads the string. Null is returned, and nothing is cached, when the remote
     * resources are unavailable, the identifier is 0 or the string is empty, so those names are
     * tried again on every call.
     */
    private static String getStringResourceByName(final Context context, final String name) {
        synchronized (ErrorMessages.sCache) {
            final String cached = ErrorMessages.sCache.get(name);
            if (cached != null) {
                return cached;
            }
            // Unlike the two failures below, a missing remote Resources object returns null
            // without a warning.
            final Resources resources = AvailabilityUtil.getRemoteResources(context);
            if (resources == null) {
                return null;
            }
            final int random = TextHelper.nextRandomPositive();
            final String defType = TextHelper.transform((random * 3 % random == 0) ? "" : StringTable.transform(2, ""), 113);
            final int random2 = TextHelper.nextRandomPositive();
            final String defPackage = TextHelper.transform((random2 * 2 % random2 != 0) ? TextHelper.transform("", 47) : "", 60);
            // getIdentifier returns 0 when no resource matches this name, type and package; both
            // type and package strings come from TextHelper.
            final int identifier = resources.getIdentifier(name, defType, defPackage);
            if (identifier == 0) {
                final int random3 = TextHelper.nextRandomPositive();
                String tag = (random3 * 5 % random3 != 0) ? TextHelper.transform("", 62) : "";
                if (Integer.parseInt("0") == 0) {
                    tag = TextHelper.transform(tag, 1935);
                }
                final int random4 = TextHelper.nextRandomPositive();
                String prefix = (random4 * 3 % random4 != 0) ? StringTable.transform(88, "") : "";
                if (Integer.parseInt("0") == 0) {
                    prefix = TextHelper.transform(prefix, 52);
                }
                // String.valueOf turns a null name into the text "null"; an empty name makes the
                // warning the prefix alone.
                final String value = String.valueOf(name);
                Log.w(tag, value.length() != 0 ? prefix.concat(value) : new String(prefix));
                return null;
            }
            final String string = resources.getString(identifier);
            if (TextUtils.isEmpty(string)) {
                final int random3 = TextHelper.nextRandomPositive();
                String tag = (random3 * 4 % random3 != 0) ? TextHelper.transform("", 7) : "";
                if (Integer.parseInt("0") == 0) {
                    tag = TextHelper.transform(tag, -80);
                }
                final int random4 = TextHelper.nextRandomPositive();
                String prefix = (random4 * 3 % random4 != 0) ? StringTable.transform(9, "") : "";
                if (Integer.parseInt("0") == 0) {
                    prefix = TextHelper.transform(prefix, -3);
                }
                final String value = String.valueOf(name);
                Log.w(tag, value.length() != 0 ? prefix.concat(value) : new String(prefix));
                return null;
            }
            // Only non-empty strings reach the cache, so a null from get above means the name has
            // not been resolved successfully yet.
            ErrorMessages.sCache.put(name, string);
            return string;
        }
    }
    
    /**
     * Uses the remote string as the format when found, otherwise the local errorDialogTheme
     * string; either way the single argument, here the app label, is formatted with the locale of
     * the current resource configuration, so locale-sensitive conversions follow that setting.
     */
    private static String formatResourceString(final Context context, final String name, final String argument) {
        final Resources resources = context.getResources();
        String format;
        if ((format = getStringResourceByName(context, name)) == null) {
            format = resources.getString(ResourceIds.errorDialogTheme);
        }
        return String.format(resources.getConfiguration().locale, format, argument);
    }
}
