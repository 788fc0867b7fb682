package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

import app.location.TextHelper;
import strings.StringTable;

public abstract class TileStateServiceStub extends BinderBase implements TileStateService {

    protected TileStateServiceStub() {
        super(null);
    }

    /**
     * Casts an IBinder object into a TileStateService interface,
     * generating a proxy if needed.
     */
    public static TileStateService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        int seed = TextHelper.seed();
        IInterface iInterface = obj.queryLocalInterface(
                TextHelper.decode(seed * 5 % seed != 0 ? StringTable.lookup(19, "") : "", 4));

        if (iInterface != null && iInterface instanceof TileStateService) {
            return (TileStateService) iInterface;
        } else {
            return new TileStateServiceProxy(obj);
        }
    }
}
