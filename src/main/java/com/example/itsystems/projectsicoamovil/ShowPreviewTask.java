/*
 * Switches the camera screen from live preview to the captured picture. It loads capturedBitmap
 * through Glide, shows close and save, hides the shutter button and texture, and enables pinch
 * zoom. It must run on the UI thread.
 */
package com.example.itsystems.projectsicoamovil;

import android.view.View;

import com.bumptech.glide.Glide;

class ShowPreviewTask
        implements Runnable {
    final CameraViewActivity owner;

    ShowPreviewTask(CameraViewActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        owner.previewImage.setVisibility(View.VISIBLE);
        Glide.with(owner).load(owner.capturedBitmap).into(owner.previewImage);
        owner.closeButton.setVisibility(View.VISIBLE);
        owner.saveButton.setVisibility(View.VISIBLE);
        owner.takePictureButton.setVisibility(View.GONE);
        owner.textureView.setVisibility(View.GONE);
        owner.previewImage.setOnTouchListener(new PreviewTouchListener(this));
    }
}
