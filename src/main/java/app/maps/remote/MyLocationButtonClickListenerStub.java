/*
 * Receiving side of the my-location button callback. For transaction code 1 it calls the subclass,
 * then writes a no-exception header followed by the boolean result into the reply.
 */
package app.maps.remote;

import android.os.Parcel;

import app.ipc.BinderBase;
import app.ipc.ParcelUtils;
import app.location.TextHelper;

import strings.StringTable;

public abstract class MyLocationButtonClickListenerStub extends BinderBase
  implements MyLocationButtonClickListener {

  public MyLocationButtonClickListenerStub() {
    super(descriptor());
  }

  // Binder interface descriptor, resolved from the string table
  private static String descriptor() {
    int seed = TextHelper.nextRandomPositive();
    return TextHelper.transform(seed * 5 % seed != 0 ? StringTable.lookup(8, "") : "", 130);
  }

  @Override
  protected final boolean dispatchTransaction(int i, Parcel data, Parcel reply, int bit) {
    if (i != 1) {
      return false;
    }
    boolean clicked = onMyLocationButtonClick();
    // parseInt of "0" gives 0, so the no-exception header is always written before the boolean.
    // The caller reads the exception header first and the result after it.
    if (Integer.parseInt("0") != 0) {
      clicked = true;
    } else {
      reply.writeNoException();
    }
    ParcelUtils.writeBoolean(reply, clicked);
    return true;
  }
}
