package com.google.android.gms.common.api.internal;

/**
 * Stands in for Play services' RegisterListenerMethod: the call that registers a listener with a
 * connected client. Nothing in the app calls a member of it; it is only held by RegisterRequest.
 */
public abstract class RegisterListenerMethod {
}
