package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

import app.location.TextHelper;

public abstract class TileListenerServiceStub extends BinderBase implements TileListenerService {

    protected TileListenerServiceStub() {
        super(null);
    }

    /**
     * Casts an IBinder object into a TileListenerService
     * interface, generating a proxy if needed.
     */
    public static TileListenerService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        int seed = TextHelper.seed();
        IInterface iInterface = obj.queryLocalInterface(
                TextHelper.decode(seed * 4 % seed != 0 ? TextHelper.decode("", 36) : "", 3));

        if (iInterface != null && iInterface instanceof TileListenerService) {
            return (TileListenerService) iInterface;
        } else {
            return new TileListenerServiceProxy(obj);
        }
    }
}
