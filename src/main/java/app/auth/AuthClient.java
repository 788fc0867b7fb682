/*
 * The client calls of the sign-in API, extending Api.Client; fetchAccount hands the host an
 * AccountService together with a flag.
 */
package app.auth;

import app.api2.Api;
import app.connection.AccountService;
import app.signin.SignInCallbacks;

/** The sign-in client: connects to the sign-in service, signs in and out. */
public interface AuthClient extends Api.Client {
    void connect();

    void signIn(SignInCallbacks callbacks);

    void fetchAccount(AccountService accountService, boolean flag);

    void signOut();
}
