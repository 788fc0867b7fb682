package api.availability;

/** An entry of the certificate table, its bytes decoded from the table's text. */
final class ChunkDecoderOne extends CachedBytes {
    private final byte[] decoded;

    ChunkDecoderOne(byte[] decoded) {
        super(decoded);
        this.decoded = decoded;
    }

    @Override
    protected byte[] computeBytes() {
        return decoded;
    }
}
