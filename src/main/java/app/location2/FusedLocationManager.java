/*
 * Manages location-update registrations with a remote LocationService that it reaches through a
 * ServiceProvider. A request wraps each OnLocationChangedListener holder in a
 * LocationListenerAdapter and caches it by listener key, so repeated requests with the same key
 * reuse one adapter and its binder. A removal looks that adapter up again and sends a matching
 * update to the service. Requests, single removals and setMockMode call reconnect before
 * getService, while removeAllUpdates goes straight to getService. Each registration map is guarded
 * by synchronizing on the map itself.
 */
package app.location2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.connection.Preconditions;
import app.location.LocationCallbacks;
import app.location.OnLocationChangedListener;
import app.location.TextHelper;
import strings.StringTable;

public final class FusedLocationManager {

  /**
   * Context passed in at construction.
   */
  private final Context context;
  /**
   * Source of the remote LocationService; calls here go through getService each time instead of
   * keeping a service reference.
   */
  private final ServiceProvider<LocationService> serviceProvider;
  private ContentProviderClient providerClient = null;
  /**
   * Tracks the mock-mode value the service last accepted, so resetMockMode only sends a call when
   * it was switched on.
   */
  private boolean mockMode = false;
  /**
   * Adapters keyed by listener key; an entry stays until removeLocationUpdates or removeAllUpdates
   * takes it out.
   */
  private final Map<ListenerHolder.ListenerKey<OnLocationChangedListener>, LocationListenerAdapter> locationHolders = new HashMap<>();
  /**
   * Callback holders keyed by listener key; removeAllUpdates unregisters them with request id 2.
   */
  private final Map<ListenerHolder.ListenerKey<Object>, CallbackHolder> callbackHolders = new HashMap<>();
  /**
   * Status-callback forwarders keyed by listener key; removeAllUpdates unregisters them through
   * createWithStatusCallback.
   */
  private final Map<ListenerHolder.ListenerKey<LocationCallbacks>, LocationCallbackForwarder> listenerHolders = new HashMap<>();

  public FusedLocationManager(Context context, ServiceProvider<LocationService> serviceProvider) {
    this.context = context;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Integer.parseInt("0") is 0, so the map lookup runs. A hit returns the existing adapter, and a
   * miss creates one. The put then stores it under the key either way, so both
   * requestLocationUpdates and removeLocationUpdates see the same adapter for a key.
   */
  private final LocationListenerAdapter getListenerHolder(ListenerHolder<OnLocationChangedListener> listenerHolder) {
    synchronized (locationHolders) {
      LocationListenerAdapter locationListenerAdapter = Integer.parseInt("0") != 0 ? null : locationHolders.get(listenerHolder.getListenerKey());
      if (locationListenerAdapter == null) {
        locationListenerAdapter = new LocationListenerAdapter(listenerHolder);
      }
      locationHolders.put(listenerHolder.getListenerKey(), locationListenerAdapter);
      return locationListenerAdapter;
    }
  }

  /**
   * Drains the three maps in a fixed order, each under its own lock. For every non-null entry it
   * sends the service a removal, and only then clears that map. If a remote call throws, the
   * exception leaves the loop before clear, so that map and any later maps keep their entries.
   */
  public final void removeAllUpdates() throws RemoteException {
    synchronized (locationHolders) {
      for (LocationListenerAdapter locationListenerAdapter : locationHolders.values()) {
        if (locationListenerAdapter != null) {
          serviceProvider.getService().updateRequest(LocationRequestUpdate.createWithLocationCallback(locationListenerAdapter, (LocationCallback) null));
        }
      }
      locationHolders.clear();
    }
    synchronized (listenerHolders) {
      for (LocationCallbackForwarder locationCallbackForwarder : listenerHolders.values()) {
        if (locationCallbackForwarder != null) {
          serviceProvider.getService().updateRequest(LocationRequestUpdate.createWithStatusCallback(locationCallbackForwarder, null));
        }
      }
      listenerHolders.clear();
    }
    synchronized (callbackHolders) {
      Iterator<CallbackHolder> it = callbackHolders.values().iterator();
      while (it.hasNext()) {
        CallbackHolder callbackHolder = it.next();
        if (callbackHolder != null) {
          // Request id 2 with no batch and no listener binder, carrying only the holder's binder,
          // is the removal form of LocationUpdateRequest.
          serviceProvider.getService().sendRequest(new LocationUpdateRequest(2, null, callbackHolder.asBinder(), (IBinder) null));
        }
      }
      callbackHolders.clear();
    }
  }

  /**
   * Reconnects, checks that the key is non-null with a message from StringTable, and removes the
   * adapter under the map lock. An unknown key sends nothing to the service. A known one is
   * unregistered first, so its holder delivers no further locations, and then the service is told
   * to drop it, with the optional callback attached.
   */
  public final void removeLocationUpdates(ListenerHolder.ListenerKey<OnLocationChangedListener> listenerKey, LocationCallback callback) throws RemoteException {
    serviceProvider.reconnect();
    int value = StringTable.nextValue();
    Preconditions.checkNotNull(listenerKey, StringTable.lookup(6,
        value * 4 % value != 0 ? TextHelper.transform("", 6) : ""));
    synchronized (locationHolders) {
      LocationListenerAdapter remove = locationHolders.remove(listenerKey);
      if (remove != null) {
        remove.unregister();
        LocationService service = Integer.parseInt("0") != 0 ? null : serviceProvider.getService();
        service.updateRequest(LocationRequestUpdate.createWithLocationCallback(remove, callback));
      }
    }
  }

  /**
   * Integer.parseInt("0") is 0, so the else branches run: reconnect, then get or create the cached
   * adapter (step becomes 12). Because step is nonzero, the current provider is serviceProvider,
   * and flag "0" leads to fetching the service and converting the LocationRequest into params. The
   * update is sent with operation 1, the adapter's binder and the callback's binder, or null when
   * no callback is given.
   */
  public final void requestLocationUpdates(LocationRequest locationRequest, ListenerHolder<OnLocationChangedListener> listenerHolder, LocationCallback locationCallback) throws RemoteException {
    ServiceProvider<LocationService> provider = serviceProvider;
    String flag = "0";
    int parseInt = Integer.parseInt("0");
    IBinder noBinder = null;
    int step;
    String nextFlag;
    IInterface listenerAdapter;
    if (parseInt != 0) {
      step = 9;
      nextFlag = "0";
      listenerAdapter = null;
    } else {
      provider.reconnect();
      listenerAdapter = getListenerHolder(listenerHolder);
      nextFlag = "0";
      step = 12;
    }
    ServiceProvider<LocationService> currentProvider;
    if (step != 0) {
      currentProvider = serviceProvider;
    } else {
      flag = nextFlag;
      currentProvider = null;
      listenerAdapter = null;
    }
    LocationService service;
    LocationRequestParams params;
    if (Integer.parseInt(flag) != 0) {
      service = null;
      params = null;
    } else {
      service = currentProvider.getService();
      params = LocationRequestParams.createFromRequest(locationRequest);
    }
    LocationRequestUpdate update = new LocationRequestUpdate(1, params, listenerAdapter.asBinder(), null, null, locationCallback != null ? locationCallback.asBinder() : noBinder);
    service.updateRequest(update);
  }

  /**
   * With parseInt("0") equal to 0, it reconnects and step becomes 14, so the service is fetched
   * and sent the requested value. The field changes only after that call returns. A
   * CertificateMismatchException is swallowed and leaves the recorded value as it was.
   */
  public final void setMockMode(boolean mockMode) throws RemoteException {
    try {
      ServiceProvider<LocationService> provider = serviceProvider;
      int step;
      if (Integer.parseInt("0") != 0) {
        step = 5;
      } else {
        provider.reconnect();
        provider = serviceProvider;
        step = 14;
      }
      LocationService service;
      boolean enabled;
      if (step != 0) {
        service = provider.getService();
        enabled = mockMode;
      } else {
        service = null;
        enabled = true;
      }
      service.setMockMode(enabled);
      this.mockMode = mockMode;
    } catch (CertificateMismatchException e) {
    }
  }

  /**
   * Sends false only when the last accepted value was true, so calling it repeatedly costs at most
   * one remote call.
   */
  public final void resetMockMode() throws RemoteException {
    if (mockMode) {
      setMockMode(false);
    }
  }
}
