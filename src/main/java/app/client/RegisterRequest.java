/*
 * Immutable holder for a listener-registration method, its session id and the API it belongs to.
 */
package app.client;

import app.api2.GoogleApi;

public final class RegisterRequest {
    public final com.google.android.gms.common.api.internal.RegisterListenerMethod service;
    public final int sessionId;
    public final GoogleApi<?> api;

    public RegisterRequest(com.google.android.gms.common.api.internal.RegisterListenerMethod service, int sessionId, GoogleApi<?> api2){
        this.service = service;
        this.sessionId = sessionId;
        this.api = api2;
    }
}
