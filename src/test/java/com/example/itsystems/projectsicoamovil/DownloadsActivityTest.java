/*
 * Drives DownloadsActivity under Robolectric. Each test writes rows through DatabaseHelper and
 * closes the helper before starting the activity, so the activity reads committed data. The first
 * test checks the summary labels built from those rows. The second clicks each of the five
 * download buttons with AsyncTask work run inline and the main looper drained. It then checks that
 * every label ends with the connection error text.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.example.itsystems.projectsicoamovil.Models.DentroPolig;
import com.example.itsystems.projectsicoamovil.Models.DentroPoligHuertos;
import com.example.itsystems.projectsicoamovil.Models.DentroPoligMunicipios;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.Huertas;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import binding.DownloadsBinding;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the shown text of the TextView with the given id.
     */
    private static String text(DownloadsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void summariesShowWhatTheDatabaseHolds() {
        // Two huertas, one link, one permit set at huerta and municipio level, one municipio and
        // one evidence type give the counts the labels must report.
        DatabaseHelper db = new DatabaseHelper(context);
        db.insertHuertas(Arrays.asList(new Huertas(30, "La Loma", 7, "10102160000001", 1, 12.5, "T1", "Uruapan", "Luis"),
                new Huertas(31, "El Llano", 7, "10102160000002", 1, 3.0, "T2", "Uruapan", "Eva")));
        db.insertLink(40, 3, "JLSV Uruapan");
        DocumentaDentroPoligResult permits = new DocumentaDentroPoligResult();
        permits.setDentroPoligList(Arrays.asList(new DentroPolig(1, "2024-03-01T00:00:00", "2024-03-31T00:00:00", "", "", 0, 1, 0, 0, null, null)));
        permits.setDentroPoligMunicipiosList(Arrays.asList(new DentroPoligMunicipios(5, 1, 7, 0, 0, null, null)));
        permits.setDentroPoligHuertosList(Arrays.asList(new DentroPoligHuertos(9, 5, 30, 1, 0, 0, null, null)));
        db.saveDentroPoligResult(permits);
        db.insertMunicipio(7, "Uruapan", "102");
        db.insertEvidencia(1, "Placas", "Foto de placas", true, false, false);
        // Closed before the activity starts, so the activity's own helper sees the rows.
        db.close();

        DownloadsActivity activity = Robolectric.setupActivity(DownloadsActivity.class);
        // Counts both stored huertas.
        assertEquals("Huertos aptos: 2", text(activity, R.id.label_huertos_aptos));
        assertEquals("1", text(activity, R.id.label_jlsv)); // its label text is hidden
        // one line for the huerta's permit, one for its municipio's; the date patterns are hidden
        assertEquals("Permisos: La Loma\nUruapan\n", text(activity, R.id.label_permisos));
        // No polygon file was stored, so the count is 0.
        assertEquals("Polígonos: 0", text(activity, R.id.label_poligonos));
        assertEquals("Tipos de evidencia: 1\nConfiguración", text(activity, R.id.label_settings)); // no settings stored
    }

    @Test
    public void eachDownloadEndsAtTheHiddenServerAddressWithItsMessageInTheLabel() {
        DatabaseHelper db = new DatabaseHelper(context);
        db.insertLink(40, 3, "JLSV Uruapan");
        db.insertInspector(40, "Ana Ruiz", 7, "ana", "secreto", 2);
        db.close();
        // Runs each AsyncTask body on the calling thread, so a click's work is finished before the
        // looper is drained.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DownloadsActivity activity = Robolectric.setupActivity(DownloadsActivity.class);
        // The binding field is read directly to reach the label views.
        DownloadsBinding binding = activity.binding;

        // Labels and buttons are paired by index, so the two arrays must stay in the same order.
        TextView[] labels = {binding.labelHuertosAptos, binding.labelJlsv, binding.labelPermisos, binding.labelPoligonos, binding.labelSettings};
        int[] buttons = {R.id.btn_huertos_aptos, R.id.btn_jlsv, R.id.btn_permisos, R.id.btn_poligonos, R.id.btn_settings};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Runs posted main-thread work, such as the task's completion, before the label is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(R.string.connection_error_msg), labels[i].getText().toString());
        }
    }
}
