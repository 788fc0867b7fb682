/*
 * Forwards remote and descriptor unchanged to the BinderProxy constructor.
 */
package internal;

import android.os.IBinder;

/** Another name of app.binder.BinderProxy. */
public class ProxyBase extends app.binder.BinderProxy {
    protected ProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
