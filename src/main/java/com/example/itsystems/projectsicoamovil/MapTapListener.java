package com.example.itsystems.projectsicoamovil;

import app.location.c_2;

import b3.d_2;

import com.google.android.gms.maps.model.LatLng;

import app.map.model.MarkerOptions;

import strings.StringTable;
import app.core.ImageUtils;

class MapTapListener implements d_2.b_2 {
    final getGPS google;
    final d_2 map;

    MapTapListener(getGPS google, d_2 map) {
        this.google = google;
        this.map = map;
    }

    @Override
    public void p(LatLng point) {
        if (google.routeMarker != null) {
            google.routeMarker.showInfoWindow();
        }

        LatLng loc = new LatLng(point.b, point.c);

        Boolean containsPoint = Integer.parseInt("0") != 0 ? false : x4.d_2.b(point, google.polygon, true);

        if (google.tapMarker != null) {
            google.tapMarker.remove();
        }

        if (containsPoint) {
            int seed = StringTable.nextSeed();
            (Integer.parseInt("0") != 0 ? null : google.toast).setText(StringTable.pick(1155 / 249, seed * 5 % seed != 0 ? c_2.b("", 41) : ""));
        }
        else {
            int seed = StringTable.nextSeed();
            (Integer.parseInt("0") != 0 ? null : google.toast).setText(StringTable.pick(36 + 108, seed * 2 % seed != 0 ? c_2.b("", 42) : ""));
        }

        google.toast.show();

        MarkerOptions myMarkerOptions = new MarkerOptions()
                .position(loc)
                .icon(Integer.parseInt("0") != 0 ? null : ImageUtils.createBitmapFromResource(google, R.drawable.ic_location, v.b_2.b(google, android.R.color.holo_red_light)));

        google.tapMarker = (Integer.parseInt("0") != 0 ? null : map).a(myMarkerOptions);
    }
}
