package parcel;

/** Another name of app.parcel.AbstractSafeParcelable. */
public abstract class SafeParcelBase extends app.parcel.AbstractSafeParcelable {
}
