/*
 * Client-side SignInService that turns each call into a binder transaction through BinderProxy.
 * Each method obtains a data Parcel, writes its arguments in a fixed order and sends the parcel
 * under its own code: 7, 9 or 12. The receiving side must read the arguments in that same order.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.binder.ParcelUtils;
import app.connection.AccountService;
import app.location.TextHelper;

public final class SignInServiceProxy extends BinderProxy implements SignInService {
   SignInServiceProxy(IBinder binder) {
      super(binder, interfaceDescriptor());
   }

   // Builds the interface descriptor handed to the binder proxy.
   private static String interfaceDescriptor() {
      // The descriptor is the seed-dependent output of TextHelper.transform, and it is passed to
      // BinderProxy together with the binder.
      int seed = TextHelper.seed();
      return TextHelper.transform(seed * 4 % seed != 0 ? TextHelper.transform("", 73)
            : "", 81);
   }

   @Override
   public final void setMode(int mode) throws RemoteException {
      Parcel data = this.obtainData();
      Parcel target;
      // parseInt("0") is 0, so mode is kept unchanged and is written into the same data parcel
      // that is sent.
      if(Integer.parseInt("0") != 0) {
         mode = 1;
         target = null;
      } else {
         target = data;
      }

      data.writeInt(mode);
      this.transact(7, target);
   }

   @Override
   public final void configure(AccountService accountService, int value, boolean flag) throws RemoteException {
      Parcel data = this.obtainData();
      String step = "0";
      int state;
      String nextStep;
      // The else branch always runs, so the account service binder, then value, then flag are
      // written; step stays "0", which means the boolean is included.
      if(Integer.parseInt("0") != 0) {
         state = 14;
         data = null;
         nextStep = "0";
      } else {
         ParcelUtils.writeInterface(data, accountService);
         nextStep = "0";
         state = 9;
      }

      if(state != 0) {
         data.writeInt(value);
      } else {
         step = nextStep;
      }

      if(Integer.parseInt(step) == 0) {
         ParcelUtils.writeBoolean(data, flag);
      }

      this.transact(9, data);
   }

   @Override
   public final void signIn(SignInRequest request, SignInCallbacks callbacks) throws RemoteException {
      Parcel data = this.obtainData();
      if(Integer.parseInt("0") != 0) {
         data = null;
      } else {
         ParcelUtils.writeParcelable(data, request);
      }

      // The callbacks object is written as an interface, so the service can answer through the
      // transaction codes that SignInCallbacksStub dispatches.
      ParcelUtils.writeInterface(data, callbacks);
      this.transact(12, data);
   }
}
