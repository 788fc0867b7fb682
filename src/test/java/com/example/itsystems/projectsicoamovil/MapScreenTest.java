package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapFragment;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.connection.ErrorMessages;
import app.task.LoadRecordsTask;
import b3.d_2;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

    @Test
    public void mapFragmentOfTheLayoutShowsTheFallbackWhenNoHostIsFound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_get_gps);
        shadowOf(Looper.getMainLooper()).idle();

        MapFragment fragment = (MapFragment) activity.getFragmentManager().findFragmentById(R.id.map);
        List<d_2> maps = new ArrayList<>();
        fragment.a(maps::add);
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout fallback = (LinearLayout) ((FrameLayout) fragment.getView()).getChildAt(0);
        assertEquals(ErrorMessages.getErrorMessage(activity, 1), ((TextView) fallback.getChildAt(0)).getText().toString());
        assertEquals(0, maps.size());
    }

    @Test
    public void loadRecordsTaskRunsWithTheTwoStringsThatGetGpsPasses() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try (FileOutputStream out = activity.openFileOutput("poligonos", 0)) {
            out.write("7\n8\n".getBytes());
        }
        List<List<String[]>> loaded = new ArrayList<>();

        LoadRecordsTask task = new LoadRecordsTask(activity, loaded::add);
        task.execute("7", "poligonos");
        task.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.size());
        assertEquals(1, loaded.get(0).size());
        assertEquals("7", loaded.get(0).get(0)[0]);
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
