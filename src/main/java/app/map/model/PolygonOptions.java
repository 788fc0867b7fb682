/*
 * Builder for a polygon's outline, holes and styling that can be written to a parcel. addPoint
 * appends vertices, the getters read back the settings, and writeToParcel writes them as
 * safe-parcel fields 2 to 12. PolygonOptionsCreator reads these fields back through the
 * package-private full constructor.
 */
package app.map.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.parcel.ParcelableBase;
import app.parcel.SafeParcelWriter;

public final class PolygonOptions extends ParcelableBase {
    /**
     * Assigned in the static block below rather than at its declaration.
     */
    public static Parcelable.Creator<PolygonOptions> CREATOR;
    private final List<LatLng> points;
    /**
     * Each entry is one hole, given as its own list of points.
     */
    private final List<List<LatLng>> holes;
    private float strokeWidth = 10.0F;
    private int strokeColor = Color.BLACK;
    /**
     * A fill color of 0 is fully transparent in ARGB, so by default only the black stroke of width
     * 10 shows.
     */
    private int fillColor = 0;
    private float zIndex = 0.0F;
    private boolean visible = true;
    private boolean geodesic = false;
    private boolean clickable = false;
    private int strokeJointType = 0;
    /**
     * null means no stroke pattern has been set.
     */
    private List<PatternItem> strokePattern = null;

    static {
        try {
            // If building the creator throws PolygonOptionsException, CREATOR is left null.
            CREATOR = new PolygonOptionsCreator();
        } catch (PolygonOptionsException e) {
        }
    }

    public PolygonOptions() {
        // The public constructor starts with empty, growable lists, so addPoint can append at
        // once.
        this.points = new ArrayList<>();
        this.holes = new ArrayList<>();
    }

    /**
     * Keeps the given lists as they are, without copying them. The creator passes null for points
     * when field 2 is missing.
     */
    PolygonOptions(List<LatLng> points, List holes, float strokeWidth, int strokeColor, int fillColor, float zIndex, boolean visible, boolean geodesic, boolean clickable, int strokeJointType, List<PatternItem> strokePattern) {
        this.points = points;
        this.holes = holes;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.strokeJointType = strokeJointType;
        this.strokePattern = strokePattern;
    }

    public final PolygonOptions addPoint(LatLng point) {
        try {
            // Appends to the end, so the order of calls is the vertex order.
            this.points.add(point);
            return this;
        } catch (PolygonOptionsException e) {
            return null;
        }
    }

    public final int getFillColor() {
        return this.fillColor;
    }

    public final List<LatLng> getPoints() {
        // Returns the live list, so changes made by the caller change this builder.
        return this.points;
    }

    public final int getStrokeColor() {
        return this.strokeColor;
    }

    public final int getStrokeJointType() {
        return this.strokeJointType;
    }

    public final List<PatternItem> getStrokePattern() {
        return this.strokePattern;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final float getZIndex() {
        return this.zIndex;
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    public final boolean isGeodesic() {
        return this.geodesic;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each write must fall between beginObjectHeader and finishObjectHeader so that the header
        // records the object's size.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelableList(dest, 2, this.getPoints(), false);
        // Holes go through the generic list writer rather than the typed Parcelable list writer
        // used for points. The reader must use the matching generic read for field 3.
        SafeParcelWriter.writeList(dest, 3, this.holes, false);
        SafeParcelWriter.writeFloat(dest, 4, this.getStrokeWidth());
        SafeParcelWriter.writeInt(dest, 5, this.getStrokeColor());
        SafeParcelWriter.writeInt(dest, 6, this.getFillColor());
        SafeParcelWriter.writeFloat(dest, 7, this.getZIndex());
        SafeParcelWriter.writeBoolean(dest, 8, this.isVisible());
        SafeParcelWriter.writeBoolean(dest, 9, this.isGeodesic());
        SafeParcelWriter.writeBoolean(dest, 10, this.isClickable());
        SafeParcelWriter.writeInt(dest, 11, this.getStrokeJointType());
        // Field 12 may be written from a null pattern list.
        SafeParcelWriter.writeParcelableList(dest, 12, this.getStrokePattern(), false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
