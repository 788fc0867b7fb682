/*
 * Tests the evidence screens under Robolectric. openList stores a receipt with two evidence types,
 * and optionally a picture row plus a real JPEG at the path the item reports, then starts
 * EvidenciaListActivity for that receipt. The list tests check the rows, the full-size screen and
 * the delete dialog. The camera tests start CameraViewActivity, feed it results and a bitmap, and
 * take devices from Robolectric's CameraManager shadow through openDevice. They check that
 * CameraStateCallback and pausing close the device and clear the screen's field. After every step
 * that posts to the main looper, the test drains the looper before asserting.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Item;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EvidenceScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Receipt id set by openList and read by the tests after it returns.
     */
    private int recibo;
    /**
     * The JPEG openList writes when asked; the delete test checks that it is gone.
     */
    private File picture;

    // A receipt with two evidence types; the first has a stored picture when asked for
    private EvidenciaListActivity openList(boolean withPicture) throws Exception {
        DatabaseHelper db = new DatabaseHelper(context);
        // The fourth value, "RELECO", is what the list test expects as the action bar subtitle.
        db.insertParametros(true, false, true, "RELECO", "A", false, true, false, true, true);
        // An empty ContentValues needs the null-column-hack argument, so the row is inserted with
        // bico null; the returned row id becomes the receipt.
        recibo = (int) db.getWritableDatabase().insert("recibos", "bico", new ContentValues());
        // Both types use the same flags, so only their titles tell the rows apart.
        db.insertEvidencia(1, "Frente", "Frente del camión", true, false, false);
        db.insertEvidencia(2, "Placas", "Placas del camión", true, false, false);
        if (withPicture) {
            db.saveFoto(1, "foto1.jpg", "19.4", "-102.1", 0, recibo, 0);
            // The file is written where the item says its picture lives, so the list decodes this
            // very file.
            picture = new File(db.getEvidenciaItems(context, recibo).get(0).getImagenPath(context));
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // 40 by 30 pixels; the width 40 is what the list and the full-size screen are
                // later checked to show.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        db.close();
        // Every extra key is hidden: at run time they all come out as ""
        Intent intent = new Intent(context, EvidenciaListActivity.class).putExtra("", new Item(recibo));
        // setup runs create, start and resume, so the list is laid out when returned.
        return Robolectric.buildActivity(EvidenciaListActivity.class, intent).setup().get();
    }

    // Camera number slot of Robolectric's camera, opened; it marks closed[slot] when it reports itself closed
    private CameraDevice openDevice(boolean[] closed, int slot) throws Exception {
        // Each slot registers a new camera id with the shadow before that camera is opened.
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera(String.valueOf(slot), ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraDevice[] device = new CameraDevice[1];
        // The callback is bound to the main looper, and draining it below delivers onOpened before
        // the method returns.
        manager.openCamera(String.valueOf(slot), new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                device[0] = camera;
            }

            @Override
            public void onClosed(CameraDevice camera) {
                // Marks this slot in the caller's array, which is how the tests see that a device
                // was closed.
                closed[slot] = true;
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
            }

            @Override
            public void onError(CameraDevice camera, int error) {
            }
        }, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        // Null if onOpened was never delivered.
        return device[0];
    }

    private ActivityController<CameraViewActivity> cameraScreen() {
        // Started without extras, which is enough for tests that only drive the callback and the
        // lifecycle.
        return Robolectric.buildActivity(CameraViewActivity.class, new Intent(context, CameraViewActivity.class)).setup();
    }

    private static View row(EvidenciaListActivity list, int position) {
        // Takes the first child of recyclerView as a ViewGroup and returns its child at position,
        // which the tests treat as that row.
        return ((ViewGroup) list.recyclerView.getChildAt(0)).getChildAt(position);
    }

    private static int shownWidth(ImageView view) {
        // Width of the bitmap behind the drawable; a drawable that is not a BitmapDrawable makes
        // the cast throw.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    private static boolean showsPlaceholder(ImageView view) {
        // Robolectric records which resource a drawable was created from; a match with logoapeam
        // means the placeholder is shown.
        return shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.logoapeam;
    }

    /**
     * Covers a row with a picture and a row without one, then the tap that opens the full-size
     * screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the stored picture is decoded as the README's start command draws
    public void listShowsTheEvidenceTypesWithTheStoredPictureWhichOpensFullSize() throws Exception {
        EvidenciaListActivity list = openList(true);

        assertEquals("RELECO", list.getActionBar().getSubtitle().toString());
        assertEquals("Frente", ((TextView) row(list, 0).findViewById(R.id.txtTitulo)).getText().toString());
        assertEquals("Placas", ((TextView) row(list, 1).findViewById(R.id.txtTitulo)).getText().toString());
        // The first row decodes the stored file; the second row falls back to the placeholder and
        // hides its delete button.
        assertEquals(40, shownWidth(row(list, 0).findViewById(R.id.imgEvidencia)));
        assertTrue(showsPlaceholder(row(list, 1).findViewById(R.id.imgEvidencia)));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.btnEliminar).getVisibility());

        row(list, 0).findViewById(R.id.imgEvidencia).performClick();
        // The tap only records an intent, which is then replayed into a real FullImageActivity to
        // check what it shows.
        Intent full = shadowOf(list).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), full.getComponent().getClassName());
        FullImageActivity screen = Robolectric.buildActivity(FullImageActivity.class, full).setup().get();
        assertEquals(40, shownWidth(screen.findViewById(R.id.imgEvidenciaFull)));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheFileAndTheRowAndRefreshesTheList() throws Exception {
        EvidenciaListActivity list = openList(true);

        row(list, 0).findViewById(R.id.btnEliminar).performClick();
        // Negative button first: nothing may be deleted yet.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(picture.exists());

        row(list, 0).findViewById(R.id.btnEliminar).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirmed deletion's follow-up is posted, so the looper is drained before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(picture.exists());
        // A fresh helper reads the row the screen changed.
        DatabaseHelper db = new DatabaseHelper(context);
        assertNull(db.getEvidenciaItems(context, recibo).get(0).getImagenName());
        db.close();
        assertTrue(showsPlaceholder(row(list, 0).findViewById(R.id.imgEvidencia)));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btnEliminar).getVisibility());
    }

    @Test
    public void cameraRunsUpToItsHiddenServiceAndItsSavedPictureReturnsToTheList() throws Exception {
        EvidenciaListActivity list = openList(false);
        row(list, 0).findViewById(R.id.btnCamara).performClick();
        // Keeps the request the list sent, so the camera's result can be routed back to it.
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class, open).setup().get();

        // It first asks getGPS for a position to hand back (mode 3)
        Intent gps = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(getGPS.class.getName(), gps.getComponent().getClassName());
        assertEquals(3, gps.getIntExtra("", -1));
        // The camera service is looked up under a hidden name: no camera opens
        assertThrows(NullPointerException.class, () -> camera.surfaceTextureListener.onSurfaceTextureAvailable(null, 1, 1));
        // Nothing has been captured, so saving only shows the null-picture toast.
        camera.takePictureButton.performClick();
        camera.saveButton.performClick();
        assertEquals(context.getString(R.string.toast_camera_picture_null_msg), ShadowToast.getTextOfLatestToast());

        // After the stops: the position getGPS returns, the picture the reader hands over, then save
        shadowOf(camera).receiveResult(gps, Activity.RESULT_OK, new Intent().putExtra("", -102.1).putExtra("", 19.4));
        // The bitmap is set directly before showPreview, which shows the save button and hides the
        // texture view.
        camera.capturedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        camera.showPreview();
        assertEquals(View.VISIBLE, camera.saveButton.getVisibility());
        assertEquals(View.GONE, camera.textureView.getVisibility());
        camera.saveButton.performClick();

        // Saving wrote the file and the row, then finished the screen with RESULT_OK.
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        DatabaseHelper db = new DatabaseHelper(context);
        EvidenciaItem saved = db.getEvidenciaItems(context, recibo).get(0);
        db.close();
        // The file must exist under the app's external files directory with the stored name.
        assertTrue(new File(context.getExternalFilesDir(null), saved.getImagenName()).isFile());

        // Name, slot and id go back under one hidden key, so only the id arrives: the list takes it as the
        // slot as well, and the row it lands on gets no picture name
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(1, result.getExtras().size());
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, result);
        // The returned id is used as an index into the list's items.
        EvidenciaItem landed = list.items.get(saved.getIdImagen());
        assertEquals(saved.getIdImagen(), landed.getIdImagen());
        assertNull(landed.getImagenName());
    }

    // The camera service's name is hidden, so the screen's own open stops: the device comes from the camera here
    @Test
    public void aCameraThatReportsAnErrorBeforeItOpenedIsClosed() throws Exception {
        CameraViewActivity camera = cameraScreen().get();
        boolean[] closed = new boolean[1];

        // The device is opened here and handed straight to the callback as an error.
        new CameraStateCallback(camera).onError(openDevice(closed, 0), CameraDevice.StateCallback.ERROR_CAMERA_IN_USE);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(closed[0]);
        assertNull(camera.cameraDevice);
    }

    @Test
    public void aCameraThatDisconnectsIsClosedAndForgotten() throws Exception {
        CameraViewActivity camera = cameraScreen().get();
        boolean[] closed = new boolean[2];
        CameraStateCallback callback = new CameraStateCallback(camera);

        // Slot 0 is disconnected without ever being stored on the screen, and slot 1 is the stored
        // device; both must end up closed with the field cleared.
        callback.onDisconnected(openDevice(closed, 0)); // before it opened
        camera.cameraDevice = openDevice(closed, 1); // as onOpened keeps it
        callback.onDisconnected(camera.cameraDevice);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(closed[0]);
        assertTrue(closed[1]);
        assertNull(camera.cameraDevice);
    }

    @Test
    public void pausingTheCameraScreenClosesItsCamera() throws Exception {
        // The controller is kept so the lifecycle can be moved to pause.
        ActivityController<CameraViewActivity> controller = cameraScreen();
        CameraViewActivity camera = controller.get();
        boolean[] closed = new boolean[1];
        camera.cameraDevice = openDevice(closed, 0); // as onOpened keeps it

        // Pausing must close the stored device and clear the field.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(closed[0]);
        assertNull(camera.cameraDevice);
    }
}
