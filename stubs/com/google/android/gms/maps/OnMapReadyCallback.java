// Stand-in for the Play services maps OnMapReadyCallback: told the map once it can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
