/*
 * Reads the client's callbacks field when run, so it reports to whatever callbacks the client
 * holds at that moment, not at construction.
 */
package app.client;

import api.availability.Status2;

/** Reports that a sign-in without scopes cannot proceed (code 4, sign-in required). */
final class ConnectRunnable implements Runnable {
    private final ApiClientImpl client;

    ConnectRunnable(ApiClientImpl client) {
        this.client = client;
    }

    @Override
    public final void run() {
        client.callbacks.onFailure(new Status2(4));
    }
}
