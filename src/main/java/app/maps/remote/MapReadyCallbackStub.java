/*
 * Receives the map-ready callback. Transaction code 1 carries the map's binder, which is turned
 * into a MapDelegate and handed to onMapReady before an empty reply is written.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ipc.BinderBase;
import app.location.TextHelper;

import strings.StringTable;

public abstract class MapReadyCallbackStub extends BinderBase implements MapReadyCallback {
  public MapReadyCallbackStub() {
    super(descriptor());
  }

  // Binder interface descriptor, resolved from the string table
  private static String descriptor() {
    int seed = TextHelper.nextRandomPositive();
    return TextHelper.transform(seed * 4 % seed != 0 ? StringTable.lookup(92, "") : "", 75);
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int bit) {
    if (code != 1) {
      return false;
    }
    IBinder iBinder = data.readStrongBinder();
    MapDelegate mapDelegate = null;
    // A null binder reaches onMapReady as a null delegate.
    if (iBinder != null) {
      int seed = StringTable.nextSeed();
      String str = StringTable.lookup(885, seed * 3 % seed != 0 ? TextHelper.transform("", 64) : "");
      // If the binder belongs to this process, its local MapDelegate is used directly. Otherwise
      // every call goes through a MapDelegateProxy.
      IInterface iInterface = iBinder.queryLocalInterface(str);
      if (iInterface instanceof MapDelegate) {
        mapDelegate = (MapDelegate) iInterface;
      } else {
        mapDelegate = new MapDelegateProxy(iBinder);
      }
    }
    onMapReady(mapDelegate);
    reply.writeNoException();
    return true;
  }
}
