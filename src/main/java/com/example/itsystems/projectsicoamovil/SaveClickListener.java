/*
 * Saves the stamped picture when the save button is pressed. It writes capturedBitmap as a JPEG
 * under a generated unique name. It records the picture in the database with the activity's
 * location, ids and a format value from preferences. It then finishes with a result carrying the
 * name, width and new row id. With no picture, it only shows a toast.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import strings.StringTable;
import app.location.TextHelper;
import app.core.ImageUtils;
import app.core.PrefsHelper;

class SaveClickListener
        implements View.OnClickListener {
    final CameraViewActivity owner;

    SaveClickListener(CameraViewActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            if (owner.capturedBitmap == null) {
                Toast.makeText(owner, owner.getString(R.string.toast_camera_picture_null_msg), Toast.LENGTH_LONG).show();
                return;
            }
            String pictureName = ImageUtils.generateUniqueName();
            // A storage failure arrives as an IOException, which is caught below; the activity
            // stays open and shows the message.
            String savedPath = ImageUtils.saveBitmapAsJpeg(owner, owner.capturedBitmap, pictureName, null);
            DatabaseHelper db = new DatabaseHelper(owner);
            int seed = StringTable.randomSeed();
            String formatKey = StringTable.lookup(91, seed * 5 % seed == 0 ? "" : StringTable.lookup(97, "ppppppp"));
            int format = PrefsHelper.getInt(owner, formatKey, 0);
            // A non-null capturedBitmap means location was non-null when the picture was stamped,
            // because the image listener only builds a bitmap in that case.
            long pictureId = db.saveFoto(owner.cameraFacing,
                    pictureName,
                    owner.location.getLatitude().toString(),
                    owner.location.getLongitude().toString(),
                    owner.parentId,
                    owner.recordId,
                    format);
            // The row id is narrowed to int for the result extra, so a value above
            // Integer.MAX_VALUE would wrap around.
            int savedId = (int) pictureId;
            db.close();
            Intent resultIntent = new Intent();
            seed = StringTable.randomSeed();
            resultIntent.putExtra(StringTable.lookup(-15, seed * 4 % seed == 0 ? "" : StringTable.lookup(82, "")),
                    savedPath == null ? null : pictureName);
            seed = StringTable.randomSeed();
            resultIntent.putExtra(StringTable.lookup(8, seed * 5 % seed == 0 ? "" : TextHelper.transform("", 13)), owner.pictureWidth);
            seed = StringTable.randomSeed();
            resultIntent.putExtra(StringTable.lookup(178, seed * 3 % seed == 0 ? "" : StringTable.lookup(91, "")), savedId);
            // The bitmap is recycled only after it has been saved. setResult must come before
            // finish for the caller to receive the result.
            owner.resetPreviewViews();
            owner.setResult(Activity.RESULT_OK, resultIntent);
            owner.finish();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(owner, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
