package parcel;

/** Another name of app.parcel.AbstractSafeParcelable. */
public abstract class AbstractSafeParcelable extends app.parcel.AbstractSafeParcelable {
}
