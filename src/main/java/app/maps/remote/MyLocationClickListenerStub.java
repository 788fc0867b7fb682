/*
 * Receiving side of MyLocationClickListener; setOnMyLocationClickListener sends such a listener to
 * the map as a binder. dispatchTransaction accepts only code 1: it reads the Location with
 * Location.CREATOR, calls the subclass's onMyLocationClick with it and writes an empty
 * no-exception reply. Any other code returns false and is left unhandled.
 */
package app.maps.remote;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import app.ipc.BinderBase;
import app.ipc.ParcelUtils;
import app.location.TextHelper;

import strings.StringTable;

public abstract class MyLocationClickListenerStub extends BinderBase
  implements MyLocationClickListener {

  public MyLocationClickListenerStub() {
    super(descriptor());
  }

  // Binder interface descriptor, resolved from the string table
  private static String descriptor() {
    int seed = StringTable.nextSeed();
    return StringTable.lookup(37, seed * 5 % seed != 0 ? TextHelper.transform("", 17) : "");
  }

  @Override
  protected final boolean dispatchTransaction(int i, Parcel fromCaller, Parcel reply, int bit) {
    if (i != 1) {
      return false;
    }
    Parcelable readParcelable = ParcelUtils.<Location>readParcelable(fromCaller, Location.CREATOR);
    int flag = Integer.parseInt("0");
    Location location = null;
    MyLocationClickListener listener;
    if (flag != 0) {
      listener = null;
    } else {
      location = (Location) readParcelable;
      listener = this;
    }
    listener.onMyLocationClick(location);
    reply.writeNoException();
    return true;
  }
}
