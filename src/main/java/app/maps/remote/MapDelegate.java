/*
 * Binder interface of a remote map instance. It covers immediate and animated camera moves, adding
 * markers and polygons from option objects, the map type, the my-location layer, the info window
 * adapter and the click listeners.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import app.host.IService;
import app.ipc.PolygonDelegate;
import app.ipc.MarkerDelegate;
import app.map.model.MarkerOptions;
import app.map.model.PolygonOptions;

public interface MapDelegate extends IInterface {
  /**
   * Camera updates cross the boundary as IService handles rather than as typed objects.
   */
  public void moveCamera(IService update) throws RemoteException;

  public void animateCamera(IService update) throws RemoteException;

  public MarkerDelegate addMarker(MarkerOptions options) throws RemoteException;

  public PolygonDelegate addPolygon(PolygonOptions options) throws RemoteException;

  public void setMapType(int type) throws RemoteException;

  public void setOnMyLocationClickListener(MyLocationClickListener listener) throws RemoteException;

  public void setOnMyLocationButtonClickListener(MyLocationButtonClickListener listener) throws RemoteException;

  public void setInfoWindowAdapter(InfoWindowAdapter adapter) throws RemoteException;

  public void setOnMapClickListener(MapClickListener mapClickListener) throws RemoteException;

  public void setMyLocationEnabled(boolean enabled) throws RemoteException;
}
