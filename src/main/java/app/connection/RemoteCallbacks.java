/*
 * Declares the calls the host makes back to a client, plus a binder stub that unpacks incoming
 * transactions into them. Code 1 goes to deliverConnected, 2 to onError and 3 to
 * onPostInitComplete.
 */
package app.connection;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.location.TextHelper;
import app.location2.ParcelUtils;
import app.location2.ServiceStub;

/** The host's answers to a service request: an error, or the service binder with its extras. */
public interface RemoteCallbacks extends IInterface {
    void onError(int status, Bundle data);

    void onPostInitComplete(int statusCode, IBinder binder, ResolveResult result);

    void deliverConnected(int statusCode, IBinder binder, Bundle extras);

    abstract class CallbackStub extends ServiceStub implements RemoteCallbacks {
        protected CallbackStub() {
            super(TextHelper.transform("", 12));
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            // Each payload is read in a fixed order: the status int first, then the binder where
            // there is one, then the parcelable. This order must match the sender's writes. Any
            // other code returns false and leaves the reply untouched.
            switch (code) {
            case 1:
                deliverConnected(data.readInt(), data.readStrongBinder(), ParcelUtils.readParcelable(data, Bundle.CREATOR));
                break;
            case 2:
                onError(data.readInt(), ParcelUtils.readParcelable(data, Bundle.CREATOR));
                break;
            case 3:
                onPostInitComplete(data.readInt(), data.readStrongBinder(), ParcelUtils.readParcelable(data, ResolveResult.CREATOR));
                break;
            default:
                return false;
            }
            // Only handled codes reach this point, so a reply that reports no exception always
            // means one of the three callbacks ran.
            reply.writeNoException();
            return true;
        }
    }
}
