/*
 * Binder stub base for LocationCallbackBinder. asInterface returns an in-process implementation
 * when the binder's local interface is one, and otherwise wraps the binder in the nested Proxy.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;

import app.location2.ServiceStub;

public abstract class LocationCallbackBase extends ServiceStub implements LocationCallbackBinder {
    protected LocationCallbackBase() {
        // The cast picks the String overload of the ServiceStub constructor.
        super((String) null);
    }

    public static LocationCallbackBinder asInterface(IBinder iBinder) {
        // A null binder yields null, not a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(null);
        if (queryLocalInterface instanceof LocationCallbackBinder) {
            return (LocationCallbackBinder) queryLocalInterface;
        }
        return new Proxy(iBinder);
    }

    static final class Proxy extends internal.ProxyBase implements LocationCallbackBinder {
        Proxy(IBinder iBinder) {
            // Passes a null descriptor to ProxyBase along with the remote binder.
            super(iBinder, null);
        }
    }
}
