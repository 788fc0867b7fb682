package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.itsystems.projectsicoamovil.Models.Huertas;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import strings.StringTable;

// The receipt screens on one receipt and its catalogs. Their extra keys are hidden, so each screen reads
// every extra from the last one its caller put: a String leaves the receipt id at 0.
@RunWith(RobolectricTestRunner.class)
public class ReciboScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DatabaseHelper db = new DatabaseHelper(context);

    @Before
    public void store() {
        db.insertParametros(true, false, false, "RELECO", "A", false, false, false, false, false);
        db.insertRecordAlt(7, "Uruapan", "102");
        db.insertHuertas(Arrays.asList(new Huertas(30, "La Loma", 7, "10102160000001", 1, 12.5, "T1", "Uruapan", "Luis")));
        db.insertEmpaque(11, "Empaque Sur", "16");
        db.insertEmpaque(12, "Empaque Norte", "16");
        db.insertTripleRecord(21, "Corte Uno", "16");
        db.insertIdAndText(1, "Criollo");
        db.insertIdAndText(2, "Hass");
    }

    @After
    public void close() {
        db.close();
    }

    private void receipt(int idEmpaque) {
        ContentValues v = new ContentValues();
        v.put("id", 0);
        v.put("bico", "12A34567");
        v.put("sagarpa", "10102160000001");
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
        // As clas_info.Siguiente starts it: receipt id, huerto type, box count, corte
        Intent intent = new Intent(context, clas_captura.class)
                .putExtra(StringTable.decode(6, ""), 0).putExtra(StringTable.decode(16, ""), "16")
                .putExtra(StringTable.decode(1159, ""), 3).putExtra(StringTable.decode(109, ""), "16");
        clas_captura a = Robolectric.buildActivity(clas_captura.class, intent).setup().get();
        Spinner empaques = a.findViewById(R.id.spinnerempaque);
        assertEquals(2, empaques.getCount());
        assertEquals("Hass", ((Spinner) a.findViewById(R.id.spinnertipofruta)).getItemAtPosition(1));

        a.Siguiente2(null);
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(a).getNextStartedActivity());

        empaques.setSelection(1);
        ((EditText) a.findViewById(R.id.txtplacas)).setText("abc123");
        ((EditText) a.findViewById(R.id.txtchofer)).setText("Luis Pérez");
        a.Siguiente2(null);
        DatabaseHelper.ReciboRecord r = db.findRecord(0);
        assertEquals("ABC123", r.getPlacas());
        assertEquals(12, (int) r.getId_empaque());
        assertEquals(21, (int) r.getId_cosechadora());
        assertEquals("12A34567", r.getBico());
        assertEquals(clas_cajas.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
