/*
 * Handles map taps when the map is in route mode. It reopens the route marker's info window and
 * replaces any earlier tap marker with a red location icon at the tapped point. It also shows a
 * toast whose text depends on whether the point lies inside the owner's loaded polygon. The
 * polygon, the toast and both markers live on the owning getGPS activity, so this listener reads
 * and writes that shared state instead of keeping its own.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.c_2;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import app.map.model.MarkerOptions;

import strings.StringTable;
import app.core.ImageUtils;
import androidx.core.content.ContextCompat;

class MapTapListener implements GoogleMap.OnMapClickListener {
    final getGPS owner;
    final GoogleMap map;

    MapTapListener(getGPS owner, GoogleMap map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public void onMapClick(LatLng point) {
        if (owner.routeMarker != null) {
            owner.routeMarker.showInfoWindow();
        }

        LatLng loc = new LatLng(point.latitude, point.longitude);

        // Geodesic containment test against owner.polygon. Until the records task has replaced it,
        // that list is empty, which PolyUtil treats as containing nothing, so the outside message
        // is shown.
        Boolean containsPoint = Integer.parseInt("0") != 0 ? false : PolyUtil.containsLocation(point, owner.polygon, true);

        // Removing before adding keeps at most one tap marker on the map.
        if (owner.tapMarker != null) {
            owner.tapMarker.remove();
        }

        if (containsPoint) {
            int seed = StringTable.nextSeed();
            (Integer.parseInt("0") != 0 ? null : owner.toast).setText(StringTable.pick(1155 / 249, seed * 5 % seed != 0 ? c_2.b("", 41) : ""));
        }
        else {
            int seed = StringTable.nextSeed();
            (Integer.parseInt("0") != 0 ? null : owner.toast).setText(StringTable.pick(36 + 108, seed * 2 % seed != 0 ? c_2.b("", 42) : ""));
        }

        owner.toast.show();

        MarkerOptions myMarkerOptions = new MarkerOptions()
                .position(loc)
                .icon(Integer.parseInt("0") != 0 ? null : ImageUtils.createBitmapFromResource(owner, R.drawable.ic_location, ContextCompat.getColor(owner, android.R.color.holo_red_light)));

        // Stored back on the owner so that the next tap can remove it.
        owner.tapMarker = (Integer.parseInt("0") != 0 ? null : map).addMarker(myMarkerOptions);
    }
}
