package app.parcel;

/** Another name of app.parcel.AbstractSafeParcelable. */
public abstract class ParcelBase extends app.parcel.AbstractSafeParcelable {
}
