package app.ipc;

/** Another name of app.location2.ParcelUtils. */
public final class ParcelUtils extends app.location2.ParcelUtils {
}
