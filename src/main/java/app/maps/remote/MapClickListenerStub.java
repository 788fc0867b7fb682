/*
 * Receiving side of the map click callback. Incoming transaction code 1 carries a LatLng
 * parcelable, which is read with LatLng.CREATOR, passed to the subclass's onMapClick, and answered
 * with an empty no-exception reply.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.Parcelable;

import app.ipc.BinderBase;
import app.ipc.ParcelUtils;

import com.google.android.gms.maps.model.LatLng;

import strings.StringTable;

public abstract class MapClickListenerStub extends BinderBase implements MapClickListener {
  public MapClickListenerStub() {
    super(descriptor());
  }

  // Binder interface descriptor, resolved from the string table
  private static String descriptor() {
    int seed = StringTable.nextSeed();
    return StringTable.lookup(275, seed * 2 % seed != 0 ? StringTable.lookup(28, "") : "");
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int bit) {
    // Only code 1 is handled; any other code returns false without reading the parcel.
    if (code != 1) /* 0x1 */ {
      return false;
    }
    Parcelable parcelable = ParcelUtils.<LatLng>readParcelable(data, LatLng.CREATOR);
    int flag = Integer.parseInt("0");
    LatLng latLng = null;
    MapClickListener listener;
    // parseInt of "0" gives 0, so the else path always runs: the parcel value is cast and this
    // object receives the call.
    if (flag != 0) {
      listener = null;
    } else {
      latLng = (LatLng) parcelable;
      listener = this;
    }
    listener.onMapClick(latLng);
    reply.writeNoException();
    return true;
  }
}
