/*
 * Binder base that registers itself as the local interface under the given descriptor and routes
 * call transactions to dispatchTransaction, which subclasses override. For call codes the caller's
 * interface token is checked first. Higher codes go to Binder.onTransact, and dispatch is skipped
 * when that handles them.
 */
package app.location2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceStub extends Binder implements IInterface {
    protected ServiceStub(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    protected boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Throwing null raises NullPointerException, so a subclass that receives transactions must
        // override this.
        throw null;
    }

    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean z;
        try {
            // codes above the call transaction range are handled by Binder itself
            if (i <= 16777215) {
                parcel.enforceInterface(getInterfaceDescriptor());
                z = false;
            } else {
                z = super.onTransact(i, parcel, parcel2, i2);
            }
            // A BinderTransactException from either step makes the transaction report false
            // instead of propagating.
            return z ? true : dispatchTransaction(i, parcel, parcel2, i2);
        } catch (BinderTransactException unused) {
            return false;
        }
    }
}
