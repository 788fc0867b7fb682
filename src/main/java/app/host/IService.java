/*
 * Defines a binder interface whose Stub turns a raw IBinder into an IService. A same-process
 * object that already implements IService is returned as is, and anything else is wrapped in a
 * Proxy. Each descriptor string is built at run time from StringTable or TextHelper. The Stub
 * passes its local descriptor to BaseStub, and the Proxy passes its remote descriptor to
 * BaseProxy.
 */
package app.host;

import android.os.IBinder;
import android.os.IInterface;

import app.location.TextHelper;
import ipc.BaseProxy;
import ipc.BaseStub;
import strings.StringTable;

public interface IService extends IInterface {
    public static class Stub extends BaseStub implements IService {
        public static IService asInterface(IBinder obj) {
            // A null binder maps straight to null, so queryLocalInterface is never called on null.
            if (obj == null) {
                return null;
            }
            int key = StringTable.key();
            IInterface iInterface = obj.queryLocalInterface(StringTable.decode(6,
                    key * 2 % key != 0 ? TextHelper.decode("", 37)
                    : ""));
            if (iInterface instanceof IService) {
                return (IService) iInterface;
            }
            // Any other local result, including null from queryLocalInterface, falls through to a
            // new Proxy over the raw binder.
            return new Proxy(obj);
        }

        public static final class Proxy extends BaseProxy implements IService {
            Proxy(IBinder iBinder) {
                super(iBinder, remoteDescriptor());
            }

            private static String remoteDescriptor() {
                int key = StringTable.key();
                return StringTable.decode(24,
                        key * 4 % key == 0 ? ""
                        : TextHelper.decode("", 38));
            }
        }

        public Stub() {
            super(localDescriptor());
        }

        private static String localDescriptor() {
            int key = TextHelper.key();
            return TextHelper.decode(key * 3 % key != 0 ? StringTable.decode(61, "")
                    : "", -33);
        }
    }
}
