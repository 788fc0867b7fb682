/*
 * Adapts a GoogleApi to the UnsupportedClient form. enqueue and getLooper delegate to the wrapped
 * API, while every operation inherited unchanged throws UnsupportedOperationException with the
 * message built below.
 */
package app.client;

import android.os.Looper;

import app.api2.Api;
import app.api2.GoogleApi;
import app.api2.Result;
import app.location.TextHelper;
import strings.StringTable;

public final class LooperApi<O extends Api.ApiOptions> extends UnsupportedClient {
    private final GoogleApi<O> api;

    public LooperApi(GoogleApi<O> api2){
        super(unsupportedMessage());
        this.api = api2;
    }

    // Message passed to the unsupported operations of the base class.
    private static String unsupportedMessage() {
        int sample = TextHelper.nextRandomPositive();
        return TextHelper.transform(sample * 4 % sample != 0 ? StringTable.lookup(27, "") : "", -52);
    }

    @Override
    public final <A extends Api.ClientBase, T extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(T task) {
        try{
            return this.api.enqueue(task);
        } catch(LooperException e){
            return null;
        }
    }

    @Override
    public final Looper getLooper() {
        try{
            return this.api.getLooper();
        } catch(LooperException e){
            return null;
        }
    }
}
