/*
 * Checks how the availability layer reports a missing host under plain Robolectric. Each test uses
 * the shared ApiAvailability instance and the app's string resources, and the tests share no
 * state. The first test checks the status code, its messages and the resolution Intent. The second
 * checks that an ApiClient passes the failure to its failed listeners. The third ties these
 * together: the fallback view's button must open the same Intent that getErrorResolutionIntent
 * builds.
 */
package api.availability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.itsystems.projectsicoamovil.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api2.Api;
import app.api2.ApiClient;
import app.auth.AuthApi;
import app.connection.ErrorMessages;
import app.host.PresenterHost;

@RunWith(RobolectricTestRunner.class)
public class AvailabilityCheckTest {

    @Test
    public void missingHostIsReportedWithItsMessageAndResolutionIntent() {
        Application app = RuntimeEnvironment.getApplication();
        ApiAvailability availability = ApiAvailability.getSharedInstance();

        // Nothing is stubbed, so the 1 asserted here is what getPlayServicesStatus reports in this
        // environment. It also counts as user-resolvable, which is why a resolution Intent and a
        // PendingIntent are expected below.
        int code = availability.getPlayServicesStatus(app);
        assertEquals(1, code);
        assertTrue(availability.isUserResolvableError(code));
        assertEquals(app.getString(R.string.error_message_install, app.getString(R.string.app_name)),
                ErrorMessages.getErrorMessage(app, code));
        // The other code, 4, falls to the unknown-issue text. Both messages take the app name as
        // their format argument.
        assertEquals(app.getString(R.string.error_message_unknown_issue, app.getString(R.string.app_name)),
                ErrorMessages.getErrorMessage(app, 4));

        Intent resolution = availability.getErrorResolutionIntent(app, code, null);
        assertNotNull(resolution);
        // Only containment is checked: the URI's text must carry the package name and
        // ServiceUtils.VERSION_CODE somewhere, in any layout.
        String query = resolution.getData().toString();
        assertTrue(query.contains(app.getPackageName()));
        assertTrue(query.contains(String.valueOf(ServiceUtils.VERSION_CODE)));
        assertNotNull(availability.getErrorPendingIntent(app, code, 0));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void apiClientReportsTheMissingHostToItsFailedListeners() {
        Application app = RuntimeEnvironment.getApplication();
        List<Status2> failures = new ArrayList<>();
        // The raw cast lets AuthApi.apiClientKey pass as an Api. failures::add collects every
        // Status2 the client reports.
        ApiClient client = new ApiClient.Builder(app).addApi((Api) AuthApi.apiClientKey)
                .addFailedListener(failures::add).build();

        // The failure must be reported synchronously, because the assertions follow with no looper
        // idling.
        client.connect();

        assertEquals(1, failures.size());
        assertEquals(1, failures.get(0).getStatusCode());
        assertTrue(failures.get(0).hasResolution());
        assertTrue(!client.isConnected());
    }

    @Test
    public void fallbackViewOpensTheResolutionIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);

        // buildFallbackView fills the given container itself. Its first child is a LinearLayout
        // whose first child is the message TextView, and somewhere inside is a button with id
        // button1.
        PresenterHost.buildFallbackView(content);

        LinearLayout column = (LinearLayout) content.getChildAt(0);
        assertEquals(ErrorMessages.getErrorMessage(activity, 1), ((TextView) column.getChildAt(0)).getText().toString());
        Button button = content.findViewById(android.R.id.button1);
        assertEquals(app.getString(R.string.error_title_install), button.getText().toString());
        // Robolectric's shadow records the started activity instead of launching it, so its data
        // URI can be compared with a freshly built resolution Intent.
        button.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApiAvailability.getSharedInstance().getErrorResolutionIntent(app, 1, null).getData(), started.getData());
    }
}
