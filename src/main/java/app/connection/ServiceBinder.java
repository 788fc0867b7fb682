/*
 * Provides one process-wide binder, built lazily as a ServiceConnectionManager on the application
 * context, and keys bind and unbind requests by a ServiceIdentity value. unbindService packs a
 * package, action and flags into that identity and hands it to the subclass's unbind.
 * ServiceIdentity compares by action, package, component and flags, so equal requests yield equal
 * identities and equal hash codes.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public abstract class ServiceBinder {
    private static ServiceBinder instance;
    private static final Object lock = new Object();

    /**
     * The lock makes concurrent first calls create only one instance; using the application
     * context keeps an activity from being held by the singleton.
     */
    public static ServiceBinder getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new ServiceConnectionManager(context.getApplicationContext());
            }

        }
        return instance;
    }

    public final void unbindService(String packageName, String action, int flags,  ServiceConnection serviceConnection,  String className) {
        try {
            unbind(new ServiceIdentity(packageName, action, flags), serviceConnection, className);
        } catch (ServiceBinderException e) {
        }
    }

    protected abstract boolean bind(ServiceIdentity identity,  ServiceConnection connection,
                                      String className);

    protected abstract void unbind(ServiceIdentity identity, ServiceConnection connection,
                                   String className);

    protected static final class ServiceIdentity {

        private final String action;

        private final  ComponentName componentName;
        private final String packageName;
        private final int flags;
        public ServiceIdentity(String packageName, String action, int flags) {
            this.action = Preconditions.checkNotEmpty(action);
            this.packageName = Preconditions.checkNotEmpty(packageName);
            // This constructor leaves componentName null, so the component branches of
            // createIntent and toString apply only when action is null.
            this.componentName = null;
            this.flags = flags;
        }

        public final ComponentName getComponentName() {
            return this.componentName;
        }

        public final String getPackageName() {
            return this.packageName;
        }

        public final Intent createIntent(Context context) {
            try {
                // With an action, builds an implicit intent restricted to the package; otherwise
                // it targets the component directly.
                return this.action != null ? new Intent(this.action).setPackage(this.packageName) : new Intent().setComponent(this.componentName);
            } catch (ServiceBinderException e) {
                return null;
            }
        }

        public final int getFlags() {
            return this.flags;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ServiceIdentity)) {
                return false;
            }
            ServiceIdentity other = (ServiceIdentity) obj;
            // Compares all four fields, matching the fields hashed below so that equal identities
            // hash alike.
            return ObjectHelper.equal(this.action, other.action) && ObjectHelper.equal(this.packageName, other.packageName) && ObjectHelper.equal(this.componentName, other.componentName) && this.flags == other.flags;
        }

        @Override
        public final int hashCode() {
            return ObjectHelper.hash(new Object[]{this.action, this.packageName, this.componentName, this.flags});
        }

        @Override
        public final String toString() {
            try {
                String str = this.action;
                if (str == null) {
                    // Falls back to the flattened component name when there is no action.
                    return this.componentName.flattenToString();
                }
                return str;
            } catch (ServiceBinderException e) {
                return null;
            }
        }
    }
}
