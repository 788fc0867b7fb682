/*
 * Covers clas_actualizar, the screen reached after a successful login. open() replays the login
 * hand-off: it gives a welcome screen a user and two JLSV offices, runs UiUpdateRunnable on a
 * LoginThread, and builds clas_actualizar from the Intent that was started. The catalog test runs
 * SyncCatalogRunnable on in-memory lists and stores them through DatabaseHelper. It then feeds
 * ActualizarCatalogoCallback first a matching count and then a mismatching one. The last test
 * confirms the change-municipality dialog and checks that the catalogs are wiped and the app
 * restarts at MainActivity.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Models.Municipios;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Models.User;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.core.FileManager;
import app.core.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class CatalogUpdateTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A login that the server accepted, handed on as LoginThread hands it to UiUpdateRunnable. */
    private clas_actualizar open() {
        // The JSON keys are the ones Gson maps onto User, giving user 7 in municipality 102.
        claas_bienvenido welcome = WelcomeScreenTest.launch();
        welcome.currentUser = new Gson().fromJson(
                "{\"Id\":7,\"Nombre\":\"Ana Ruiz\",\"IdMunicipio\":102,\"Usuario\":\"aruiz\",\"Password\":\"clave\"}", User.class);
        welcome.inspectors = Arrays.asList(new InspectorJLSVFisica(7, 3, "JLSV Centro"), new InspectorJLSVFisica(7, 4, "JLSV Norte"));
        // The runnable runs directly on the test thread, so the hand-off completes before the next
        // line. It must finish the welcome screen and start an Intent, and that Intent is all that
        // clas_actualizar receives from the login.
        new UiUpdateRunnable(new LoginThread(welcome)).run();
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        return Robolectric.buildActivity(clas_actualizar.class, next).setup().get();
    }

    private static CatalogoCount count(String json) {
        return new Gson().fromJson(json, CatalogoCount.class);
    }

    @Test
    public void theUpdateScreenListsTheInspectorsJlsvOfficesAndRejectsTheNothingSelectedEntry() {
        clas_actualizar screen = open();
        Spinner spinner = screen.findViewById(R.id.spinnerJLSVAsignadas);
        assertEquals(3, spinner.getCount()); // the hidden "nothing selected" entry first, pre-selected
        assertEquals(0, spinner.getSelectedItemPosition());
        // Positions 1 and 2 hold the offices' names in the order the list gave them.
        assertEquals("JLSV Centro", spinner.getItemAtPosition(1));
        assertEquals("JLSV Norte", spinner.getItemAtPosition(2));

        // Updating while the placeholder entry is selected shows exactly one toast and starts
        // nothing.
        screen.actualizartodo(null);
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theLoaderChainStoresTheCatalogsThenChecksTheirCounts() throws IOException {
        clas_actualizar screen = open();
        // processDialog is given a showing dialog before the chain runs, so the screen has one in
        // place throughout.
        screen.processDialog = ProgressDialog.show(screen, "", "", true);
        DatabaseHelper db = new DatabaseHelper(context);
        // Only one inspector, one municipality and two orchards in municipality 102 are supplied.
        // Every other list is null.
        SyncCatalogRunnable sync = new SyncCatalogRunnable(new DataLoaderThread(screen), null, db, null, null,
                Collections.singletonList(new Inspectores(7, "Ana Ruiz", 102, "aruiz", 1, "clave")), null,
                Collections.singletonList(new Municipios(102, "Uruapan", "102")),
                Arrays.asList(new Huertas(1, "El Roble", 102, "16102000001AB", 1, 10.0, "T1", "Uruapan", "Luis"),
                        new Huertas(2, "La Loma", 102, "16102000002AB", 1, 20.0, "T2", "Uruapan", "Eva")),
                null, null, null);

        // The count task has no server to ask (its address is hidden): it hands the callback no count
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The executor override makes AsyncTask work run on the calling thread, so the count task
        // finishes during sync.run, and idle then delivers its main-thread results.
        sync.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, db.countInspectores());
        assertEquals(1, db.countMunicipios());
        // Reading with default true and getting false proves that false was actually written under
        // this key, not merely left absent.
        assertFalse(PrefsHelper.getBoolean(screen, "", true));

        ActualizarCatalogoCallback callback = new ActualizarCatalogoCallback(sync);
        // The counts of 1 inspector, 2 orchards and 1 municipality match what was stored. The flag
        // turns true, a catalog date is saved, the screen shows 2 inserted with its finished
        // label, and the update button is disabled.
        callback.onCountLoaded(count("{\"Inspectores\":1,\"Huertos\":2,\"Municipios\":1}"));
        assertTrue(PrefsHelper.getBoolean(screen, "", false));
        assertFalse(db.getStoredDate().isEmpty());
        assertEquals("2", screen.txtInserted.getText().toString());
        assertEquals(View.VISIBLE, screen.txtFinalized.getVisibility());
        assertFalse(screen.btnUpdate.isEnabled());
        // With its polygon file stored, Comenzar now goes on to the permission check (whose permission name is hidden)
        db.saveArchivos(Collections.singletonList(new Gson().fromJson(
                "{\"IdMunicipio\":102,\"NombreArchivo\":\"poligono102.txt\"}", NombreArchivoXMunicipio.class)));
        // An empty file under the name registered for municipality 102 is enough for the file
        // check to pass.
        new FileManager().openOutputStream(screen, "poligono102.txt").close();
        screen.act_comenzar(null);
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);

        // Reporting 3 orchards against the 2 stored is a mismatch: the flag is written false and
        // the integrity error is toasted.
        callback.onCountLoaded(count("{\"Inspectores\":1,\"Huertos\":3,\"Municipios\":1}"));
        assertFalse(PrefsHelper.getBoolean(screen, "", true));
        String error = context.getString(R.string.integirdad_datos_error);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // After the reset, pressing Comenzar alone shows the same error again, so the failed count
        // stays in force for later presses.
        screen.act_comenzar(null);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        db.close();
    }

    @Test
    public void changingTheMunicipalityClearsTheCatalogsAndGoesBackToTheStart() {
        clas_actualizar screen = open();
        DatabaseHelper db = new DatabaseHelper(context);
        // A stored inspector and catalog date give the wipe something to remove.
        db.insertInspector(7, "Ana Ruiz", 102, "aruiz", "clave", 1);
        db.insertFechaCatalogo("15/05/2025");

        screen.cambiarmuni(null);
        // The positive button of the latest dialog confirms the change. idle runs any work it
        // posted to the main looper before the checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, db.countInspectores());
        assertEquals("", db.getStoredDate());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The restart at MainActivity clears the task, and clas_actualizar also finishes itself.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());
        db.close();
    }
}
