/*
 * Runnable that carries one sign-in response to ApiClientImpl.deliverResponse when the handler
 * runs it.
 */
package app.client;

import app.signin.SignInResponse;

final class DispatchTask implements Runnable {
    private final ApiClientImpl client;
    private final SignInResponse result;

    DispatchTask(ApiClientImpl client, SignInResponse result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public final void run(){
        try {
            ApiClientImpl.deliverResponse(client, result);
        } catch (TaskException err) {

        }
    }
}
