// Stand-in for AndroidX security-crypto's androidx.security.crypto.EncryptedSharedPreferences (not served):
// the values are stored in the app's own preferences file, unencrypted.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class EncryptedSharedPreferences {

    public enum PrefKeyEncryptionScheme {
        AES256_SIV
    }

    public enum PrefValueEncryptionScheme {
        AES256_GCM
    }

    public static SharedPreferences create(String fileName, String masterKeyAlias, Context context,
            PrefKeyEncryptionScheme keyScheme, PrefValueEncryptionScheme valueScheme)
            throws GeneralSecurityException, IOException {
        // The key alias and both schemes are ignored, unlike AndroidX, which uses them to encrypt
        // the keys and values.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
