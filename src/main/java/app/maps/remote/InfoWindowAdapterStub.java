package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;

import app.host.IService;
import app.ipc.BinderBase;
import app.ipc.ParcelHelper;
import app.ipc.MarkerDelegate;
import app.ipc.MarkerDelegateStub;
import app.location.TextHelper;

/**
 * Server-side binder stub for InfoWindowAdapter. It decodes incoming transactions, passes each
 * marker to the matching method of this object, and writes the returned view back into the reply.
 */
public abstract class InfoWindowAdapterStub extends BinderBase implements InfoWindowAdapter {
    public InfoWindowAdapterStub() {
        super(descriptor());
    }

    // Decodes the interface descriptor.
    private static String descriptor() {
        // Produces the descriptor through TextHelper.transform.
        int num = TextHelper.nextRandomPositive();
        return TextHelper.transform((num * 3) % num == 0 ? "" : TextHelper.transform("", 18), 5);
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        IService view;
        MarkerDelegate marker;
        InfoWindowAdapter adapter;
        switch (i) {
            case 1:
                // Code 1 carries a marker binder and is answered by getInfoWindow.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (Integer.parseInt("0") != 0) {
                    marker = null;
                    adapter = null;
                } else {
                    // asInterface turns the binder into a MarkerDelegate, using the local object
                    // when it is in-process.
                    marker = MarkerDelegateStub.asInterface(readStrongBinder);
                    adapter = this;
                }
                view = adapter.getInfoWindow(marker);
                break;
            // Code 2 works the same way but asks for getInfoContents.
            case 2:
                IBinder readStrongBinder2 = parcel.readStrongBinder();
                if (Integer.parseInt("0") != 0) {
                    marker = null;
                    adapter = null;
                } else {
                    marker = MarkerDelegateStub.asInterface(readStrongBinder2);
                    adapter = this;
                }
                view = adapter.getInfoContents(marker);
                break;
            default:
                // Unknown codes return false so that the transaction is reported as not handled
                // here.
                return false;
        }
        // The no-exception marker must come before the result so that the caller's reply reading
        // stays aligned.
        parcel2.writeNoException();
        // The view is written as a strong interface.
        ParcelHelper.writeStrongInterface(parcel2, view);
        return true;
    }
}
