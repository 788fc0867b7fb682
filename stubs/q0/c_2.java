// Stand-in for AndroidX security-crypto's androidx.security.crypto.EncryptedSharedPreferences under its
// obfuscated name c_2 (not served): the values are stored in the app's own preferences file, unencrypted.
package q0;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class c_2 {

    /** PrefKeyEncryptionScheme. */
    public enum d_2 {
        c // AES256_SIV
    }

    /** PrefValueEncryptionScheme. */
    public enum e_2 {
        c // AES256_GCM
    }

    /** create(fileName, masterKeyAlias, context, keyScheme, valueScheme). */
    public static SharedPreferences a(String fileName, String masterKeyAlias, Context context,
            d_2 keyScheme, e_2 valueScheme) throws GeneralSecurityException, IOException {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
