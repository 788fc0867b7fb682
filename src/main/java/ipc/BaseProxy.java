/*
 * Lets ipc code subclass app.binder.BinderProxy, passing the remote binder and descriptor straight
 * up.
 */
package ipc;

import android.os.IBinder;

/** Another name of app.binder.BinderProxy. */
public class BaseProxy extends app.binder.BinderProxy {
    protected BaseProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
