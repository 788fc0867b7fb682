package api.availability;

/**
 * Runtime exception that is ignored when showing an {@link ErrorDialogFragment}.
 */
public class FragmentStateException extends RuntimeException {
    // intentionally empty
}
