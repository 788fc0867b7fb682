// Stand-in for AndroidX security-crypto's androidx.security.crypto.MasterKeys (not served): names the master
// key; the stand-in keeps no key store.
package androidx.security.crypto;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class MasterKeys {

    /** The master key's alias. */
    public static final String AES256_GCM_SPEC = "master_key";

    /** The alias of the master key. */
    public static String getOrCreate(String keySpec) throws GeneralSecurityException, IOException {
        // No key is created, unlike AndroidX, which generates one in the Android Keystore.
        return keySpec;
    }
}
