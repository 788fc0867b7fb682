/*
 * Subclass that passes null to its superclass; both hook methods throw AbstractMethodError, so a
 * subclass must override each one it uses.
 */
package app.client;

import api.availability.Status2;

public class StubCallbacks extends com.google.android.gms.common.api.internal.x0_2 {
    protected void handleFailure(final Status2 s, final int n) {
        throw new AbstractMethodError();
    }

    protected void handleStart() {
        throw new AbstractMethodError();
    }

    protected StubCallbacks() {
        super(null);
    }
}
