package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;

import app.host.IService;
import app.ipc.BinderBase;
import app.ipc.ParcelHelper;
import app.ipc.MarkerDelegate;
import app.ipc.MarkerDelegateStub;
import app.location.TextHelper;

public abstract class ViewResolverStub extends BinderBase implements ViewResolver {
    public ViewResolverStub() {
        super(descriptor());
    }

    // Decodes the interface descriptor.
    private static String descriptor() {
        int num = TextHelper.nextRandomPositive();
        return TextHelper.transform((num * 3) % num == 0 ? "" : TextHelper.transform("", 18), 5);
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        IService locationView;
        MarkerDelegate marker;
        ViewResolver viewResolver;
        switch (i) {
            case 1:
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (Integer.parseInt("0") != 0) {
                    marker = null;
                    viewResolver = null;
                } else {
                    marker = MarkerDelegateStub.asInterface(readStrongBinder);
                    viewResolver = this;
                }
                locationView = viewResolver.getPanoramaView(marker);
                break;
            case 2:
                IBinder readStrongBinder2 = parcel.readStrongBinder();
                if (Integer.parseInt("0") != 0) {
                    marker = null;
                    viewResolver = null;
                } else {
                    marker = MarkerDelegateStub.asInterface(readStrongBinder2);
                    viewResolver = this;
                }
                locationView = viewResolver.getLocationView(marker);
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        ParcelHelper.writeStrongInterface(parcel2, locationView);
        return true;
    }
}
