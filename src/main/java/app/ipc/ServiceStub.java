package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

import app.location.TextHelper;
import strings.StringTable;

public abstract class ServiceStub extends BinderBase implements TileService {

    protected ServiceStub() {
        super(null);
    }

    /**
     * Casts an IBinder object into a TileService interface,
     * generating a proxy if needed.
     */
    public static TileService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        int seed = TextHelper.seed();
        IInterface iInterface = obj.queryLocalInterface(
                TextHelper.decode(seed * 2 % seed != 0 ? StringTable.lookup(104, "") : "", 165));

        if (iInterface != null && iInterface instanceof TileService) {
            return (TileService) iInterface;
        } else {
            return new TileServiceProxy(obj);
        }
    }
}
