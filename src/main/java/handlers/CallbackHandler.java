/*
 * Same as handler.CallbackHandler under a different package; both constructors forward straight to
 * handler.BaseHandler.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

/** Another name of handler.BaseHandler. */
public class CallbackHandler extends handler.BaseHandler {
    public CallbackHandler(Looper looper) {
        super(looper);
    }

    public CallbackHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
