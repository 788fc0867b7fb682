/*
 * Forwards connection events for one API to a ClientListener delegate. setDelegate must be called
 * before any event arrives; otherwise ensureDelegate's null check fails. Suspension and connection
 * pass straight through, and a failure becomes onConnectionChanged with the stored API and
 * reconnect flag.
 */
package app.client;

import android.os.Bundle;

import app.api2.Api;
import app.api2.ApiClient;
import api.availability.Status2;
import app.connection.Preconditions;
import app.location.TextHelper;
import strings.StringTable;

public final class ForwardingCallbacks implements ApiClient.ConnectionListener, ApiClient.ResultCallbacks {
    public final Api<?> api;
    private final boolean forceReconnect;
    private ClientListener delegate;

    public ForwardingCallbacks(Api<?> api2, boolean forceReconnect){
        this.api = api2;
        this.forceReconnect = forceReconnect;
    }

    /**
     * Fails through Preconditions.checkNotNull when no delegate is set, with a message built from
     * StringTable.
     */
    private final void ensureDelegate(){
        int sample;
        Preconditions.checkNotNull(this.delegate, StringTable.lookup(Integer.parseInt("0") != 0 ? 1 : 33, (sample = StringTable.nextValue()) * 4 % sample != 0 ? TextHelper.transform("",104) : ""));
    }

    public final void setDelegate(ClientListener delegate){
        try {
            this.delegate = delegate;
        } catch(ForwardingException e){
            return;
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        try{
            this.ensureDelegate();
            this.delegate.onConnectionSuspended(cause);
        } catch(ForwardingException e){
            return;
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        try {
            this.ensureDelegate();
            this.delegate.onConnected(bundle);
        } catch(ForwardingException e){
            return;
        }
    }

    /**
     * The delegate gets the failure status with this wrapper's API and forceReconnect flag, so it
     * can tell which API failed.
     */
    @Override
    public final void onConnectionFailed(Status2 status) {
        try {
            this.ensureDelegate();
            this.delegate.onConnectionChanged(status, this.api, this.forceReconnect);
        } catch(ForwardingException e){
            return;
        }
    }
}
