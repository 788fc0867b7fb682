/*
 * Binder callback interface that receives the position of a tap on the map.
 */
package app.maps.remote;

import android.os.IInterface;

public interface MapClickListener extends IInterface {
  public void onMapClick(com.google.android.gms.maps.model.LatLng latLng);
}
