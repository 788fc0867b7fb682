package api.availability;

/**
 * Resource identifiers.
 */
public final class ResourceIds {
    /**
     * Raw resource identifier.
     */
    public static final int errorDialogTheme;

    static {
        // Hard-coded; it must match the ID in the built resource table.
        errorDialogTheme = 2131820591;
    }
}
