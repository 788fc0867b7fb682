/*
 * Holds the given array itself, unchanged, and hands that same array back from getBytes.
 */
package api.availability;

/** A certificate taken from a package's signature. */
final class CertificateHash extends AllowedCert {
    private final byte[] bytes;

    CertificateHash(byte[] bytes) {
        super(bytes);
        this.bytes = bytes;
    }

    @Override
    byte[] getBytes() {
        return bytes;
    }
}
