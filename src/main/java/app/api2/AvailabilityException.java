/*
 * AvailabilityException carries one Status2 result for each ApiKey that was checked and turns them
 * into lookups and a message. getConnectionResult finds the entry for a GoogleApi through that
 * GoogleApi's key and passes whether a non-null entry exists to checkArgument before it reads the
 * entry. getMessage builds one "name, separator, status" string per entry and joins them after a
 * prefix. The prefix depends on whether any entry reported success.
 */
package app.api2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.client.ApiKey;
import api.availability.Status2;
import app.connection.Preconditions;
import app.location.TextHelper;
import strings.StringTable;

public class AvailabilityException extends Exception {
    /**
     * The constructor assigns the caller's map directly, so getConnectionResults returns that same
     * instance and later changes by the caller show through.
     */
    private final android.util.ArrayMap<ApiKey<?>, Status2> connectionResults;

    public AvailabilityException(android.util.ArrayMap<ApiKey<?>, Status2> status) {
        this.connectionResults = status;
    }

    public Status2 getConnectionResult(GoogleApi<? extends Api.ApiOptions> googleApi) {
        ApiKey<? extends Api.ApiOptions> apiKey2 = googleApi.getKey();
        boolean flag = this.connectionResults.get(apiKey2) != null;
        int rand = TextHelper.nextRandomPositive();
        String s;
        if (rand * 4 % rand == 0) {
            s = "";
        } else {
            s = TextHelper.transform("", 125);
        }
        int n;
        // Integer.parseInt("0") is 0, so this path sets n to 15 and transforms s with key 833;
        // because n is non-zero, the check below runs and results is the stored map.
        if (Integer.parseInt("0") != 0) {
            n = 10;
        } else {
            s = TextHelper.transform(s, 833);
            n = 15;
        }
        android.util.ArrayMap<ApiKey<?>, Status2> results;
        if (n != 0) {
            Preconditions.checkArgument(flag, s);
            results = this.connectionResults;
        } else {
            results = null;
        }
        return (Status2) results.get(apiKey2);
    }

    public final android.util.ArrayMap<ApiKey<?>, Status2> getConnectionResults() {
        return this.connectionResults;
    }

    @Override
    public String getMessage() {
        // Starts true and becomes false at the first successful result, so it stays true only when
        // no entry succeeded, which also covers an empty map.
        boolean flag = true;
        try {
            List<String> arrayList2;
            if (Integer.parseInt("0") != 0) {
                arrayList2 = null;
            } else {
                arrayList2 = new ArrayList<>();
            }
            for (ApiKey<?> key : this.connectionResults.keySet()) {
                int n;
                ApiKey<?> apiKey2;
                AvailabilityException self;
                // parseInt("0") is 0, so apiKey2 is the loop key and n is 13, which makes the
                // lookup below read this.connectionResults.
                if (Integer.parseInt("0") != 0) {
                    n = 4;
                    apiKey2 = null;
                    self = null;
                } else {
                    apiKey2 = key;
                    self = this;
                    n = 13;
                }
                Status2 connectionResult = n != 0 ? self.connectionResults.get(apiKey2) : null;
                // Each value in the map must be non-null, because isSuccess is called on it with
                // no check.
                if (connectionResult.isSuccess()) {
                    flag = false;
                }
                String s2 = apiKey2.getApiName();
                String valueOf = String.valueOf(connectionResult);
                int rand = StringTable.nextRandomPositive();
                // The buffer size is the name length plus 2 plus the status text length;
                // String.valueOf turns a null name into "null" for both the size and the appended
                // text.
                arrayList2.add(new StringBuilder(((String.valueOf(s2).length() + 2) + valueOf.length()))
                        .append(s2)
                        .append(StringTable.decode(123, rand * 2 % rand != 0 ? TextHelper.transform("", 112) : ""))
                        .append(valueOf).toString());
            }
            StringBuilder stringBuilder = new StringBuilder();
            int n;
            String s;
            // Picks the prefix string: table entry 6 when no result succeeded, entry 5 otherwise.
            if (flag) {
                n = 6;
                int rand = StringTable.nextRandomPositive();
                s = rand * 2 % rand == 0 ? "" : TextHelper.transform("", 2);
            } else {
                n = 5;
                int rand = StringTable.nextRandomPositive();
                s = rand * 2 % rand == 0 ? "" : StringTable.decode(93, "");
            }
            StringBuilder stringBuilder1 = stringBuilder.append(StringTable.decode(n, s));
            int rand = StringTable.nextRandomPositive();
            // Joins the per-key strings with the decoded separator; an empty map yields only the
            // prefix.
            return stringBuilder1.append(TextUtils.join(StringTable.decode(64,
                    rand * 4 % rand == 0 ? ""
                    : TextHelper.transform("", 15)), arrayList2)).toString();
        } catch (ApiStateException e) {
            // An ApiStateException thrown while formatting makes getMessage return null, not a
            // partial message.
            return null;
        }
    }

}
