/*
 * A base for local marker implementations, plus asInterface. asInterface returns the in-process
 * object when the binder's local interface is a MarkerDelegate, and otherwise wraps the binder in
 * a new MarkerDelegateProxy.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

import app.location.TextHelper;
import strings.StringTable;

public abstract class MarkerDelegateStub extends BinderBase implements MarkerDelegate {

    protected MarkerDelegateStub() {
        super(null);
    }

    /**
     * Casts an IBinder object into a MarkerDelegate interface,
     * generating a proxy if needed.
     */
    public static MarkerDelegate asInterface(IBinder obj) {
        // A null binder gives null; only a non-null binder is looked up or wrapped.
        if (obj == null) {
            return null;
        }
        int seed = TextHelper.seed();
        IInterface iInterface = obj.queryLocalInterface(
                TextHelper.decode(seed * 5 % seed != 0 ? StringTable.lookup(19, "") : "", 4));

        // A local interface of another type is not cast; the binder is wrapped in a proxy instead.
        if (iInterface != null && iInterface instanceof MarkerDelegate) {
            return (MarkerDelegate) iInterface;
        } else {
            return new MarkerDelegateProxy(obj);
        }
    }
}
