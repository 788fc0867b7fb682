/*
 * Success gets an AccountService and the set of granted scopes, and failure gets a Status2;
 * ConnectRunnable reports its failure through this interface.
 */
package app.client;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import api.availability.Status2;
import app.connection.AccountService;

/** Told how a sign-in connection ended: the account accessor and scopes, or the failure. */
public interface ConnectCallback {
    void onSuccess(AccountService accountService, Set<Scope> scopes);

    void onFailure(Status2 result);
}
