/*
 * Memoizes availability result codes per client minimum version, calling the BaseAvailability
 * checker only on a cache miss that no higher cached version can answer; clearCache empties the
 * memo so that later lookups query the checker again.
 */
package app.connection;

import android.content.Context;
import android.util.SparseIntArray;

import app.api2.Api;
import api.availability.BaseAvailability;

public class AvailabilityCache {
    /**
     * Maps a client's minimum version to its result code; -1 is the absent marker that get returns
     * on a miss.
     */
    private final SparseIntArray cache = new SparseIntArray();
    private BaseAvailability availabilityChecker;

    public AvailabilityCache( BaseAvailability cc) {
        Preconditions.checkNotNull(cc);
        this.availabilityChecker = cc;
    }

    public void clearCache() {
        try {
            this.cache.clear();
        } catch (AvailabilityCacheException e) {
        }
    }

    public int getAvailability( Context context, Api.Client client) {
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(client);
            // Clients that don't need the service check report 0 without touching the cache.
            if (!client.requiresGooglePlayServices()) {
                return 0;
            }
            int minApkVersion = client.getMinApkVersion();
            int result = this.cache.get(minApkVersion, -1);
            if (result != -1) {
                return result;
            }
            // A higher required version already known to be available implies this one is too.
            for (int i = 0; i < this.cache.size(); i++) {
                int key = this.cache.keyAt(i);
                // For example, with {20: 0} cached, a request for 10 misses, finds 20 available
                // here, and stores 0 under 10 without calling the checker.
                if (key > minApkVersion && this.cache.get(key) == 0) {
                    result = 0;
                    break;
                }
            }

            if (result == -1) {
                result = availabilityChecker.checkErrorCode(context, minApkVersion);
            }
            this.cache.put(minApkVersion, result);
            return result;
        } catch (AvailabilityCacheException e) {
            return 0;
        }
    }
}
