/*
 * Pairs an IService with an int code, as an interface that can travel over a binder.
 */
package app.connection;

import android.os.IInterface;

import app.host.IService;

/** Certificate data served over a binder: the wrapped bytes (code 1) and their hash (code 2). */
public interface IServiceData extends IInterface {
    IService getService();

    int getCode();
}
