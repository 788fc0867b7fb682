/*
 * Mutable builder for a map marker's settings that can be written to a parcel. The setters change
 * the fields and return this, so calls can be chained. writeToParcel writes every field as a
 * tagged safe-parcel entry, using ids 2 to 15. The package-private constructor takes all fields in
 * that same order.
 */
package app.map.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class MarkerOptions extends AbstractSafeParcelable {
    /**
     * Creator used to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerOptionsCreator();
    private LatLng position;
    private String title;
    private String snippet;
    /**
     * Holds the binder of the icon's remote object, not the BitmapDescriptor itself.
     */
    private IBinder icon;
    /**
     * The default anchor (0.5, 1.0) is the horizontal middle of the icon and its bottom edge.
     */
    private float anchorU = 0.5F;
    private float anchorV = 1.0F;
    private boolean draggable;
    private boolean visible = true;
    private boolean flat;
    private float rotation;
    /**
     * With infoWindowAnchorV at its default of 0, the info window anchor starts at (0.5, 0), the
     * middle of the icon's top edge.
     */
    private float infoWindowAnchorU = 0.5F;
    private float infoWindowAnchorV;
    /**
     * Starts fully opaque and visible. Draggable, flat, rotation and zIndex start at their zero
     * defaults.
     */
    private float alpha = 1.0F;
    private float zIndex;

    public MarkerOptions() {
    }

    /**
     * Assigns all fourteen fields directly, with no validation of ranges or nulls.
     */
    MarkerOptions(LatLng position, String title, String snippet, IBinder icon, float anchorU, float anchorV, boolean draggable, boolean visible, boolean flat,
                  float rotation, float infoWindowAnchorU, float infoWindowAnchorV, float alpha, float zIndex) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        this.icon = icon;
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.draggable = draggable;
        this.visible = visible;
        this.flat = flat;
        this.rotation = rotation;
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        this.alpha = alpha;
        this.zIndex = zIndex;
    }

    /** Sets the position. */
    public final MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** Sets the snippet, the text under the title in the info window. */
    public final MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    /** Sets the title. */
    public final MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /** Sets the icon. */
    public final MarkerOptions icon(com.google.android.gms.maps.model.BitmapDescriptor icon) {
        // A null descriptor clears the icon. Otherwise only the binder behind its remote object is
        // kept.
        this.icon = icon == null ? null : icon.getRemoteObject().asBinder();
        return this;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns a position that finishObjectHeader needs in order to record
        // the object's total size. Every field write must happen between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Field ids here must match the ones the creator reads. Changing an id breaks
        // compatibility with existing parcels.
        SafeParcelWriter.writeParcelable(dest, 2, this.position, flags, false);
        SafeParcelWriter.writeString(dest, 3, this.title, false);
        SafeParcelWriter.writeString(dest, 4, this.snippet, false);
        // Written as a strong binder, so the receiver can reach the icon's remote object.
        SafeParcelWriter.writeStrongBinder(dest, 5, this.icon, false);
        SafeParcelWriter.writeFloat(dest, 6, this.anchorU);
        SafeParcelWriter.writeFloat(dest, 7, this.anchorV);
        SafeParcelWriter.writeBoolean(dest, 8, this.draggable);
        SafeParcelWriter.writeBoolean(dest, 9, this.visible);
        SafeParcelWriter.writeBoolean(dest, 10, this.flat);
        SafeParcelWriter.writeFloat(dest, 11, this.rotation);
        SafeParcelWriter.writeFloat(dest, 12, this.infoWindowAnchorU);
        SafeParcelWriter.writeFloat(dest, 13, this.infoWindowAnchorV);
        SafeParcelWriter.writeFloat(dest, 14, this.alpha);
        SafeParcelWriter.writeFloat(dest, 15, this.zIndex);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
