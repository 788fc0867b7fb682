/*
 * Before each test, a fresh DatabaseHelper is seeded with parameters, one municipality, one
 * orchard, two packers, one harvester and two fruit types. Each test then builds the capture, info
 * or print receipt screen through Robolectric, with extras keyed by StringTable lookups. It checks
 * the views, toasts, dialogs and started activities, and what each screen writes back to the
 * receipt row. Helpers insert a receipt row with id 0, press a dialog button and drain the main
 * looper, and confirm the return to MainActivity.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.itsystems.projectsicoamovil.Models.Huertas;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.DateUtils;
import strings.StringTable;
import types.DocumentTypes;

// The receipt screens on one receipt and its catalogs. Their extra keys are hidden, so each screen reads
// every extra from the last one its caller put: a String leaves the receipt id at 0.
@RunWith(RobolectricTestRunner.class)
public class ReciboScreensTest {
    /**
     * This 14-character orchard code is shared by the stored orchard, the receipt row and the
     * intent extras, so every lookup between them matches.
     */
    private static final String SAGARPA = "10102160000001";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One helper per test instance: store() seeds through it before each test and close() releases
     * it afterwards.
     */
    private final DatabaseHelper db = new DatabaseHelper(context);

    @Before
    public void store() {
        db.insertParametros(true, false, false, "RELECO", "A", false, false, false, false, false);
        db.insertMunicipio(7, "Uruapan", "102");
        // Orchard 30 in municipality 7 matches the ids that receipt() stores and info() puts in
        // its intent.
        db.insertHuertas(Arrays.asList(new Huertas(30, "La Loma", 7, SAGARPA, 1, 12.5, "T1", "Uruapan", "Luis")));
        db.insertEmpaque(11, "Empaque Sur", "16");
        // Two packers give the capture spinner three entries once its empty entry is counted;
        // packer 12 ends up at position 2.
        db.insertEmpaque(12, "Empaque Norte", "16");
        db.insertCosechadora(21, "Corte Uno", "16");
        db.insertTipoFruta(1, "Criollo");
        db.insertTipoFruta(2, "Hass");
    }

    @After
    public void close() {
        db.close();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // Presses a button of the dialog on screen
    private static void press(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        // Idling the main looper runs the work the click posted, such as the dialog's database
        // writes and the next activity start, before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertBackToStart(Activity a) {
        // getNextStartedActivity consumes the intent it returns, so each call checks a newer
        // start.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // As a caller starts it: receipt, huerta, municipio, orchard name, SAGARPA code, accumulated, date, boxes, corte
    private clas_info info() {
        // Decode arguments are passed as they stand. The last put is the SAGARPA String, so that
        // is the value the screen finds under the shared key.
        Intent intent = new Intent(context, clas_info.class).putExtra(StringTable.decode(211, ""), 0)
                .putExtra(StringTable.decode(151, ""), 30).putExtra(StringTable.decode(120, ""), 7)
                .putExtra(StringTable.decode(-20, ""), "La Loma").putExtra(StringTable.decode(14, ""), SAGARPA)
                .putExtra(StringTable.decode(-20, ""), 12.5).putExtra(StringTable.decode(106, ""), "")
                .putExtra(StringTable.decode(101, ""), 3).putExtra(StringTable.decode(110, ""), SAGARPA);
        // setup() runs create, start and resume and makes the screen visible, so it has already
        // read the receipt before the test touches its views.
        return Robolectric.buildActivity(clas_info.class, intent).setup().get();
    }

    /**
     * Receipt 0 is the id every screen falls back to; an idEmpaque of 0 means no packer is stored
     * on the receipt.
     */
    private void receipt(int idEmpaque) {
        ContentValues v = new ContentValues();
        v.put("id", 0);
        v.put("bico", "12A34567");
        v.put("sagarpa", SAGARPA);
        v.put("idhuerta", 30);
        v.put("idmunicipio", 7);
        v.put("id_empaque", idEmpaque);
        v.put("placas", "");
        v.put("pesoaproximado", 850.0);
        db.getWritableDatabase().insert("recibos", null, v);
    }

    @Test
    public void capturaFillsItsSpinnersRejectsAnEmptyPlateAndSavesTheHeader() {
        receipt(0);
        // Sets the harvester and fruit type on every row, here only receipt 0, so the capture
        // spinners preselect Corte Uno and Hass.
        db.getWritableDatabase().execSQL("UPDATE recibos SET id_cosechadora = 21, id_tipofruta = 2");
        // As clas_info.Siguiente starts it: receipt id, huerto type, box count, corte
        Intent intent = new Intent(context, clas_captura.class)
                .putExtra(StringTable.decode(6, ""), 0).putExtra(StringTable.decode(16, ""), "16")
                .putExtra(StringTable.decode(1159, ""), 3).putExtra(StringTable.decode(109, ""), "16");
        // The capture screen is built from receipt 0 with the extras above, running through
        // resume.
        clas_captura a = Robolectric.buildActivity(clas_captura.class, intent).setup().get();
        Spinner empaques = a.findViewById(R.id.spinnerempaque);
        assertEquals(3, empaques.getCount()); // the "nothing selected" entry, then the two
        assertEquals("Corte Uno", ((Spinner) a.findViewById(R.id.spinnercorte)).getSelectedItem());
        assertEquals("Hass", ((Spinner) a.findViewById(R.id.spinnertipofruta)).getSelectedItem());

        EditText placas = a.findViewById(R.id.txtplacas);
        placas.setText("abc123");
        ((EditText) a.findViewById(R.id.txtchofer)).setText("Luis Pérez");
        a.Siguiente2(null); // no empaque stored: "nothing selected"
        assertEquals(StringTable.getString(4, ""), ShadowToast.getTextOfLatestToast());
        // Position 2 is packer 12, the second stored packer after the empty entry.
        empaques.setSelection(2);
        placas.setText("");
        // With an empty plate the screen shows a second toast and opens nothing.
        a.Siguiente2(null);
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(a).getNextStartedActivity());

        for (char c : "abc123".toCharArray()) { // typed at the cursor, each letter upper-cased
            // Each character is inserted at the current selection the way typing would, yet the
            // saved plate comes back upper-cased.
            placas.getText().insert(placas.getSelectionStart(), String.valueOf(c));
        }
        a.Siguiente2(null);
        // findRecord(0) reads back the header the screen just saved for receipt 0.
        DatabaseHelper.ReciboRecord r = db.findRecord(0);
        assertEquals("ABC123", r.getPlacas());
        assertEquals(12, (int) r.getId_empaque());
        assertEquals(21, (int) r.getId_cosechadora());
        assertEquals("12A34567", r.getBico());
        assertEquals(clas_cajas.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void infoShowsTheReceiptAndMarksItPending() {
        receipt(11);
        clas_info a = info();
        assertEquals(SAGARPA, text(a, R.id.editsagarpa));
        // bicopendiente opens a confirmation dialog; its positive button writes the pending state
        // and goes back to MainActivity.
        a.bicopendiente(null);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", db.getEstado(0)); // the pending mark is hidden text
        assertBackToStart(a);
    }

    @Test
    public void infoCancelsACapturedReceiptAndOneWithNothingCaptured() {
        receipt(11);
        clas_info a = info();
        // With packer 11 stored, cancelling takes a single confirmation and records an event row.
        a.cancelarbico(null);
        press(DialogInterface.BUTTON_POSITIVE);
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT fecha, id_recibo FROM eventos", null)) {
            c.moveToFirst();
            // The event date is compared with today's date from DateUtils, so this check assumes
            // the test does not run across midnight.
            assertEquals(DateUtils.getDateAndCreatedTime().first, c.getString(0));
        }
        assertBackToStart(a);

        // Clearing the packer makes cancelling ask for one through a second dialog with its own
        // spinner.
        db.getWritableDatabase().execSQL("UPDATE recibos SET id_empaque = 0");
        a = info();
        a.cancelarbico(null);
        press(DialogInterface.BUTTON_POSITIVE);
        ((Spinner) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.spCancelBicoEmpaque)).setSelection(2);
        press(DialogInterface.BUTTON_POSITIVE);
        DatabaseHelper.ReciboRecord r = db.findRecord(0);
        assertEquals(12, (int) r.getId_empaque());
        // The harvester 21 and fruit type 1 are saved as well, although the test picks only the
        // packer.
        assertEquals(21, (int) r.getId_cosechadora());
        assertEquals(1, (int) r.getId_tipofruta());
        assertBackToStart(a);
    }

    @Test
    public void imprimirShowsTheReceiptTakesItsGpsAndConfirmsTheBico() {
        receipt(11);
        // Marks receipt 0 pending first, so the final check shows that confirming the seal clears
        // that state back to null.
        db.updateEstado(DocumentTypes.PENDING.getValue(), 0);
        // Decode arguments are passed as they stand.
        Intent intent = new Intent(context, clas_imprimir.class).putExtra(StringTable.decode(1813, ""), 0)
                .putExtra(StringTable.decode(-106, ""), 15).putExtra(StringTable.decode(5, ""), "");
        clas_imprimir a = Robolectric.buildActivity(clas_imprimir.class, intent).setup().get();
        assertEquals("La Loma", text(a, R.id.txthuerta));
        assertEquals("12A34567", text(a, R.id.txtbico));

        // BtnAbrirMapa starts getGPS for a result.
        a.BtnAbrirMapa(null);
        ShadowActivity.IntentForResult map = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(getGPS.class.getName(), map.intent.getComponent().getClassName());
        // The test sets the static fields itself and then delivers RESULT_OK. The screen stores
        // latitud, a space, then longitud as the receipt's GPS, for example "-102.05" + " " +
        // "19.41".
        clas_imprimir.latitud = "-102.05"; // as getGPS leaves the picked position: its longitude, then its latitude
        clas_imprimir.longitud = "19.41";
        shadowOf(a).receiveResult(map.intent, Activity.RESULT_OK, null);
        assertEquals("-102.05 19.41", db.findRecord(0).getGpsbico());

        // imp_finalizar opens a dialog for the seal folio. Its neutral button saves the folio in
        // the auxiliary record and shows it on screen.
        a.imp_finalizar(null);
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txtBicoConfirm)).setText("1234567");
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("1234567", db.getReciboAux(0).getFolioCincho());
        assertEquals("1234567", text(a, R.id.txtCincho));
        assertNull(db.getEstado(0));
    }
}
