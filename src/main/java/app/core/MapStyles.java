/*
 * Styles map polygons by tag and averages a vertex list into a centre point. applyStyle picks one
 * of two stroke patterns and colour pairs when the tag matches, otherwise a solid black outline
 * with white fill, and gives every polygon an 8-pixel stroke.
 */
package app.core;

import android.graphics.Color;

import app.location.TextHelper;

import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polygon;

import java.util.Arrays;
import java.util.List;

public class MapStyles {

    private static final PatternItem dot = new Dot();
    private static final PatternItem gap = new Gap(20.0F);
    private static final PatternItem dash = new Dash(20.0F);
    private static final List<PatternItem> dashedPattern = Arrays.asList(gap, dash);
    private static final List<PatternItem> dotDashPattern = Arrays.asList(dot, gap, dash, gap);

    /**
     * Plain mean of latitudes and longitudes, e.g. (0,0) and (2,4) give (1,2); an empty list
     * divides 0.0 by 0, giving NaN coordinates.
     */
    public static LatLng centroid(List<LatLng> points) {
        try {
            double[] centroid = { 0, 0 };
            for (int i = 0; i < points.size(); i++) {
                centroid[0] += points.get(i).latitude;
                centroid[1] += points.get(i).longitude;
            }
            int totalPoints = points.size();
            return new LatLng(centroid[0] / totalPoints, centroid[1] / totalPoints);
        } catch (MapFailure ignored) {}
        return null;
    }

    public static void applyStyle(Polygon proxy) {
        // An absent tag becomes the empty string so the comparisons below need no null check.
        String tag = "";
        if (proxy.getTag() != null) {
            tag = proxy.getTag().toString();
        }

        int strokeColor = Color.BLACK;
        int fillColor = Color.WHITE;
        List<PatternItem> pattern = null;
        if (tag.equals(TextHelper.transform("", -58))) {
            pattern = dashedPattern;
            // Colours are ARGB; the leading 0xAA alpha makes stroke and fill partly transparent
            // (170 of 255).
            strokeColor = 0xAAF9A825;
            fillColor = 0xAA81C784;
        } else if (tag.equals(TextHelper.transform("", 7))) {
            pattern = dotDashPattern;
            strokeColor = 0xAAF57F17;
            fillColor = 0xAAF9A825;
        }
        // A null pattern draws a solid line, which is what unmatched tags get.
        proxy.setStrokePattern(pattern);
        proxy.setStrokeWidth(8.0F);
        proxy.setStrokeColor(strokeColor);
        proxy.setFillColor(fillColor);
    }
}
