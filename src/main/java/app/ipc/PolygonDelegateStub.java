/*
 * Converts a raw IBinder into a PolygonDelegate. An object from the same process is handed back as
 * it is, and a remote binder is wrapped in a PolygonDelegateProxy.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

import app.location.TextHelper;

public abstract class PolygonDelegateStub extends BinderBase implements PolygonDelegate {

    /**
     * Passes null as the descriptor to BinderBase.
     */
    protected PolygonDelegateStub() {
        super(null);
    }

    /**
     * Casts an IBinder object into a PolygonDelegate
     * interface, generating a proxy if needed.
     */
    public static PolygonDelegate asInterface(IBinder obj) {
        // A null binder gives a null delegate rather than a proxy.
        if (obj == null) {
            return null;
        }
        int seed = TextHelper.seed();
        IInterface iInterface = obj.queryLocalInterface(
                TextHelper.decode(seed * 4 % seed != 0 ? TextHelper.decode("", 36) : "", 3));

        // The local object is returned only when it really implements PolygonDelegate. Any other
        // result, including null, falls through to the proxy.
        if (iInterface != null && iInterface instanceof PolygonDelegate) {
            return (PolygonDelegate) iInterface;
        } else {
            return new PolygonDelegateProxy(obj);
        }
    }
}
