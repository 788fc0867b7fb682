/*
 * Binder interface of the remote maps entry object. It is initialised with a wrapped resources
 * handle and the client version, and then hands out map view, bitmap descriptor factory and
 * projection delegates.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import app.host.IService;
import app.ipc.BitmapDescriptorFactoryDelegate;

public interface CreatorDelegate extends IInterface {
  public void init(IService resources, int version) throws RemoteException;

  public MapViewDelegate getMapViewDelegate(IService activity) throws RemoteException;

  public BitmapDescriptorFactoryDelegate newBitmapDescriptorFactoryDelegate() throws RemoteException;

  public ProjectionDelegate getProjectionDelegate() throws RemoteException;
}
