package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.api2.Api;
import app.api2.ApiClient;
import app.api2.PendingResult;
import app.api2.Result;
import app.client.ResultHolder;

/** Stands in for Play services' BaseImplementation, the holder of ApiMethodImpl. */
public final class BaseImplementation {
    private BaseImplementation() {
    }

    /**
     * Stands in for Play services' BaseImplementation.ApiMethodImpl: a call enqueued on an ApiClient
     * that runs on the client of its Api once that client is connected, and whose result comes back
     * through ResultHolder.
     */
    public abstract static class ApiMethodImpl<R extends Result, A extends Api.ClientBase> extends PendingResult<R> implements ResultHolder<R> {
        private final Api<?> api;
        private R result;

        protected ApiMethodImpl(Api<?> api, ApiClient apiClient) {
            this.api = api;
        }

        protected abstract void doExecute(A client) throws RemoteException;

        protected abstract R createFailedResult(Status status);

        public final Api<?> getApi() {
            return api;
        }

        public final Api.AnyClientKey<?> getClientKey() {
            return api.getClientKey();
        }

        /** Called as the call is handed to an API manager; the call keeps nothing for it. */
        public final void q() {
        }

        /** Runs the call on the connected client; a failed remote call fails the result. */
        public final void run(A client) {
            try {
                doExecute(client);
            } catch (RemoteException e) {
                setFailedResult(new Status(8, e.getLocalizedMessage()));
            }
        }

        public final void setFailedResult(Status status) {
            setResult(createFailedResult(status));
        }

        @Override
        public void setResult(R result) {
            // Only stores the result; Play services' BasePendingResult.setResult also releases
            // waiting await calls and delivers the result to a set callback.
            this.result = result;
        }

        public final R getResult() {
            return result;
        }
    }
}
