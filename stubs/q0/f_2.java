// Stand-in for AndroidX security-crypto's androidx.security.crypto.MasterKeys under its obfuscated name
// f_2 (not served): names the master key; the stand-in keeps no key store.
package q0;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class f_2 {

    /** AES256_GCM_SPEC: the master key's alias. */
    public static final String a = "master_key";

    /** getOrCreate: the alias of the master key. */
    public static String c(String keySpec) throws GeneralSecurityException, IOException {
        return keySpec;
    }
}
