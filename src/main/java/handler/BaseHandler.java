/*
 * Forwards the looper, and the callback when given, unchanged to Handler, so messages run on that
 * looper's thread.
 */
package handler;

import android.os.Handler;
import android.os.Looper;

/** Handler bound to a given looper, optionally with a callback. */
public class BaseHandler extends Handler {
    public BaseHandler(Looper looper) {
        super(looper);
    }

    public BaseHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
