/*
 * An immutable set of sign-in options with a private constructor, so the only instance is DEFAULT,
 * also reachable as DEFAULT_OPTIONS. Every getter reads a field fixed at construction.
 */
package app.auth;

import app.api2.Api;

/** The options of the sign-in API; the default asks for nothing beyond the account. */
public final class AuthOptions implements Api.ApiOptions {
    /**
     * Every flag is false and every string and version is null, so callers must accept null from
     * getServerClientId, getHostedDomain and both version getters.
     */
    public static final AuthOptions DEFAULT = new AuthOptions(false, false, null, false, null, false, null, null);
    /**
     * The same instance as DEFAULT, not a copy, so the two names compare equal with ==.
     */
    public static final AuthOptions DEFAULT_OPTIONS = DEFAULT;

    private final boolean offlineAccessRequested;
    private final boolean idTokenRequested;
    private final String serverClientId;
    private final boolean forceCodeForRefreshToken;
    private final String hostedDomain;
    private final boolean waitForAccessTokenRefresh;
    /**
     * Boxed Long, so an absent version is null rather than 0.
     */
    private final Long authApiSignInModuleVersion;
    private final Long realClientLibraryVersion;

    /**
     * The parameters come in field order; swapping two booleans here would still compile.
     */
    private AuthOptions(boolean offlineAccessRequested, boolean idTokenRequested, String serverClientId,
            boolean forceCodeForRefreshToken, String hostedDomain, boolean waitForAccessTokenRefresh,
            Long authApiSignInModuleVersion, Long realClientLibraryVersion) {
        this.offlineAccessRequested = offlineAccessRequested;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.hostedDomain = hostedDomain;
        this.waitForAccessTokenRefresh = waitForAccessTokenRefresh;
        this.authApiSignInModuleVersion = authApiSignInModuleVersion;
        this.realClientLibraryVersion = realClientLibraryVersion;
    }

    public boolean isOfflineAccessRequested() {
        return offlineAccessRequested;
    }

    public boolean isIdTokenRequested() {
        return idTokenRequested;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public boolean isForceCodeForRefreshToken() {
        return forceCodeForRefreshToken;
    }

    public String getHostedDomain() {
        return hostedDomain;
    }

    public boolean waitForAccessTokenRefresh() {
        return waitForAccessTokenRefresh;
    }

    public Long getAuthApiSignInModuleVersion() {
        return authApiSignInModuleVersion;
    }

    public Long getRealClientLibraryVersion() {
        return realClientLibraryVersion;
    }
}
