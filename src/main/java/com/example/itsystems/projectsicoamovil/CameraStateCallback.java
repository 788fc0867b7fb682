/*
 * Tracks camera state for a CameraViewActivity and keeps its cameraDevice field in step with it.
 * On open it logs, stores the device and starts the preview session. On disconnect or error it
 * closes the device and clears the field.
 */
package com.example.itsystems.projectsicoamovil;

import android.hardware.camera2.CameraDevice;
import android.util.Log;

import device.DeviceException;
import strings.StringTable;
import app.location.TextHelper;

class CameraStateCallback extends CameraDevice.StateCallback {
    final CameraViewActivity owner;

    CameraStateCallback(CameraViewActivity activity) {
        owner = activity;
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        try {
            camera.close();
            owner.cameraDevice = null;
        } catch (DeviceException e) {
        }
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        camera.close();
        owner.cameraDevice = null;
    }

    @Override
    public void onOpened(final CameraDevice camera) {
        int seed = StringTable.randomSeed();
        String tag = StringTable.lookup(855, seed * 4 % seed == 0 ? "" : TextHelper.transform("", 87));
        seed = StringTable.randomSeed();
        String message = StringTable.lookup(5, seed * 3 % seed == 0 ? "" : StringTable.lookup(42, ""));
        Log.e(tag, message);
        // The device must be stored before createCaptureSession runs, because that method builds
        // its request and session from owner.cameraDevice.
        owner.cameraDevice = camera;
        owner.createCaptureSession();
    }
}
