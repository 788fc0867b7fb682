/*
 * Forwards touches on the preview ImageView to PinchZoomHelper after bringing the view to the
 * front. It consumes every event, so the helper receives the whole gesture.
 */
package com.example.itsystems.projectsicoamovil;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.zoom.PinchZoomHelper;

class PreviewTouchListener implements View.OnTouchListener
{
    PreviewTouchListener(ShowPreviewTask previewTask) {}

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        ImageView imgView = (ImageView) view;
        if (Integer.parseInt("0") != 0) {
            imgView = null;
        } else {
            imgView.bringToFront();
        }
        PinchZoomHelper.onTouch(imgView, motionEvent);
        return true;
    }
}
