// Stand-in for the maps utility library's com.google.maps.android.PolyUtil (not served): whether a point
// lies inside a polygon on the sphere.
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class PolyUtil {

    /**
     * Casts a ray from the point towards the north pole and counts the edges it crosses.
     * Edges are great-circle arcs when geodesic, else rhumb lines (straight on a Mercator map); the
     * polygon closes from its last point back to its first.
     */
    public static boolean containsLocation(LatLng point, List<LatLng> polygon, boolean geodesic) {
        boolean inside = false;
        int size = polygon.size();
        for (int i = 0; i < size; i++) {
            LatLng from = polygon.get(i);
            LatLng to = polygon.get((i + 1) % size);
            // longitudes relative to the point's meridian, in (-180, 180]
            double x1 = relativeLongitude(from.longitude, point.longitude);
            double x2 = relativeLongitude(to.longitude, point.longitude);
            boolean spansMeridian = (x1 <= 0 && x2 > 0) || (x2 <= 0 && x1 > 0);
            if (!spansMeridian || Math.abs(x2 - x1) >= 180) {
                continue;
            }
            // The ray runs north, so the North Pole always counts as outside, while the maps
            // utility library casts it toward the South Pole; a ring at latitude 80 holds a point
            // at 85 there but not here.
            if (crossesAbove(from.latitude, x1, to.latitude, x2, point.latitude, geodesic)) {
                inside = !inside;
            }
        }
        return inside;
    }

    private static double relativeLongitude(double longitude, double origin) {
        double d = (longitude - origin) % 360;
        if (d > 180) {
            d -= 360;
        } else if (d <= -180) {
            d += 360;
        }
        return d;
    }

    /** Whether the edge meets the meridian x = 0 north of the latitude. */
    private static boolean crossesAbove(double lat1, double x1, double lat2, double x2, double lat, boolean geodesic) {
        if (geodesic) {
            double l1 = Math.toRadians(x1);
            double l2 = Math.toRadians(x2);
            double tanAtMeridian = (Math.tan(Math.toRadians(lat2)) * Math.sin(l1) - Math.tan(Math.toRadians(lat1)) * Math.sin(l2))
                    / Math.sin(l1 - l2);
            return tanAtMeridian > Math.tan(Math.toRadians(lat));
        }
        double y1 = mercatorY(lat1);
        double y2 = mercatorY(lat2);
        double yAtMeridian = y1 + (y2 - y1) * (0 - x1) / (x2 - x1);
        return yAtMeridian > mercatorY(lat);
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}
