/*
 * Stores the decoded array, passes it to CachedBytes, and returns that same array as its computed
 * bytes.
 */
package api.availability;

/** An entry of the certificate table, its bytes decoded from the table's text. */
final class DecodedCert extends CachedBytes {
    private final byte[] decoded;

    DecodedCert(byte[] decoded) {
        super(decoded);
        this.decoded = decoded;
    }

    @Override
    protected byte[] computeBytes() {
        return decoded;
    }
}
