/*
 * Binder interface that mirrors a map view's lifecycle. The host forwards its create, start,
 * resume, pause, stop, destroy, low-memory and state-saving events, gets the view from
 * onCreateView, and requests the map through getMapAsync with a MapReadyCallback.
 */
package app.maps.remote;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.host.IService;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapViewDelegate extends IInterface {
  public void onCreate(Bundle savedInstanceState) throws RemoteException;

  /**
   * The inflater, the container and the returned view all cross the boundary as IService handles.
   */
  public IService onCreateView(IService inflater, IService container, Bundle savedInstanceState) throws RemoteException;

  public void onResume() throws RemoteException;

  public void onPause() throws RemoteException;

  public void onStart() throws RemoteException;

  public void onStop() throws RemoteException;

  public void onDestroy() throws RemoteException;

  public void onDestroyView() throws RemoteException;

  public void onLowMemory() throws RemoteException;

  public void onSaveInstanceState(Bundle outState) throws RemoteException;

  public void getMapAsync(MapReadyCallback callback) throws RemoteException;

  public void onInflate(IService activity, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException;
}
