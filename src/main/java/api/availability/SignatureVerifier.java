/*
 * Decides whether a package's signing certificate matches one of a fixed list of allowed
 * certificates. A package must carry exactly one signature. That signature's bytes are wrapped in
 * a CertificateHash and compared in turn with each AllowedCert from TypeRegistry.TYPES.
 * getInstance builds one shared instance and also sets up ContextHolder on first use. The static
 * checks need no instance.
 */
package api.availability;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Log;

import app.connection.Preconditions;
import app.location.TextHelper;
import javax.annotation.CheckReturnValue;
import strings.StringTable;

/**
 * Checks package signatures against a set of known certificates.
 */
@CheckReturnValue
public class SignatureVerifier {

    private final Context appContext;
    /**
     * Created lazily by getInstance and shared for the rest of the process.
     */
    private static SignatureVerifier instance;

    private SignatureVerifier(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static SignatureVerifier getInstance(Context context) {
        Preconditions.checkNotNull(context);
        // Creation happens under the class lock, so concurrent first calls build only one
        // instance; later calls return it whatever context they pass.
        synchronized (SignatureVerifier.class) {
            if (instance == null) {
                ContextHolder.initialize(context);
                instance = new SignatureVerifier(context);
            }
        }
        return instance;
    }

    /**
     * Returns the first allowed certificate whose equals accepts the package's certificate hash,
     * or null when there are no signatures, more than one, none that match, or a
     * CertificateMismatchException is thrown.
     */
    private static AllowedCert findMatchingCert(PackageInfo info, AllowedCert... allowedCerts) {
        try {
            // Without signatures there is nothing to compare
            Signature[] signatures = info.signatures;
            if (signatures == null) {
                return null;
            }

            // Exactly one signature is expected; anything else is logged and rejected
            int length = signatures.length;
            // Zero or several signatures (for example, a package signed by two keys) are logged
            // and treated as no match.
            if (length != 1) {
                int seed = TextHelper.nextRandomPositive();
                String tag;
                if (seed * 2 % seed == 0) {
                    tag = "_vu|pxMvgocwqwcQm{cmeh|";
                } else {
                    tag = TextHelper.transform("&%qq~rq\"xs.~-~t{h7ei`0nnbh<bog?=fe831`d", 96);
                }
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 5;
                } else {
                    tag = TextHelper.transform(tag, 24);
                    step = 13;
                }
                int factorA = 1;
                int factorB;
                int divisor;
                if (step != 0) {
                    factorA = TextHelper.nextRandomPositive();
                    factorB = 4;
                    divisor = factorA;
                } else {
                    factorB = 1;
                    divisor = 1;
                }
                String message;
                if (factorA * factorB % divisor == 0) {
                    message = "Fv{r{|y=v~3a/,6 f3 ($k##+o#85=5!#%=w";
                } else {
                    message = StringTable.lookup(48, "!& =&!8%,7(*-");
                }
                Log.w(tag, Integer.parseInt("0") == 0 ? TextHelper.transform(message, -74) : message);
                return null;
            }

            // Only the single signature's raw bytes are compared; comparison goes through
            // AllowedCert.equals against this hash.
            CertificateHash certHash = new CertificateHash(info.signatures[0].toByteArray());
            // Return the first allowed certificate that matches the package's signature
            for (int i = 0; i < allowedCerts.length; i++) {
                // The array order sets precedence: if two entries would accept the same hash, the
                // earlier one is returned.
                if (allowedCerts[i].equals(certHash)) {
                    return allowedCerts[i];
                }
            }
        } catch (CertificateMismatchException e) {
            // fall through
        }
        return null;
    }

    /**
     * True only when info and its signatures are present and a matching allowed certificate is
     * found; any CertificateMismatchException gives false.
     */
    public static boolean isSignatureValid(PackageInfo info, boolean isSignatureRequired) {
        try {
            // With the flag true, every entry of TypeRegistry.TYPES may match; with it false, only
            // TYPES[0] is tried, so a package matching only TYPES[1] gives false.
            if (info != null && info.signatures != null && (isSignatureRequired ? findMatchingCert(info, TypeRegistry.TYPES) : findMatchingCert(info, TypeRegistry.TYPES[0])) != null) {
                return true;
            }
        } catch (CertificateMismatchException e) {
            // fall through
        }
        return false;
    }
}
