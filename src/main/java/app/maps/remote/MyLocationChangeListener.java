package app.maps.remote;

import android.location.Location;
import android.os.IInterface;

public interface MyLocationChangeListener extends IInterface {
  public void onMyLocationChanged(Location location);
}
