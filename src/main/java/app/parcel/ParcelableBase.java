package app.parcel;

/** Another name of app.parcel.AbstractSafeParcelable. */
public abstract class ParcelableBase extends app.parcel.AbstractSafeParcelable {
}
