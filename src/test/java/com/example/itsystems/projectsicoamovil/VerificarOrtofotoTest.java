/*
 * Before each test, stores three orchards, one municipality and one permit whose municipality and
 * orchard links reach only orchard 30, then opens VerificarOrtofoto. search() types a code,
 * presses search and returns the orchard name shown. One test checks that a matching code fills
 * name, zone and value and enables the map button. It also checks that the map intent carries the
 * permit's end time, and that getGPS opened with that intent shows its fallback view. Other tests
 * cover a permit-less orchard searched after a permitted one, and a code one character short.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.itsystems.projectsicoamovil.Models.DentroPolig;
import com.example.itsystems.projectsicoamovil.Models.DentroPoligHuertos;
import com.example.itsystems.projectsicoamovil.Models.DentroPoligMunicipios;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.Huertas;

import app.connection.ErrorMessages;
import com.google.android.gms.maps.MapFragment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerificarOrtofotoTest {

    /**
     * Rebuilt for every test after seeding, so it reads freshly stored rows.
     */
    private VerificarOrtofoto activity;

    @Before
    public void storeOrchards() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Orchard 31's code has 13 characters, and orchard 32 belongs to municipality 8, which no
        // permit reaches.
        db.insertHuertas(Arrays.asList(new Huertas(30, "La Loma", 7, "10102160000001", 1, 12.5, "T1", "Uruapan", "Luis"),
                new Huertas(31, "El Llano", 7, "1010216000000", 1, 3.0, "T2", "Uruapan", "Eva"),
                new Huertas(32, "El Alto", 8, "10102160000002", 1, 4.0, "T3", "Uruapan", "Ana")));
        db.insertMunicipio(7, "Uruapan", "102");
        DocumentaDentroPoligResult permits = new DocumentaDentroPoligResult();
        // The permit row has id 1 and carries the start and end the map intent is checked against.
        permits.setDentroPoligList(Arrays.asList(new DentroPolig(1, "2024-03-01T00:00:00", "2024-03-31T00:00:00", "", "", 0, 1, 0, 0, null, null)));
        // Municipality link 5 ties permit 1 to municipality 7.
        permits.setDentroPoligMunicipiosList(Arrays.asList(new DentroPoligMunicipios(5, 1, 7, 0, 0, null, null)));
        // Orchard link 9 ties municipality link 5 to orchard 30.
        permits.setDentroPoligHuertosList(Arrays.asList(new DentroPoligHuertos(9, 5, 30, 1, 0, 0, null, null)));
        db.saveDentroPoligResult(permits);
        // The seeding helper is closed before the activity is built, so the activity works through
        // its own helper.
        db.close();
        activity = Robolectric.setupActivity(VerificarOrtofoto.class);
    }

    private String search(String code) {
        ((TextView) activity.findViewById(R.id.search_input)).setText(code);
        activity.findViewById(R.id.search_button).performClick();
        // The name field is the one value returned; other fields are read by the tests directly.
        return ((TextView) activity.findViewById(R.id.code_input)).getText().toString();
    }

    @Test
    public void findsAnOrchardByItsCodeAndOpensItsMap() throws Exception {
        assertEquals("La Loma", search("10102160000001"));
        assertEquals("Uruapan", ((TextView) activity.findViewById(R.id.zone_input)).getText().toString());
        assertEquals("12.5", ((TextView) activity.findViewById(R.id.value_input)).getText().toString());
        assertTrue(activity.findViewById(R.id.map_button).isEnabled());

        activity.findViewById(R.id.map_button).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(getGPS.class.getName(), map.getComponent().getClassName());
        // the hidden extra keys collapse into one, which keeps the last value: the permit's end
        long end = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2024-03-31").getTime();
        assertEquals(end, map.getLongExtra("", 0));

        // getGPS opens with that intent, loads its records and, with no Play services host, shows the fallback
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        getGPS gps = Robolectric.buildActivity(getGPS.class, map).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MapFragment fragment = (MapFragment) gps.getFragmentManager().findFragmentById(R.id.map);
        // The fallback is the first child of the fragment's FrameLayout, and the message text is
        // its first child.
        LinearLayout fallback = (LinearLayout) ((FrameLayout) fragment.getView()).getChildAt(0);
        assertEquals(ErrorMessages.getErrorMessage(gps, 1), ((TextView) fallback.getChildAt(0)).getText().toString());
        // The fallback leaves getGPS open.
        assertFalse(gps.isFinishing());
    }

    @Test
    public void anOrchardWithoutPermitSendsNoDatesOfTheOneBefore() {
        // Searching the permitted orchard first shows that its dates do not carry over to the next
        // search.
        search("10102160000001");
        assertEquals("El Alto", search("10102160000002"));
        activity.findViewById(R.id.map_button).performClick();
        // the last extra under the collapsed key is then the status text, not a date
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getLongExtra("", 0));
    }

    @Test
    public void rejectsACodeThatIsNot14CharactersLong() {
        assertEquals("", search("1010216000000")); // stored, but one character short
        assertEquals("", ShadowToast.getTextOfLatestToast()); // its message is hidden
        // The map button stays disabled, so no map can be opened for a rejected code.
        assertFalse(activity.findViewById(R.id.map_button).isEnabled());
    }
}
