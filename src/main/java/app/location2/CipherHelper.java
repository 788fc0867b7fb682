/*
 * Thin proxy subclass that forwards the remote binder and the descriptor to its superclass
 * unchanged.
 */
package app.location2;

import android.os.IBinder;

/** Another name of app.binder.BinderProxy. */
public class CipherHelper extends app.binder.BinderProxy {
    protected CipherHelper(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
