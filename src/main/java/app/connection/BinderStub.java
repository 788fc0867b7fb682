/*
 * Binder-side stub that answers two incoming transaction codes by calling getService and getCode,
 * which subclasses supply, and writing each result into the reply parcel. The interface descriptor
 * passed to BaseBinder comes from TextHelper each time an instance is constructed.
 */
package app.connection;

import android.os.Parcel;

import app.host.IService;
import app.location.TextHelper;
import binder.BaseBinder;
import binder.ParcelHelper;

public abstract class BinderStub extends BaseBinder implements IServiceData
{
    public BinderStub() {
        super(descriptor());
    }

    private static String descriptor() {
        int random = TextHelper.nextRandomPositive();
        return TextHelper.transform(random * 3 % random == 0 ? "" : TextHelper.transform("", 31), 403);
    }

    // Handles the transaction codes of this interface; unknown codes are not consumed
    @Override
    protected final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) {
        boolean handled = true;
        switch (code) {
            default: {
                handled = false;
                return handled;
            }
            // Integer.parseInt("0") is zero, so the reply always gets the no-exception header
            // before the IService from getService is written as a binder interface.
            case 1: {
                final IService result = this.getService();
                IService service = null;
                writeReply: {
                    if (Integer.parseInt("0") != 0) {
                        break writeReply;
                    }
                    reply.writeNoException();
                    service = result;
                }
                ParcelHelper.writeInterface(reply, service);
                return handled;
            }
            // Same order as code 1: the exception header comes first, then the int from getCode,
            // matching a reader that checks for an exception before the payload.
            case 2: {
                final int value = this.getCode();
                int written;
                if (Integer.parseInt("0") != 0) {
                    written = 1;
                }
                else {
                    written = value;
                    reply.writeNoException();
                }
                reply.writeInt(written);
                return handled;
            }
        }
    }
}
