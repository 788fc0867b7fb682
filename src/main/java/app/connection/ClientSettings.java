/*
 * Holds the immutable connection settings for an API client: account, required scopes, per-API
 * scope holders, package names, sign-in options and flags. Builder collects values through chained
 * setters, and build() passes them to the constructor. The constructor turns null scope and option
 * inputs into empty collections and precomputes the union of all scopes. The only field that
 * changes after construction is the client session id, which stays null until setClientSessionId
 * is called.
 */
package app.connection;

import android.accounts.Account;
import android.view.View;

import app.api2.Api;
import android.util.ArraySet;
import app.auth.AuthOptions;
import strings.StringTable;
import app.location.TextHelper;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class ClientSettings {
    private Integer clientSessionId;

    /**
     * Scopes that one API option contributes; the constructor adds this set to allScopes, so it
     * must be non-null once the holder is placed in an options map.
     */
    public final static class ScopeHolder {
        public Set<Scope> scopes;
    
        public ScopeHolder() {
            super();
        }
    }

    public final static class Builder {
        private Account account;
        private ArraySet<Scope> scopes;
        private Map<Api<?>, ClientSettings.ScopeHolder> options;
        private View view;
        private String clientPackageName;
        private String realClientPackageName;
        private boolean autoSignIn;
        private AuthOptions signInOptions;
        private int mode;
    
        public Builder() {
            super();
            this.mode = 0;
            this.signInOptions = AuthOptions.DEFAULT;
        }
    
        /**
         * Creates the backing set on first use, so scopes stay null, and become an empty set in
         * the constructor, if this is never called. Repeated calls accumulate, and the set drops
         * duplicates.
         */
        public final Builder addScopes(Collection<Scope> scopes) {
            if(this.scopes == null) {
                this.scopes = new ArraySet();
            }
    
            this.scopes.addAll(scopes);
            return this;
        }
    
        /**
         * The builder's mode is passed as the session number and is 0 unless changed;
         * signInOptions is AuthOptions.DEFAULT from the Builder constructor.
         */
        public final ClientSettings build() {
            ClientSettings clientSettings = new ClientSettings(this.account, scopes, options, mode, view, clientPackageName, realClientPackageName, signInOptions, autoSignIn);
            return clientSettings;
        }

        public final Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        public final Builder setClientPackageName(String clientPackageName) {
            this.clientPackageName = clientPackageName;
            return this;
        }

        public final Builder setRealClientPackageName(String realClientPackageName) {
            this.realClientPackageName = realClientPackageName;
            return this;
        }
    }

    private final Account account;
    private final Set<Scope> scopes;
    private final Set<Scope> allScopes;
    private final Map<Api<?>, ScopeHolder> options;
    private final String clientPackageName;
    private final String realClientPackageName;
    private final AuthOptions signInOptions;
    private final int sessionNumber;
    private final View view;
    private final boolean autoSignIn;

    public ClientSettings(Account account, Set<Scope> scopes, Map<Api<?>, ClientSettings.ScopeHolder> options, int sessionNumber, View view, String clientPackageName, String realClientPackageName, AuthOptions signInOptions, boolean autoSignIn) {
        super();

        this.account = account;
        // Wraps the required scopes in a read-only view, so callers of getRequiredScopes cannot
        // change them, though later changes to the passed set still show through.
        Object requiredScopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        this.scopes = ((Set)requiredScopes);
        Object optionMap = options != null ? options : Collections.emptyMap();
        this.options = ((Map)optionMap);
        this.view = view;
        this.sessionNumber = sessionNumber;
        this.clientPackageName = clientPackageName;
        this.realClientPackageName = realClientPackageName;
        this.signInOptions = signInOptions;
        this.autoSignIn = autoSignIn;

        // Union of the required scopes and every holder's scopes; for example, required {A} with
        // holders {B} and {A, C} yields {A, B, C}. A holder whose scopes field is null makes
        // addAll throw NullPointerException.
        HashSet allScopes = new HashSet(this.scopes);

        Iterator optionIt = this.options.values().iterator();
        while (optionIt.hasNext()) {
            Object optionValue = optionIt.next();
            allScopes.addAll((((ScopeHolder)optionValue).scopes));
        }

        this.allScopes = Collections.unmodifiableSet(allScopes);
    }

    @Nullable
    public final Account getAccount() {
        return account;
    }

    /**
     * Falls back to an account built from two looked-up strings when none was set; each call
     * builds a new Account instead of caching one.
     */
    public final Account getAccountOrDefault() {
        if(this.account != null) {
            return account;
        }

        int key = TextHelper.seed();
        String name = TextHelper.lookup(key * 3 % key == 0 ? "" : StringTable.lookup(11, ""), 6);
        key = TextHelper.seed();
        String type = TextHelper.lookup(key * 5 % key == 0 ? "" : StringTable.lookup(56, ""), 110);
        return new Account(name, type);
    }

    public final Set<Scope> getAllScopes() {
        return allScopes;
    }

    /**
     * Null until setClientSessionId runs.
     */
    @Nullable
    public final Integer getClientSessionId() {
        return this.clientSessionId;
    }

    public final Map<Api<?>, ClientSettings.ScopeHolder> getOptions() {
        return options;
    }

    @Nullable
    public final String getRealClientPackageName() {
        return realClientPackageName;
    }

    @Nullable
    public final String getClientPackageName() {
        return clientPackageName;
    }

    /**
     * Holds only the scopes given directly, without those from option holders; getAllScopes
     * returns the union.
     */
    public final Set<Scope> getRequiredScopes() {
        return scopes;
    }

    @Nullable
    public final AuthOptions getSignInOptions() {
        return signInOptions;
    }

    public final boolean isAutoSignIn() {
        return autoSignIn;
    }

    public final void setClientSessionId(Integer clientSessionId) {
        this.clientSessionId = clientSessionId;
    }
}
