/*
 * Builds StartOpts with the extras claas_bienvenido would put and checks that three buttons open
 * their screens. The bico button's work, running on another thread, is expected to end in a
 * NullPointerException from ConnectivityChecker. ConnectionListener is then driven directly with
 * offline and online answers, using a local NTP server to decide between class_bico and the date
 * alert. The started() helper polls because some starts are posted from worker threads.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.net.DatagramSocket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.location.TextHelper;
import app.zoom.NtpClient;
import app.zoom.NtpClientTest;

@RunWith(RobolectricTestRunner.class)
public class StartOptsTest {

    // The intent claas_bienvenido builds; its hidden keys collapse into one
    private static StartOpts launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartOpts.class);
        // Decode arguments are passed as they stand.
        intent.putExtra(TextHelper.decode("", 5), 40);
        intent.putExtra(TextHelper.decode("", 48), 3);
        intent.putExtra(TextHelper.decode("", 167), 7);
        intent.putExtra(TextHelper.decode("", 151), "token");
        return Robolectric.buildActivity(StartOpts.class, intent).setup().get();
    }

    private static String started(StartOpts activity) {
        // Polls at most 500 times at 10 ms, about five seconds, idling the main looper each round
        // so a start posted from a worker thread runs. peek leaves the intent queued; if nothing
        // started, getComponent below throws NullPointerException.
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        StartOpts activity = launch();
        activity.findViewById(R.id.btn_ortofoto).performClick();
        assertEquals(VerificarOrtofoto.class.getName(), started(activity));
        activity.findViewById(R.id.btn_descargas).performClick();
        assertEquals(DownloadsActivity.class.getName(), started(activity));
        activity.findViewById(R.id.btn_sustitucion).performClick();
        assertEquals(CorregirReco.class.getName(), started(activity));
    }

    @Test
    public void bicoStopsAtTheHiddenConnectivityServiceName() throws Exception {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // The previous handler is restored in finally, so capturing uncaught exceptions does not
        // carry over into other tests.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // An exception on a worker thread never reaches the test thread; the default handler
        // records it for the assertions.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failure.set(e));
        StartOpts activity = launch();
        try {
            activity.findViewById(R.id.btn_bico).performClick();
            // Waits up to about five seconds for the worker to throw.
            for (int i = 0; i < 500 && failure.get() == null; i++) {
                Thread.sleep(10);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        // getSystemService of the hidden name gives no ConnectivityManager
        assertTrue(failure.get() instanceof NullPointerException);
        // Checks only the top stack frame, so the exception must be thrown directly inside
        // ConnectivityChecker.
        assertEquals("app.network.ConnectivityChecker", failure.get().getStackTrace()[0].getClassName());
        // Drains posted work so that a start queued after the failure would be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void connectivityAnswersLeadToClassBicoOrTheDateAlert() throws Exception {
        StartOpts activity = launch();
        // The listener is driven by direct onResult calls instead of a real connectivity check.
        ConnectionListener listener = new ConnectionListener(activity);

        // offline: the alert with the phone's date, whose other button opens class_bico
        listener.onResult(false, false);
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Takes the alert's negative button.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(class_bico.class.getName(), started(activity));

        // online: the time from the network; the hidden date patterns format both dates alike
        NtpClient.server = "localhost";
        // Adds the seconds between the NTP epoch in 1900 and the Unix epoch to the current Unix
        // time. The server therefore reports the phone's own time, and both dates format to the
        // same value.
        try (DatagramSocket server = NtpClientTest.timeServer(System.currentTimeMillis() / 1000 + 2208988800L)) {
            NtpClient.port = server.getLocalPort();
            listener.onResult(true, true);
            assertEquals(class_bico.class.getName(), started(activity));
        }

        // online, but no time server answers: the alert again
        ShadowAlertDialog.reset();
        listener.onResult(true, true);
        // The alert comes from background work, so this polls up to about five seconds while
        // idling the main looper.
        for (int i = 0; i < 500 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
