/*
 * Binder callback that hands the Status inside a StatusResult to the waiting call's ResultHolder;
 * a TokenData thrown while setting it is swallowed.
 */
package app.location2;

import com.google.android.gms.common.api.Status;

import app.client.ResultHolder;

final class StatusResultCallback extends LocationCallbackStub {
    private final ResultHolder<Status> callback;

    public StatusResultCallback(ResultHolder<Status> callback) {
        this.callback = callback;
    }

    @Override
    public final void onStatusResult(StatusResult statusResult) {
        try {
            this.callback.setResult(statusResult.getStatus());
        } catch (TokenData unused) {
        }
    }
}
