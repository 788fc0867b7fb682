/*
 * Launches the app at MainActivity, which forwards to claas_bienvenido and finishes, then checks
 * the welcome screen. It should show the stored inspector and catalog date, and one any-network
 * job should be pending. Btn_Comenzar is exercised with inspectors and the polygon file present or
 * missing, and a LoginThread run with no reachable server is also tested. store() commits
 * inspectors and a per-municipality file name through its own helper, before the screen that reads
 * them is launched.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.google.gson.Gson;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the app at MainActivity and opens the screen it starts, as the host would. */
    static claas_bienvenido launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        // MainActivity only forwards: the started intent names the welcome screen and MainActivity
        // is already finishing.
        assertEquals(claas_bienvenido.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        return Robolectric.buildActivity(claas_bienvenido.class, next).setup().get();
    }

    /**
     * Opens and closes its own helper, so rows are written before the next launch reads them.
     */
    private void store(int inspectores, String archivo) {
        DatabaseHelper db = new DatabaseHelper(context);
        for (int i = 0; i < inspectores; i++) {
            // The same inspector row is repeated for each count; the tests use 0 or 1.
            db.insertInspector(7, "Ana Ruiz", 102, "aruiz", "clave", 1);
        }
        if (archivo != null) {
            // The entry is built through Gson from JSON keyed by the model's serialized field
            // names, for municipality 102, which matches the inspector's 102.
            List<NombreArchivoXMunicipio> archivos = Collections.singletonList(new Gson().fromJson(
                    "{\"IdMunicipio\":102,\"NombreArchivo\":\"" + archivo + "\"}", NombreArchivoXMunicipio.class));
            db.saveArchivos(archivos);
        }
        db.close();
    }

    @Test
    public void mainActivitySchedulesTheSyncAndShowsTheStoredInspectorAndDate() {
        claas_bienvenido first = launch();
        // Nothing is stored yet, so the name field is empty.
        assertEquals("", ((TextView) first.findViewById(R.id.TxtViewNombre)).getText().toString());

        // The link and catalog date are stored before the second launch, so the new screen reads
        // them.
        DatabaseHelper db = new DatabaseHelper(context);
        db.insertLink(7, 3, "JLSV Centro");
        db.insertFechaCatalogo("15/05/2025");
        db.close();
        store(1, null);
        // Two launches still leave a single pending job, so scheduling again replaces the earlier
        // job instead of adding one.
        claas_bienvenido welcome = launch();

        assertEquals("Ana Ruiz", ((TextView) welcome.findViewById(R.id.TxtViewNombre)).getText().toString());
        assertEquals("15/05/2025", ((TextView) welcome.findViewById(R.id.TxtViewFecha)).getText().toString());
        List<JobInfo> jobs = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, jobs.get(0).getNetworkType());
    }

    @Test
    public void comenzarWithoutFilesOrCatalogsOnlyTellsTheUser() {
        claas_bienvenido welcome = launch();
        // With no inspector and no file, the click only shows a short toast.
        welcome.Btn_Comenzar(null);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

        // A file name with no inspector and no file on disk still gets only the short toast.
        store(0, "poligono.kml");
        // Reset so the toast checked next is the one from this click.
        ShadowToast.reset();
        welcome.Btn_Comenzar(null);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void comenzarWithEveryFileAsksForThePermissionWhoseNameIsHidden() throws Exception {
        store(1, "poligono.kml");
        // Creates the listed file in filesDir so every file is present; createNewFile returns
        // false if the file already exists, which breaks the assertion.
        assertTrue(new File(context.getFilesDir(), "poligono.kml").createNewFile());
        claas_bienvenido welcome = launch();

        welcome.Btn_Comenzar(null);

        // The permission request carries request code 1, and a long toast accompanies it.
        assertEquals(1, shadowOf(welcome).getLastRequestedPermission().requestCode);
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // the only screen opened is the system's permission request, not the options menu
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(welcome).getNextStartedActivity().getAction());
        // The intent queue is now empty, so nothing else was opened.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void comenzarWithAFileMissingStopsAtTheHiddenConnectivityService() {
        // The file is listed but never created on disk; the click is expected to throw
        // NullPointerException synchronously on the test thread.
        store(1, "poligono.kml");
        claas_bienvenido welcome = launch();
        assertThrows(NullPointerException.class, () -> welcome.Btn_Comenzar(null));
    }

    @Test
    public void loginThatCannotReachTheHiddenServerEndsInAMessage() {
        claas_bienvenido welcome = launch();
        // Calling run() directly makes the login run synchronously on the test thread instead of
        // on a new thread.
        new LoginThread(welcome).run();
        // A login that cannot reach the server leaves userId at -1 and shows a toast, without
        // opening any screen.
        assertEquals(-1, welcome.userId.intValue());
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
