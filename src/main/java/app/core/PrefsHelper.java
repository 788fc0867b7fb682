/*
 * Reads and writes app settings: ints and booleans go to the default plain SharedPreferences,
 * while strings go to an encrypted store opened through getEncryptedPrefs on every string read or
 * write.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import strings.StringTable;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class PrefsHelper {

    /**
     * Returns defValue when the key is absent, but 0 rather than defValue if PrefsFailure is
     * caught; getBoolean and getString likewise fall back to false and null.
     */
    public static int getInt(Context context, String key, int defValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getInt(key, defValue);
        } catch (PrefsFailure ignored) {}
        return 0;
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean(key, defValue);
        } catch (PrefsFailure ignored) {}
        return false;
    }

    public static String getString(Context context, String key, String defValue) {
        try {
            return getEncryptedPrefs(context).getString(key, defValue);
        } catch (PrefsFailure ignored) {}
        return null;
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(key, value);
        // apply() updates memory at once and saves to disk asynchronously, so a following getInt
        // already sees the value.
        editor.apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getEncryptedPrefs(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Fetches or creates the AES-256-GCM master key in the Android Keystore, then opens the
     * encrypted file; key names use deterministic AES-256-SIV so lookups by name work, values use
     * AES-256-GCM. Returns null if either step throws.
     */
    private static SharedPreferences getEncryptedPrefs(Context context) {
        SharedPreferences sharedPreferences = null;
        try{
            String keyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            sharedPreferences = EncryptedSharedPreferences.create(StringTable.decode(259 / 49, ""),
                    keyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        }catch (GeneralSecurityException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }
        return sharedPreferences;
    }
}
