/*
 * Binder interface that receives the Location of each my-location click.
 */
package app.maps.remote;

import android.location.Location;
import android.os.IInterface;

public interface MyLocationClickListener extends IInterface {
  public void onMyLocationClick(Location location);
}
