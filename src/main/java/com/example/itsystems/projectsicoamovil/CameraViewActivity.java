/*
 * Runs a camera screen that previews the first listed camera on a TextureView, takes one JPEG
 * still, stamps it with date and location text, and lets the user keep or discard it. onCreate
 * binds the views and launches the GPS screen to get a location. The surface listener or onResume
 * calls openCamera, whose state callback stores cameraDevice and starts createCaptureSession with
 * its repeating preview. takePicture swaps in a session that also feeds an ImageReader, whose
 * listener fills capturedBitmap on the background thread. The preview session is then rebuilt and
 * showPreview swaps the views.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.location.Location;
import android.location.LocationListener;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.GeoPoint;

import compat.BaseActivity;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import device.DeviceException;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import w1.MapMode;
import strings.StringTable;
import app.location.TextHelper;
import app.core.ImageUtils;

public class CameraViewActivity extends BaseActivity {

    /**
     * Maps the orientationIndex set by onResume's listener to a JPEG rotation in degrees: index 0
     * gives 90, 1 gives 0, 2 gives 270 and 3 gives 180. takePicture reads it for JPEG_ORIENTATION.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(0, 90);
        ORIENTATIONS.append(1, 0);
        ORIENTATIONS.append(2, 270);
        ORIENTATIONS.append(3, 180);
    }

    private final int initialFlag = 1;
    /**
     * The last stamped picture. When it is non-null, onOptionsItemSelected returns to the live
     * preview instead of showing the back dialog. SaveClickListener writes it to storage, and
     * resetPreviewViews recycles and clears it.
     */
    Bitmap capturedBitmap;
    /**
     * Set by CameraStateCallback on open and cleared on disconnect, error and onPause. Several
     * methods here check it for null before they talk to the camera.
     */
    protected CameraDevice cameraDevice;
    /**
     * The preview session, stored by createCaptureSession's onConfigured. It must be set before
     * updateRepeatingRequest runs.
     */
    protected CameraCaptureSession captureSession;
    Button closeButton;
    private int defaultFlag = 23;
    private String photoName;
    /**
     * The location stamped on pictures and saved with them. It is set from the GPS screen result
     * in onActivityResult or by locationListener. The close button resets it to null so a fresh
     * one is fetched.
     */
    GeoPoint location = null;
    private String cameraId;
    /**
     * Handler on backgroundThread. It is created in onResume and dropped in onPause, so it is null
     * between those two calls. The repeating preview request, still-capture callbacks and the
     * image listener run on it.
     */
    private Handler backgroundHandler;
    private HandlerThread backgroundThread;
    protected CaptureRequest.Builder previewRequestBuilder;
    /**
     * Buffer size of the preview surface, taken in openCamera as the first SurfaceTexture output
     * size the camera lists. createCaptureSession needs it set before it runs.
     */
    private Size previewSize;
    ImageView previewImage;
    Button saveButton;
    TextureView textureView;
    /**
     * These four values are read from the launching intent in onCreate, and each defaults to 0
     * when the extra is absent. SaveClickListener passes them on to the database and to the result
     * intent. The image listener also uses recordId for its database lookups.
     */
    int cameraFacing;
    int parentId;
    int recordId;
    int pictureWidth;
    /**
     * Holds an index from 0 to 3, written by the orientation listener and used as the ORIENTATIONS
     * key. It starts at 0, which gives 90 degrees until the first orientation event arrives.
     */
    private int orientationIndex = 0;
    OrientationEventListener orientationListener;
    Button takePictureButton;

    /**
     * Opens the camera once the TextureView's surface exists. This covers the case where onResume
     * ran before the view had a surface.
     */
    TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            try {
                openCamera();
            } catch (DeviceException e) {
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            return false;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };
    /**
     * One callback instance is shared by every openCamera call, and it writes cameraDevice back
     * into this activity.
     */
    private final CameraDevice.StateCallback stateCallback = new CameraStateCallback(this);
    final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            try {
                super.onCaptureCompleted(session, request, result);
                createCaptureSession();
            } catch (DeviceException e) {
            }
        }
    };
    /**
     * Replaces location with each fix's latitude and longitude, so the next stamped picture uses
     * the latest position.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location newLocation) {
            double latitude = newLocation.getLatitude();
            double longitude = newLocation.getLongitude();
            location = new GeoPoint(latitude, longitude);
            StringBuilder builder = new StringBuilder();
            int seed = StringTable.randomSeed();
            builder.append(StringTable.lookup(4, seed * 3 % seed == 0 ? "" : StringTable.lookup(49, "")));
            builder.append(latitude);
            seed = StringTable.randomSeed();
            builder.append(StringTable.lookup(-27, seed * 5 % seed == 0 ? "" : TextHelper.transform("", 100))).append(longitude);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Reads the external storage state and logs two flags. The first compared state sets both
     * available and writeable, the second sets only available, and any other state leaves both
     * false. The flags are local and are only logged.
     */
    private void logStorageState() {
        String state = Environment.getExternalStorageState();
        boolean available = false;
        boolean writeable;
        int seed = StringTable.randomSeed();
        if (StringTable.lookup(969, seed * 5 % seed == 0 ? "" : TextHelper.transform("", 52)).equals(state)) {
            writeable = true;
            available = true;
        } else {
            seed = StringTable.randomSeed();
            if (StringTable.lookup(2365, seed * 3 % seed == 0 ? "" : TextHelper.transform("", 20)).equals(state)) {
                writeable = false;
                available = true;
            } else {
                writeable = false;
            }
        }
        seed = StringTable.randomSeed();
        String tag = StringTable.lookup(104, seed * 5 % seed == 0 ? "" : TextHelper.transform("", 65));
        StringBuilder message = new StringBuilder();
        seed = StringTable.randomSeed();
        message.append(StringTable.lookup(-6, seed * 5 % seed == 0 ? "" : StringTable.lookup(66, "")));
        message.append(available);
        seed = StringTable.randomSeed();
        message.append(StringTable.lookup(-65, seed * 3 % seed == 0 ? "" : StringTable.lookup(20, "")));
        message.append(writeable);
        Log.i(tag, message.toString());
    }

    /**
     * Picks the first camera id and its first SurfaceTexture output size, then checks permissions.
     * It either opens the camera or requests the missing permissions and returns. Opening is
     * asynchronous: CameraStateCallback.onOpened continues with createCaptureSession. Requests use
     * code 200, which onRequestPermissionsResult checks.
     */
    private void openCamera() {
        int randomSeed = TextHelper.nextRandomPositive();
        String s = "";
        if (randomSeed * 5 % randomSeed != 0)
            s = TextHelper.transform("", 108);
        String cameraService = TextHelper.transform(s, 3);
        CameraManager cameraManager = (CameraManager) getSystemService(cameraService);
        int tagSeed = TextHelper.nextRandomPositive();
        String tag = "";
        if (tagSeed * 5 % tagSeed != 0)
            tag = StringTable.lookup(93, "");
        tag = TextHelper.transform(tag, 799);
        int messageSeed = TextHelper.nextRandomPositive();
        Log.e(tag, TextHelper.transform(messageSeed * 3 % messageSeed == 0 ? "" : StringTable.lookup(1, ""), 4));
        try {
            // Uses the first id in the list. takePicture later reads the id back from the opened
            // device, not from this field.
            this.cameraId = cameraManager.getCameraIdList()[0];
            StreamConfigurationMap configurationMap = cameraManager.getCameraCharacteristics(this.cameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            assert configurationMap != null;
            this.previewSize = configurationMap.getOutputSizes(SurfaceTexture.class)[0];
            int seed = TextHelper.nextRandomPositive();
            // The first two permissions must both be granted to reach the open branch. If either
            // is missing, the else branch requests two permissions in one call.
            boolean granted = ContextCompat.checkSelfPermission(this, TextHelper.transform(seed * 5 % seed == 0 ? "" : TextHelper.transform("", 101), -24)) == 0;
            if (granted) {
                seed = TextHelper.nextRandomPositive();
                granted = ContextCompat.checkSelfPermission(this, TextHelper.transform(seed * 2 % seed == 0 ? "" : TextHelper.transform("", 98), 48)) == 0;
            }
            // With the first two granted, two more are checked. A single permission is requested
            // only when both of these are missing; otherwise the camera is opened.
            if (granted) {
                seed = TextHelper.nextRandomPositive();
                if (ContextCompat.checkSelfPermission(this, TextHelper.transform(seed * 5 % seed == 0 ? "" : TextHelper.transform("", 30), -68)) != 0) {
                    seed = TextHelper.nextRandomPositive();
                    if (ContextCompat.checkSelfPermission(this, TextHelper.transform(seed * 2 % seed == 0 ? "" : StringTable.lookup(16, ""), 69)) != 0) {
                        String[] permissions = new String[1];
                        seed = TextHelper.nextRandomPositive();
                        permissions[0] = TextHelper.transform(seed * 3 % seed == 0 ? "" : TextHelper.transform("", 56), 4);
                        ActivityCompat.requestPermissions(this, permissions, 200);
                        return;
                    }
                }
                // A null handler makes the state callbacks run on the calling thread's looper,
                // which here is the main thread.
                cameraManager.openCamera(this.cameraId, this.stateCallback, null);
            } else {
                String[] permissions = new String[2];
                seed = TextHelper.nextRandomPositive();
                String firstPermission = "";
                if (seed * 5 % seed != 0)
                    firstPermission = StringTable.lookup(11, "");
                permissions[0] = TextHelper.transform(firstPermission, -7);
                seed = TextHelper.nextRandomPositive();
                permissions[1] = TextHelper.transform(seed * 4 % seed == 0 ? "" : TextHelper.transform("", 103), 101);
                ActivityCompat.requestPermissions(this, permissions, 200);
                return;
            }
        } catch (CameraAccessException e) {
            // An access failure shows the exception message and finishes the activity. Execution
            // then still reaches the closing log below.
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            finish();
        }
        int endSeed = TextHelper.nextRandomPositive();
        String endTag = "";
        if (endSeed * 4 % endSeed != 0)
            endTag = TextHelper.transform("", 30);
        endTag = TextHelper.transform(endTag, 6);
        int endMessageSeed = TextHelper.nextRandomPositive();
        Log.e(endTag, TextHelper.transform(endMessageSeed * 3 % endMessageSeed == 0 ? "" : StringTable.lookup(99, ""), -59));
    }

    /**
     * Returns the screen to live-preview mode by undoing ShowPreviewTask's view changes. It then
     * recycles capturedBitmap to free its pixels, so the home button goes back to showing the
     * dialog.
     */
    final void resetPreviewViews() {
        try {
            this.previewImage.setImageBitmap(null);
            this.previewImage.setVisibility(View.GONE);
            this.closeButton.setVisibility(View.GONE);
            this.saveButton.setVisibility(View.GONE);
            this.takePictureButton.setVisibility(View.VISIBLE);
            this.textureView.setVisibility(View.VISIBLE);
            if (this.capturedBitmap != null) {
                this.capturedBitmap.recycle();
                this.capturedBitmap = null;
            }
        } catch (DeviceException e) {
        }
    }

    /**
     * Builds a preview-only session: it sizes the texture buffer to previewSize and targets one
     * Surface with a TEMPLATE_PREVIEW request. Once configured, it stores the session and starts
     * the repeating request. It needs cameraDevice, previewSize and an available texture. It runs
     * after open and again after each still capture, because takePicture's session replaces this
     * one.
     */
    protected void createCaptureSession() {
        try {
            SurfaceTexture surfaceTexture = this.textureView.getSurfaceTexture();
            assert surfaceTexture != null;
            // The camera takes the stream size from the surface's buffer size, so this must be set
            // before the session is created.
            surfaceTexture.setDefaultBufferSize(this.previewSize.getWidth(), this.previewSize.getHeight());
            Surface surface = new Surface(surfaceTexture);
            this.previewRequestBuilder = this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            this.previewRequestBuilder.addTarget(surface);
            this.cameraDevice.createCaptureSession(Arrays.asList(new Surface[]{surface}), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    int seed = TextHelper.nextRandomPositive();
                    String message = seed * 3 % seed == 0 ? "" : TextHelper.transform("", 107);
                    Toast.makeText(CameraViewActivity.this, TextHelper.transform(message, 64), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        // The device may have been closed by onPause or an error while
                        // configuration was pending. Returning here keeps the session from being
                        // stored or used in that case.
                        if (cameraDevice == null) {
                            return;
                        }
                        captureSession = session;
                        updateRepeatingRequest();
                    } catch (DeviceException e) {
                    }
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts ShowPreviewTask to the UI thread, because the capture callbacks that lead here run on
     * the background thread and the views may only be touched on the UI thread.
     */
    public void showPreview() {
        try {
            runOnUiThread(new ShowPreviewTask(this));
        } catch (DeviceException e) {
        }
    }

    /**
     * Creates the HandlerThread and a Handler on its looper. onResume calls this before
     * openCamera, so capture and image callbacks have a thread to run on.
     */
    protected void startBackgroundThread() {
        try {
            int seed = StringTable.randomSeed();
            HandlerThread handlerThread = new HandlerThread(StringTable.lookup(-61, seed * 3 % seed == 0 ? "" : TextHelper.transform("", 1)));
            this.backgroundThread = handlerThread;
            handlerThread.start();
            this.backgroundHandler = new Handler(this.backgroundThread.getLooper());
        } catch (DeviceException e) {
        }
    }

    /**
     * quitSafely lets already queued messages finish, and join waits for the thread to end before
     * both references are cleared. backgroundThread is dereferenced first, so
     * startBackgroundThread must have run.
     */
    protected void stopBackgroundThread() {
        this.backgroundThread.quitSafely();

        try {
            this.backgroundThread.join();
            this.backgroundThread = null;
            this.backgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes one still. It picks a JPEG size, creates a one-image ImageReader, and builds a
     * full-quality auto-mode still request rotated by ORIENTATIONS. It then opens a new session on
     * the reader and preview surfaces. Once configured, one capture is issued; the arriving image
     * is stamped into capturedBitmap, and on completion the preview session is rebuilt and shown
     * shortly after. Without a camera it only logs and returns.
     */
    protected void takePicture() {
        if (this.cameraDevice == null) {
            int randomSeed = TextHelper.nextRandomPositive();
            String s = "";
            if (randomSeed * 5 % randomSeed != 0)
                s = TextHelper.transform("", 78);
            String tag = TextHelper.transform(s, -8);
            int messageSeed = TextHelper.nextRandomPositive();
            Log.e(tag, TextHelper.transform(messageSeed * 3 % messageSeed == 0 ? "" : TextHelper.transform("", 99), 107));
            return;
        }
        int serviceSeed = TextHelper.nextRandomPositive();
        CameraManager cameraManager = (CameraManager) getSystemService(TextHelper.transform(serviceSeed * 2 % serviceSeed == 0 ? "" : TextHelper.transform("", 113), 214));
        try {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(this.cameraDevice.getId());
            Size[] jpegSizes = null;
            if (characteristics != null)
                jpegSizes = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.JPEG);
            // Pictures are captured at a fixed size, or at the camera's first JPEG size where it lacks that one.
            Size pictureSize = new Size(1664, 1248);
            // For example, a camera listing 4032x3024 and 1920x1080 but not 1664x1248 gets
            // 4032x3024. If jpegSizes is null or empty, the fixed size is kept.
            if (jpegSizes != null && jpegSizes.length > 0 && !Arrays.asList(jpegSizes).contains(pictureSize))
                pictureSize = jpegSizes[0];
            // With maxImages at 1, only one image is held at a time. The listener closes both the
            // image and the reader after use, so each call builds a new reader.
            ImageReader imageReader = ImageReader.newInstance(pictureSize.getWidth(), pictureSize.getHeight(), ImageFormat.JPEG, 1);
            List<Surface> outputSurfaces = new ArrayList<>(2);
            outputSurfaces.add(imageReader.getSurface());
            // The preview surface is part of the session configuration, but only the reader
            // surface is a target of the still request.
            outputSurfaces.add(new Surface(this.textureView.getSurfaceTexture()));
            final CaptureRequest.Builder captureBuilder = this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureBuilder.addTarget(imageReader.getSurface());
            captureBuilder.set(CaptureRequest.JPEG_QUALITY, Byte.valueOf((byte) 100));
            captureBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
            getWindowManager().getDefaultDisplay().getRotation();
            // For example, a device held at 100 degrees sets index 3, so the JPEG is tagged with
            // 180.
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, ORIENTATIONS.get(this.orientationIndex));
            ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    // The database is read on the background thread before the image is touched.
                    // When hasNoTipoBico is true, the stamped label also carries reciboField.
                    DatabaseHelper db = new DatabaseHelper(CameraViewActivity.this);
                    boolean hasNoTipoBico = db.hasNoTipoBico(recordId);
                    String reciboField = db.getBico(recordId);
                    db.close();
                    Image image = null;
                    try {
                        image = reader.acquireLatestImage();
                        Image.Plane[] planes = image.getPlanes();
                        ByteBuffer buffer = planes[0].getBuffer();
                        // The JPEG bytes are copied out of the image's single plane into an array
                        // sized to the buffer's capacity.
                        byte[] bytes = new byte[buffer.capacity()];
                        buffer.get(bytes);
                        // Without a location no bitmap is built and a toast is shown instead, so
                        // capturedBitmap is not updated by this capture.
                        if (location != null) {
                            Date currentTime = Calendar.getInstance().getTime();
                            int seed = StringTable.randomSeed();
                            SimpleDateFormat df = new SimpleDateFormat(StringTable.lookup(4, seed * 4 % seed == 0 ? "" : StringTable.lookup(54, "")),
                                    Locale.getDefault());
                            String formattedDate = df.format(currentTime);
                            String textOnImage;
                            if (hasNoTipoBico) {
                                seed = StringTable.randomSeed();
                                textOnImage = String.format(StringTable.lookup(201, seed * 5 % seed == 0 ? "" : TextHelper.transform("", 83)),
                                        formattedDate,
                                        reciboField,
                                        location.getLatitude().toString(),
                                        location.getLongitude().toString());

                            } else {
                                seed = StringTable.randomSeed();
                                textOnImage = String.format(StringTable.lookup(645, seed * 3 % seed == 0 ? "" : StringTable.lookup(120, "")),
                                        formattedDate,
                                        location.getLatitude().toString(),
                                        location.getLongitude().toString());
                            }
                            // The stamped bitmap becomes the shared capturedBitmap, which
                            // ShowPreviewTask displays and SaveClickListener saves.
                            Bitmap originalBitmap = ImageUtils.drawTextOnImage(bytes, textOnImage);
                            capturedBitmap = originalBitmap;
                        } else {
                            Toast.makeText(CameraViewActivity.this, CameraViewActivity.this.getString(R.string.toast_camera_picture_null_msg), Toast.LENGTH_LONG).show();
                        }
                    } finally {
                        // Closing in finally frees the image and the reader even when copying or
                        // stamping throws.
                        if (image != null) {
                            image.close();
                        }
                        reader.close();
                    }
                }
            };
            imageReader.setOnImageAvailableListener(imageListener, this.backgroundHandler);
            // On completion it first rebuilds the preview session, then schedules the picture view
            // 5 milliseconds later through postShowPreview.
            final CameraCaptureSession.CaptureCallback pictureCallback = new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                    try {
                        createCaptureSession();
                        postShowPreview(5);
                        super.onCaptureCompleted(session, request, result);
                    } catch (DeviceException e) {
                    }
                }
            };
            // This session replaces the preview session, and its callbacks and the capture itself
            // run on backgroundHandler.
            this.cameraDevice.createCaptureSession(outputSurfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                }

                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        session.capture(captureBuilder.build(), pictureCallback, backgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            }, this.backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets auto control mode on the preview builder and submits it as a repeating request on
     * backgroundHandler, with no per-frame callback. It needs previewRequestBuilder and
     * captureSession, which createCaptureSession's onConfigured sets before calling it.
     */
    protected void updateRepeatingRequest() {
        if (this.cameraDevice == null) {
            int randomSeed = TextHelper.nextRandomPositive();
            String s = "";
            if (randomSeed * 2 % randomSeed != 0)
                s = TextHelper.transform("", 62);
            String tag = TextHelper.transform(s, 223);
            int messageSeed = TextHelper.nextRandomPositive();
            Log.e(tag, TextHelper.transform(messageSeed * 3 % messageSeed == 0 ? "" : StringTable.lookup(19, ""), 3));
        }
        this.previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        try {
            this.captureSession.setRepeatingRequest(this.previewRequestBuilder.build(), null, this.backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the GPS screen result for request code 1, launched from onCreate and from the close
     * button. Both coordinates default to 0.0. If either one is exactly 0.0, location is left
     * unchanged: for example, lat 19.4 with lng 0.0 keeps the previous value.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == 1 && resultCode == RESULT_OK) {
                int latSeed = StringTable.randomSeed();
                Double lat = data.getDoubleExtra(StringTable.lookup(141, latSeed * 3 % latSeed == 0 ? "" : TextHelper.transform("", 38)), 0.0);
                int lngSeed = StringTable.randomSeed();
                Double lng = data.getDoubleExtra(StringTable.lookup(115, lngSeed * 2 % lngSeed == 0 ? "" : StringTable.lookup(69, "")), 0.0);
                if (lat != 0.0 && lng != 0.0) {
                    location = new GeoPoint(lat, lng);
                }
            }
        } catch (DeviceException e) {
        }
    }

    /**
     * Reads five extras from the launching intent, binds the texture listener and buttons, and
     * logs the storage state. It then opens the GPS screen with request code 1, so that a location
     * can be obtained for stamping.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent originalIntent = this.getIntent();
        int keySeed = TextHelper.nextRandomPositive();
        pictureWidth = originalIntent.getIntExtra(TextHelper.transform(keySeed * 3 % keySeed == 0 ? "" : StringTable.lookup(87, ""), -17), 0);
        originalIntent = this.getIntent();
        keySeed = TextHelper.nextRandomPositive();
        photoName = originalIntent.getStringExtra(TextHelper.transform(keySeed * 3 % keySeed == 0 ? "" : StringTable.lookup(65, "pppppppp"), 6));
        originalIntent = this.getIntent();
        keySeed = TextHelper.nextRandomPositive();
        parentId = originalIntent.getIntExtra(TextHelper.transform(keySeed * 2 % keySeed == 0 ? "" : TextHelper.transform("", 122), 131), 0);
        originalIntent = this.getIntent();
        keySeed = TextHelper.nextRandomPositive();
        recordId = originalIntent.getIntExtra(TextHelper.transform(keySeed * 2 % keySeed == 0 ? "" : StringTable.lookup(5, ""), 39), 0);
        originalIntent = this.getIntent();
        keySeed = TextHelper.nextRandomPositive();
        cameraFacing = originalIntent.getIntExtra(TextHelper.transform(keySeed * 4 % keySeed == 0 ? "" : StringTable.lookup(124, ""), 4), 0);

        textureView = (TextureView) findViewById(R.id.texture);
        assert textureView != null;
        textureView.setSurfaceTextureListener(surfaceTextureListener);

        takePictureButton = (Button) findViewById(R.id.btn_takepicture);
        assert takePictureButton != null;
        takePictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    takePicture();
                } catch (DeviceException e) {
                }
            }
        });
        previewImage = (ImageView) findViewById(R.id.previewImage);
        closeButton = (Button) findViewById(R.id.btn_close);
        saveButton = (Button) findViewById(R.id.btn_save);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Discarding a preview also forgets the location and sends the user back to the
                // GPS screen, so the next picture gets a fresh position.
                resetPreviewViews();
                location = null;
                Intent gpsIntent = new Intent(getApplicationContext(), com.example.itsystems.projectsicoamovil.getGPS.class);
                int seed = TextHelper.nextRandomPositive();
                gpsIntent.putExtra(TextHelper.transform(seed * 3 % seed == 0 ? "" : TextHelper.transform("", 65), 2419), MapMode.CAMERA.value());
                startActivityForResult(gpsIntent, 1);
            }
        });
        saveButton.setOnClickListener(new SaveClickListener(this));
        logStorageState();

        Intent resultIntent = new Intent(getApplicationContext(), com.example.itsystems.projectsicoamovil.getGPS.class);
        int extraSeed = TextHelper.nextRandomPositive();
        resultIntent.putExtra(TextHelper.transform(extraSeed * 3 % extraSeed == 0 ? "" : TextHelper.transform("", 99), 110), MapMode.CAMERA.value());
        startActivityForResult(resultIntent, 1);
    }

    @Override
    protected void onDestroy() {
        // Detaching the listener stops a late surface event from reopening the camera while the
        // activity is being torn down.
        textureView.setSurfaceTextureListener(null);
        if (this.cameraDevice != null)
            this.cameraDevice.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here: its case falls out of the switch into the code
        // below, and every other id goes to the superclass. With a picture on screen, home returns
        // to the live preview; otherwise the back dialog is shown.
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
            case android.R.id.home:
        }
        if (capturedBitmap != null) {
            resetPreviewViews();
        } else {
            showBackDialog();
        }
        return true;
    }

    @Override
    protected void onPause() {
        int seed = TextHelper.nextRandomPositive();
        String tag = "";
        if (seed * 5 % seed != 0)
            tag = TextHelper.transform("", 50);
        tag = TextHelper.transform(tag, 6);
        seed = TextHelper.nextRandomPositive();
        String message = "";
        if (seed * 2 % seed != 0)
            message = TextHelper.transform("", 110);
        message = TextHelper.transform(message, 65);
        Log.e(tag, message);
        // The camera is closed and cleared before the background thread stops, then the
        // orientation listener is disabled and dropped. onResume recreates all three.
        if (this.cameraDevice != null) {
            this.cameraDevice.close();
            this.cameraDevice = null;
        }
        stopBackgroundThread();
        this.orientationListener.disable();
        this.orientationListener = null;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The activity is finished only when a request with code 200 has its first permission
        // denied. A grant, or a denial of a later entry, does nothing in this method.
        if ((requestCode == 200) && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_DENIED)) {
            int seed = TextHelper.nextRandomPositive();
            String message = "";
            if (seed * 2 % seed != 0)
                message = StringTable.lookup(26, "");
            Toast.makeText(this, TextHelper.transform(message, 32), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        int seed = TextHelper.nextRandomPositive();
        String tag = "";
        if (seed * 5 % seed != 0)
            tag = StringTable.lookup(122, "");
        tag = TextHelper.transform(tag, 6);
        seed = TextHelper.nextRandomPositive();
        String message = "";
        if (seed * 4 % seed != 0)
            message = TextHelper.transform("", 102);
        message = TextHelper.transform(message, 4);
        Log.e(tag, message);
        // The background thread starts before openCamera, so captures have a handler. If the
        // texture is not ready yet, the surface listener opens the camera later.
        startBackgroundThread();
        if (this.textureView.isAvailable()) {
            openCamera();
        } else {
            this.textureView.setSurfaceTextureListener(this.surfaceTextureListener);
        }
        this.orientationListener = new OrientationEventListener(this.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Buckets degrees into 90-degree ranges: 45 to 134 gives 3, 135 to 224 gives 2,
                // 225 to 314 gives 1. Everything else gives 0, including the unknown value -1.
                if (orientation >= 45 && orientation < 135)
                    orientationIndex = 3;
                else if (orientation >= 135 && orientation < 225)
                    orientationIndex = 2;
                else if (orientation >= 225 && orientation < 315)
                    orientationIndex = 1;
                else
                    orientationIndex = 0;
            }
        };
        if (this.orientationListener.canDetectOrientation()) {
            this.orientationListener.enable();
        }
    }

    /**
     * Builds a Handler on the calling thread's looper and runs showPreview after delayMillis. When
     * called from pictureCallback, that looper is backgroundThread's, and showPreview then hands
     * the work to the UI thread.
     */
    public void postShowPreview(int delayMillis) {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        CameraViewActivity.this.showPreview();
                    } catch (DeviceException e) {
                    }
                }
            }, delayMillis);
        } catch (DeviceException e) {
        }
    }
}
