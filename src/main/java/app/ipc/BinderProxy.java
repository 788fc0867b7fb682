/*
 * Forwards the remote binder and descriptor to app.binder.BinderProxy and adds nothing else.
 */
package app.ipc;

import android.os.IBinder;

/** Another name of app.binder.BinderProxy. */
public class BinderProxy extends app.binder.BinderProxy {
    protected BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
