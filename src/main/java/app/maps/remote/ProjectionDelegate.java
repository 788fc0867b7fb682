/*
 * Binder interface that converts a map LatLng to a screen position, returned as an IService
 * handle. A scaled variant takes an extra float.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import app.host.IService;

public interface ProjectionDelegate extends IInterface {
  public IService toScreenLocation(com.google.android.gms.maps.model.LatLng latLng) throws RemoteException;
  public IService toScreenLocationScaled(com.google.android.gms.maps.model.LatLng latLng, float value) throws RemoteException;
}
