/*
 * Binder callback through which getMapAsync later delivers the ready MapDelegate.
 */
package app.maps.remote;

import android.os.IInterface;

public interface MapReadyCallback extends IInterface {
  public void onMapReady(MapDelegate mapDelegate);
}
