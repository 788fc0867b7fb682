/*
 * Checks two parts of the map flow under Robolectric. The first is LoadRecordsTask reading a
 * private file by name and handing the parsed lines to a callback. The second is getGPS staying
 * open when a permission grant arrives before its map exists.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.task.LoadRecordsTask;
import w1.MapMode;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

    @Test
    public void loadRecordsTaskRunsWithTheTwoStringsThatGetGpsPasses() throws Exception {
        // A plain Activity supplies the context the task's progress dialog and toast need.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Mode 0 is MODE_PRIVATE; the two lines written are 7 and 8.
        try (FileOutputStream out = activity.openFileOutput("poligonos", 0)) {
            out.write("7\n8\n".getBytes());
        }
        List<List<String[]>> loaded = new ArrayList<>();

        // Each result the task delivers is appended here.
        LoadRecordsTask task = new LoadRecordsTask(activity, loaded::add);
        task.execute("7", "poligonos");
        // get blocks until the background work ends; draining the looper then runs the completion
        // on the main thread.
        task.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.size());
        assertEquals(1, loaded.get(0).size());
        assertEquals("7", loaded.get(0).get(0)[0]);
        // Once loading ends, the progress dialog is dismissed and exactly one toast has been
        // shown.
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void grantingTheLocationBeforeTheMapIsReadyKeepsTheScreen() {
        // Extra keys and permission names are hidden: at run time they all come out as ""
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), getGPS.class).putExtra("", MapMode.CAMERA.value());
        getGPS gps = Robolectric.buildActivity(getGPS.class, intent).setup().get();
        assertNull(gps.map); // with no Play services host the map is never ready

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        // Request code 99 with a granted result, delivered directly to the screen.
        gps.onRequestPermissionsResult(99, new String[]{""}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        // The screen stays open rather than finishing.
        assertFalse(gps.isFinishing());
    }
}
