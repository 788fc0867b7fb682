/*
 * Client proxy for the projection interface. Each method writes its arguments into a parcel
 * obtained from the base class, sends it with a fixed transaction code, reads a strong binder from
 * the reply and wraps it with IService.Stub.asInterface. toScreenLocation sends code 8 with the
 * LatLng alone. toScreenLocationScaled sends code 9 with the LatLng followed by the float, and the
 * remote side has to read them in that order.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.host.IService;
import app.ipc.BinderProxy;
import app.ipc.ParcelUtils;
import app.location.TextHelper;

import com.google.android.gms.maps.model.LatLng;

import strings.StringTable;

public final class ProjectionDelegateProxy extends BinderProxy implements ProjectionDelegate {
  /**
   * Package-private, so instances are created inside this package from a raw binder.
   */
  ProjectionDelegateProxy(IBinder iBinder) {
    super(iBinder, descriptor());
  }

  // Binder interface descriptor, resolved from the string table
  private static String descriptor() {
    int seed = StringTable.nextSeed();
    return StringTable.lookup(3, seed * 2 % seed != 0 ? TextHelper.transform("", 17) : "");
  }

  @Override
  public final IService toScreenLocation(LatLng lng) throws RemoteException {
    Parcel parcel = obtainParcel();
    String flagText = "0";
    int flag = Integer.parseInt("0");
    IBinder binder = null;
    int step;
    String nextFlagText;
    // flag is 0, so the LatLng is written and step becomes 5, which leads into the transact branch
    // below.
    if (flag != 0) {
      step = 9;
      nextFlagText = "0";
      parcel = null;
    } else {
      ParcelUtils.writeParcelable(parcel, lng);
      step = 5;
      nextFlagText = "0";
    }

    Parcel reply;
    if (step != 0) {
      reply = transact(8, parcel);
    } else {
      flagText = nextFlagText;
      reply = null;
    }
    if (Integer.parseInt(flagText) != 0) {
      reply = null;
    } else {
      binder = reply.readStrongBinder();
    }
    IService iService = IService.Stub.asInterface(binder);
    // The reply is recycled only after the binder has been read from it.
    reply.recycle();
    return iService;
  }

  @Override
  public final IService toScreenLocationScaled(LatLng lng, float toScale) throws RemoteException {
    Parcel parcel = obtainParcel();
    String flagText = "0";
    int flag = Integer.parseInt("0");
    IBinder binder = null;
    int step;
    String nextFlagText;
    if (flag != 0) {
      step = 10;
      nextFlagText = "0";
      parcel = null;
    } else {
      ParcelUtils.writeParcelable(parcel, lng);
      step = 3;
      nextFlagText = "0";
    }
    // step is 3 here, so the float is appended after the LatLng and step is reset to 0. The
    // transact branch then raises step to 14, so the binder is read from the reply.
    if (step != 0) {
      parcel.writeFloat(toScale);
      step = 0;
    } else {
      step += 13;
      flagText = nextFlagText;
    }

    Parcel reply;
    if (Integer.parseInt(flagText) != 0) {
      step += 13;
      reply = null;
    } else {
      reply = transact(9, parcel);
      step += 14;
    }
    if (step != 0) {
      binder = reply.readStrongBinder();
    } else {
      reply = null;
    }
    IService iService = IService.Stub.asInterface(binder);
    reply.recycle();
    return iService;
  }
}
