package app.ipc;

/** Another name of app.location2.ParcelUtils. */
public final class ParcelHelper extends app.location2.ParcelUtils {
}
