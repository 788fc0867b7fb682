/*
 * A base for local implementations, plus asInterface, which turns a binder into a
 * BitmapDescriptorFactoryDelegate. It returns the local object itself when the binder lives in
 * this process and implements the interface, and otherwise a new proxy.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

import app.location.TextHelper;
import strings.StringTable;

public abstract class BitmapDescriptorFactoryDelegateStub extends BinderBase implements BitmapDescriptorFactoryDelegate {

    protected BitmapDescriptorFactoryDelegateStub() {
        super(null);
    }

    /**
     * Casts an IBinder object into a BitmapDescriptorFactoryDelegate interface,
     * generating a proxy if needed.
     */
    public static BitmapDescriptorFactoryDelegate asInterface(IBinder obj) {
        // A null binder gives null rather than a proxy.
        if (obj == null) {
            return null;
        }
        int seed = TextHelper.seed();
        IInterface iInterface = obj.queryLocalInterface(
                TextHelper.decode(seed * 2 % seed != 0 ? StringTable.lookup(104, "") : "", 165));

        // A local object of some other type falls through to the proxy branch, so the caller
        // always gets a BitmapDescriptorFactoryDelegate.
        if (iInterface != null && iInterface instanceof BitmapDescriptorFactoryDelegate) {
            return (BitmapDescriptorFactoryDelegate) iInterface;
        } else {
            return new BitmapDescriptorFactoryDelegateProxy(obj);
        }
    }
}
