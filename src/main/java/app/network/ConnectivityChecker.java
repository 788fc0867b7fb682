/*
 * Checks internet reachability off the main thread and reports the result on the main executor.
 * checkConnectivity hands the work to the io executor, and probeConnectivity first asks the system
 * connectivity service whether a network is active, then makes an HTTPS request and counts only a
 * 204 No Content reply as working internet. Every outcome, failures included, reaches the callback
 * through postResult together with whether the active network is Wi-Fi.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import app.location.TextHelper;
import strings.StringTable;
import app.zoom.TaskExecutors;

public class ConnectivityChecker {

    private final TaskExecutors executors;

    private final Context context;

    public ConnectivityChecker(TaskExecutors executors, Context context) {
        this.executors = executors;
        this.context = context;
    }

    private boolean hasActiveNetwork() {
        int seed = StringTable.seed();
        String serviceName = StringTable.lookup(351, seed * 5 % seed == 0 ? "" : StringTable.lookup(69, ""));
        ConnectivityManager manager = (ConnectivityManager)
                context.getSystemService(serviceName);

        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // False when there is no active network; a network that is still connecting counts as
        // active.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    private boolean isOnWifi() {
        int seed = StringTable.seed();
        String serviceName = StringTable.lookup(1475, seed * 3 % seed == 0 ? "" : TextHelper.decode("", 6));
        ConnectivityManager manager = (ConnectivityManager)
                context.getSystemService(serviceName);

        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // Only the active network's type is checked, so Wi-Fi that is available but not the active
        // network gives false.
        return activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void probeConnectivity(ConnectivityCallback callback) {
        // Wi-Fi status is read once up front, so every branch below reports the same value.
        boolean onWifi = isOnWifi();

        if (hasActiveNetwork()) {
            HttpsURLConnection connection = null;
            try {
                int seed = TextHelper.seed();
                URL url = new URL(TextHelper.decode(seed * 5 % seed != 0 ? TextHelper.decode("", 123) : "", 100));
                connection = (HttpsURLConnection) url.openConnection();
                // Only the connect step is bounded, to one second; no read timeout is set here.
                connection.setConnectTimeout(1000);
                connection.connect();
                // Any other status, such as a 200 from a page that intercepts traffic, is reported
                // as no internet.
                boolean hasInternet = connection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT;
                postResult(callback, hasInternet, onWifi);
                connection.disconnect();
            } catch (Exception e) {
                // Exceptions from building the URL, connecting or reading the status all land here
                // and report no internet.
                postResult(callback, false, onWifi);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } else {
            postResult(callback, false, onWifi);
        }
    }

    private static void notifyResult(ConnectivityCallback callback, boolean hasInternet, boolean onWifi) {
        try {
            callback.onResult(hasInternet, onWifi);
        } catch (ListenerException ignored) {

        }
    }

    private void postResult(ConnectivityCallback callback, boolean hasInternet, boolean onWifi) {
        try {
            // Callbacks run on the main executor rather than on the io thread that did the probe.
            executors.mainExecutor().execute(() -> notifyResult(callback, hasInternet, onWifi));
        } catch (ListenerException ignored) {

        }
    }

    /**
     * synchronized covers only the hand-off to the io executor, not the probe itself.
     */
    public synchronized void checkConnectivity(ConnectivityCallback callback) {
        try {
            executors.ioExecutor().execute(() -> probeConnectivity(callback));
        } catch (ListenerException ignored) {

        }
    }

    public interface ConnectivityCallback {
        void onResult(boolean hasInternet, boolean onWifi);
    }
}
